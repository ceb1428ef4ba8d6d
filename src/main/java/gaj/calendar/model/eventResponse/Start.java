/*
 * Gson fills date from the JSON "date" field, and it stays null when the response omits that
 * field.
 */
package gaj.calendar.model.eventResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The start of a fetched event; date (yyyy-MM-dd) is set for an all-day event.
 */
public class Start implements Serializable {
    @SerializedName("date")
    private String date;

    public String getDate() {
        return date;
    }
}
