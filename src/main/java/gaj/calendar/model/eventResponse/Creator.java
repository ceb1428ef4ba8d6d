/*
 * Maps the creator object of a JSON event item by its @SerializedName keys. Any key missing from
 * the JSON leaves its field null.
 */
package gaj.calendar.model.eventResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Creator implements Serializable {
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("email")
    private String email;
    /**
     * Boolean rather than boolean, so a missing key stays distinct from false.
     */
    @SerializedName("self")
    private Boolean self;

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getSelf() {
        return self;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSelf(Boolean self) {
        this.self = self;
    }
}
