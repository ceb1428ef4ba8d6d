/*
 * Maps one event from the JSON item list through Gson. Scalar keys become String or Integer
 * fields, while creator, organizer, start and end become nested objects. Alongside the mapped
 * fields it carries country, which only setCountry can fill because the feed has no such key.
 */
package gaj.calendar.model.eventResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Item implements Serializable {
    @SerializedName("created")
    private String created;
    @SerializedName("creator")
    private Creator creator;
    /**
     * For a Java-serialized Item, the End and Start values must themselves be Serializable
     * whenever they are non-null.
     */
    @SerializedName("end")
    private End end;
    @SerializedName("etag")
    private String etag;
    @SerializedName("htmlLink")
    private String htmlLink;
    /**
     * The JSON key is iCalUID; the matching accessors are getICalUID and setICalUID.
     */
    @SerializedName("iCalUID")
    private String iCalUID;
    @SerializedName("id")
    private String id;
    @SerializedName("kind")
    private String kind;
    @SerializedName("organizer")
    private Organizer organizer;
    /**
     * Boxed, so a missing sequence key leaves null rather than 0.
     */
    @SerializedName("sequence")
    private Integer sequence;
    @SerializedName("start")
    private Start start;
    /**
     * Not part of the feed: the country name of the holiday calendar the item was fetched from.
     */
    private transient String country;
    @SerializedName("status")
    private String status;
    @SerializedName("summary")
    private String summary;
    @SerializedName("transparency")
    private String transparency;
    @SerializedName("updated")
    private String updated;
    @SerializedName("visibility")
    private String visibility;

    public String getCreated() {
        return created;
    }

    public Creator getCreator() {
        return creator;
    }

    public End getEnd() {
        return end;
    }

    public String getEtag() {
        return etag;
    }

    public String getHtmlLink() {
        return htmlLink;
    }

    public String getICalUID() {
        return iCalUID;
    }

    public String getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public Organizer getOrganizer() {
        return organizer;
    }

    public Integer getSequence() {
        return sequence;
    }

    public Start getStart() {
        return start;
    }

    /**
     * Null unless setCountry has been called. Being transient, the field is neither read nor
     * written by Gson.
     */
    public String getCountry() {
        return country;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getTransparency() {
        return transparency;
    }

    public String getUpdated() {
        return updated;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreator(Creator creator) {
        this.creator = creator;
    }

    public void setEnd(End end) {
        this.end = end;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setHtmlLink(String htmlLink) {
        this.htmlLink = htmlLink;
    }

    public void setICalUID(String iCalUID) {
        this.iCalUID = iCalUID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setOrganizer(Organizer organizer) {
        this.organizer = organizer;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setStart(Start start) {
        this.start = start;
    }

    /**
     * The value is dropped when the Item goes through Java serialization, so a copy read back has
     * country null.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTransparency(String transparency) {
        this.transparency = transparency;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setVisibility(String visibility) {
        // Like every setter here, stores the value as given with no validation.
        this.visibility = visibility;
    }
}
