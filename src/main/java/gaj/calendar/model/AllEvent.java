/*
 * Groups a list of Event objects with a title date and an integer position in a Serializable bean.
 * The getters and setters pass the stored references straight through, with no copying.
 */
package gaj.calendar.model;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class AllEvent implements Serializable {
    /**
     * Empty rather than null until setEventList replaces it.
     */
    List<Event> eventList = new ArrayList<>();
    int tempPosition;
    LocalDate titleDate;

    public List<Event> getEventList() {
        return eventList;
    }

    public int getTempPosition() {
        return tempPosition;
    }

    public LocalDate getTitleDate() {
        return titleDate;
    }

    public void setEventList(List<Event> eventList) {
        this.eventList = eventList;
    }

    public void setTempPosition(int tempPosition) {
        this.tempPosition = tempPosition;
    }

    public void setTitleDate(LocalDate titleDate) {
        this.titleDate = titleDate;
    }

}
