/*
 * Persists one calendar entry through ORMLite in the Event table, with EventDaoImpl as its DAO. It
 * also carries six in-memory values that are not annotated and so are never stored: timeInLong,
 * taskType, isBirthday, summary, countryHolidayList and tempPosition. The Date text is what
 * timeInLong is derived from: setDate and the no-argument constructor run updateTimeInLongValue,
 * which parses the text with Constant.DATE_FORMAT into epoch milliseconds. Names always pass
 * through updateEventNameValue, and copyData overwrites every field of this instance from another
 * Event.
 */
package gaj.calendar.model;

import androidx.core.Constant;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import gaj.calendar.database.EventDaoImpl;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@DatabaseTable(tableName = "Event", daoClass = EventDaoImpl.class)
public class Event implements Serializable {
    /**
     * Primary key with id = true rather than generatedId, so the caller must assign a unique id
     * before the row is created. Only setEventId and copyData write it here.
     */
    @DatabaseField(id = true)
    int id;
    @DatabaseField
    private String eventname;

    /**
     * Write this through setDate so timeInLong is recomputed. Assigning it directly leaves
     * timeInLong holding the previous result.
     */
    @DatabaseField
    private String Date = "";
    /**
     * Not persisted. An Event filled in by ORMLite through the no-argument constructor therefore
     * keeps 0 here until setDate or updateTimeInLongValue runs again.
     */
    private Long timeInLong = 0L;
    @DatabaseField
    private long eventStartDate = 0;
    @DatabaseField
    private long eventStartTime;
    @DatabaseField
    private long eventEndDate;
    @DatabaseField
    private long eventEndTime;
    @DatabaseField
    private String notes;
    @DatabaseField
    private int type;
    @DatabaseField
    private String repeateEvent;
    @DatabaseField
    private String alert;
    @DatabaseField
    private String secondAlert;
    @DatabaseField
    private long repeateTime;
    @DatabaseField
    private boolean isAllDay;
    /**
     * Boxed, so it stays null unless the first constructor, setPin or copyData sets it. Unboxing
     * getPin() then throws NullPointerException.
     */
    @DatabaseField
    private Boolean isPin;
    @DatabaseField
    private Boolean isComplete = false;
    public int taskType = 0;

    @DatabaseField
    private String showAs;
    boolean isBirthday = false;
    String summary;

    /**
     * After copyData this list is the same object as the source's, so a change made through either
     * Event shows in both.
     */
    List<String> countryHolidayList = new ArrayList<>();

    private int tempPosition = 0;

    /**
     * The field initialisers have already made Date empty and timeInLong 0L, so this call leaves
     * timeInLong at 0.
     */
    public Event() {
        updateTimeInLongValue();
    }

    /**
     * Arguments take time before date for both the start and the end. isAllDay, notes and the
     * alerts keep their defaults.
     */
    public Event(String name, String date, long startTime,long startDate, int type, boolean isPin, boolean isComplete, long endTime,long endDate) {
        updateEventNameValue(name);
        this.setDate(date);
        this.eventStartTime = startTime;
        this.eventStartDate = startDate;
        this.type = type;
        this.isPin = isPin;
        this.isComplete = isComplete;
        this.eventEndDate = endDate;
        this.eventEndTime = endTime;

    }

    /**
     * Leaves all four start and end values at 0 and isPin null. isBirthday and summary are set
     * here but are not persisted.
     */
    public Event(String name, String date, int type, boolean isAllDay, boolean isBirthday, String summary) {
        updateEventNameValue(name);
        this.setDate(date);
        this.type = type;
        this.isAllDay = isAllDay;
        this.isBirthday = isBirthday;
        this.summary = summary;
    }

    /**
     * Leaves id at 0, isPin null and isComplete false, so this object must get an id before it is
     * saved.
     */
    public Event(String eventName, String eventDate, long repeateTime, String repeateEvent, String alert, String secondAlert, long eventStartTime,
                 long eventEndTime, long eventStartDate, long eventEndDate, String showAs, boolean allDay, int type, String note) {
        updateEventNameValue(eventName);
        this.setDate(eventDate);
        this.repeateTime = repeateTime;
        this.repeateEvent = repeateEvent;
        this.alert = alert;
        this.secondAlert = secondAlert;
        this.eventStartTime = eventStartTime;
        this.eventEndTime = eventEndTime;
        this.eventStartDate = eventStartDate;
        this.eventEndDate = eventEndDate;
        this.showAs = showAs;
        this.isAllDay = allDay;
        this.type = type;
        this.notes = note;
    }

    /**
     * Copies timeInLong as it is instead of re-parsing Date. The name is re-trimmed, so a source
     * whose name is null gives this instance an empty name.
     */
    public void copyData(Event eventModel) {
        this.id = eventModel.id;
        this.updateEventNameValue(eventModel.eventname);
        this.Date = eventModel.getDate();
        this.timeInLong = eventModel.timeInLong;
        this.repeateTime = eventModel.repeateTime;
        this.repeateEvent = eventModel.repeateEvent;
        this.alert = eventModel.alert;
        this.notes = eventModel.notes;
        this.secondAlert = eventModel.secondAlert;
        this.eventStartTime = eventModel.eventStartTime;
        this.eventEndTime = eventModel.eventEndTime;
        this.eventStartDate = eventModel.eventStartDate;
        this.eventEndDate = eventModel.eventEndDate;
        this.showAs = eventModel.showAs;
        this.isAllDay = eventModel.isAllDay;
        this.type = eventModel.type;
        this.isPin = eventModel.isPin;
        this.isComplete = eventModel.isComplete;
        this.taskType = eventModel.taskType;
        this.isBirthday = eventModel.isBirthday;
        this.countryHolidayList = eventModel.countryHolidayList;
        this.summary = eventModel.summary;
        this.tempPosition = eventModel.tempPosition;
    }

    public String getAlert() {
        return alert;
    }

    public Boolean getComplete() {
        return isComplete;
    }

    public List<String> getCountryHolidayList() {
        return countryHolidayList;
    }

    public String getDate() {
        return Date;
    }

    public long getEventEndDate() {
        return eventEndDate;
    }

    public long getEventEndTime() {
        return eventEndTime;
    }

    public int getEventId() {
        return id;
    }

    public long getEventStartDate() {
        return eventStartDate;
    }

    public long getEventStartTime() {
        return eventStartTime;
    }

    public String getEventname() {
        return eventname;
    }

    public String getNotes() {
        return notes;
    }

    public Boolean getPin() {
        return isPin;
    }

    public String getRepeateEvent() {
        return repeateEvent;
    }

    public String getShowAs() {
        return showAs;
    }

    public String getSummary() {
        return summary;
    }

    public int getTaskType() {
        return taskType;
    }

    public Long getTimeInLong() {
        return timeInLong;
    }

    public int getType() {
        return type;
    }

    public boolean isAllDay() {
        return isAllDay;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setComplete(Boolean complete) {
        isComplete = complete;
    }

    public void setCountryHolidayList(List<String> countryHolidayList) {
        this.countryHolidayList = countryHolidayList;
    }

    /**
     * Example: setDate(null) stores an empty Date and leaves timeInLong at its previous value,
     * because blank text is never parsed.
     */
    public void setDate(String date) {
        Date = date;
        updateTimeInLongValue();
    }

    public void setEventId(int id) {
        this.id = id;
    }

    public void setPin(Boolean pin) {
        isPin = pin;
    }

    public void setShowAs(String showAs) {
        this.showAs = showAs;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public String toString() {
        // Prints only id, name, date text, timeInLong and the holiday list.
        return "Event{" +
                "id=" + id +
                ", eventname='" + eventname + '\'' +
                ", Date='" + Date + '\'' +
                ", timeInLong=" + timeInLong +
                ", countryHolidayList=" + countryHolidayList +
                '}';
    }

    /**
     * Example: "  Meeting " becomes "Meeting", while null or all-blank input becomes an empty
     * string.
     */
    public void updateEventNameValue(String name) {
        if (name== null || name.trim().isEmpty()){
            eventname = "";
        }else {
            this.eventname = name.trim();
        }
    }

    /**
     * Parses only non-blank text. On blank text or a failed parse, timeInLong keeps what it held
     * before rather than being reset.
     */
    public void updateTimeInLongValue() {
        if (Date == null) {
            Date = "";
        }
        if (!Date.trim().isEmpty()) {
            try {
                // In this declaration Date names the type java.util.Date, while the argument Date
                // is the String field with the same name.
                Date date = Constant.DATE_FORMAT.parse(Date);
                if (date != null) {
                    timeInLong = date.getTime();
                }
            } catch (ArrayIndexOutOfBoundsException | NumberFormatException | ParseException e) {
                e.printStackTrace();
            }
        }
        // Ensures getTimeInLong returns a non-null value once this method has run.
        if (timeInLong == null) {
            timeInLong = 0L;
        }
    }


}
