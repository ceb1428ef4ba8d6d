/*
 * Plain serializable holder for one day of a calendar widget. It keeps a date object, separate
 * day, month and year numbers, and flags for selected, has events, enabled and today, all stored
 * as given with no checks and no link between the date object and the three numbers.
 */
package gaj.calendar.customViews.widget;

import androidx.core.o72;

import java.io.Serializable;

public class DaysModel implements Serializable {

    /**
     * Package-private, unlike the other fields, so classes in this package can read or replace it
     * without the setter.
     */
    o72 date;
    private boolean selected;
    private boolean eventList;
    private boolean isEnable;
    private int day;
    private int month;
    private int year;
    private boolean today;

    public o72 getDate() {
        return date;
    }

    public void setDate(o72 date) {
        this.date = date;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean getEventList() {
        return eventList;
    }

    public void setEventList(boolean eventList) {
        this.eventList = eventList;
    }


    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }


}
