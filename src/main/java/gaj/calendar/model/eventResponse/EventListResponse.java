/*
 * Maps the top level of a JSON event-list response. Gson fills each field from the key named in
 * its @SerializedName, and the events themselves arrive as Item objects in items. Each member is a
 * plain getter and setter with no checks or copying.
 */
package gaj.calendar.model.eventResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EventListResponse implements Serializable {
    @SerializedName("accessRole")
    private String accessRole;
    /**
     * The element type is Object, so Gson builds generic values for each entry, such as maps for
     * JSON objects, rather than typed reminders.
     */
    @SerializedName("defaultReminders")
    private List<Object> defaultReminders = null;
    @SerializedName("etag")
    private String etag;
    /**
     * Starts as null and stays null when the response has no items key, so callers must check
     * getItems before iterating.
     */
    @SerializedName("items")
    private List<Item> items = null;
    @SerializedName("kind")
    private String kind;
    @SerializedName("nextSyncToken")
    private String nextSyncToken;
    @SerializedName("summary")
    private String summary;
    @SerializedName("timeZone")
    private String timeZone;
    /**
     * Kept as the raw text received; nothing here parses it.
     */
    @SerializedName("updated")
    private String updated;

    public String getAccessRole() {
        return accessRole;
    }

    public List<Object> getDefaultReminders() {
        return defaultReminders;
    }

    public String getEtag() {
        return etag;
    }

    public List<Item> getItems() {
        return items;
    }

    public String getKind() {
        return kind;
    }

    public String getNextSyncToken() {
        return nextSyncToken;
    }

    public String getSummary() {
        return summary;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getUpdated() {
        return updated;
    }

    public void setAccessRole(String accessRole) {
        this.accessRole = accessRole;
    }

    public void setDefaultReminders(List<Object> defaultReminders) {
        this.defaultReminders = defaultReminders;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here.
     */
    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setNextSyncToken(String nextSyncToken) {
        this.nextSyncToken = nextSyncToken;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }
}
