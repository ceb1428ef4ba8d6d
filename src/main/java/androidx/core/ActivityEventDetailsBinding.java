/*
 * Holds the event details screen's views as untyped public fields. There is no constructor beyond
 * the default one, so every field starts null and stays so until code outside fills it. A user
 * must cast a field to a view type before calling view methods on it.
 */
package androidx.core;

/** View binding of activity_event_details (EventDetailsActivity), filled field by field. */
public final class ActivityEventDetailsBinding {
    public Object rootLayout;
    public Object alertEventLayout;
    public Object bannerAdContainer;
    public Object cardDetails;
    public Object cvEventDetails;
    public Object eventAlert;
    public Object eventName;
    public Object eventNotes;
    public Object eventRepeat;
    public Object eventShowAs;
    public Object eventTime;
    public Object ivBack;
    public Object notesLayout;
    public Object repeatEventLayout;
    public Object showAsEventLayout;
    public Object tvDelete;
    public Object tvEdit;
    public Object tvTitle;
    public Object txtAllDay;
    public Object vAlertEventLayout;
    public Object vAllDay;
    public Object vNotesLayout;
    public Object viewDivider;
}
