/*
 * Holds the views of the event details bottom sheet as fields, so callers reach each view directly
 * instead of looking it up. The constructor is the only place they are set, and nothing here
 * changes them afterwards.
 */
package androidx.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of bottom_sheet_event_details (EventDetailsBottomSheet). */
public final class BottomSheetEventDetailsBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayout alertEventLayout;
    public final LinearLayout cardDetails;
    public final TextView eventAlert;
    public final TextView eventName;
    public final TextView eventNotes;
    public final TextView eventRepeat;
    public final TextView eventTime;
    public final LinearLayout notesLayout;
    public final LinearLayout repeatEventLayout;
    public final LinearLayout showAsEventLayout;
    public final TextView tvDelete;
    public final TextView tvEdit;
    public final TextView txtAllDay;
    /**
     * vAlertEventLayout and vNotesLayout are typed as plain View, so any kind of view may be
     * passed for them.
     */
    public final View vAlertEventLayout;
    public final View vNotesLayout;

    /**
     * Arguments are stored by position, and many share a type, so swapping two TextView or
     * LinearLayout arguments would compile and bind the wrong view. root becomes rootLayout, and
     * delete, edit and allDay become tvDelete, tvEdit and txtAllDay.
     */
    public BottomSheetEventDetailsBinding(ConstraintLayout root, LinearLayout alertEventLayout, LinearLayout cardDetails, TextView eventAlert,
            TextView eventName, TextView eventNotes, TextView eventRepeat, TextView eventTime, LinearLayout notesLayout,
            LinearLayout repeatEventLayout, LinearLayout showAsEventLayout, TextView delete, TextView edit,
            TextView allDay, View vAlertEventLayout, View vNotesLayout) {
        this.rootLayout = root;
        this.alertEventLayout = alertEventLayout;
        this.cardDetails = cardDetails;
        this.eventAlert = eventAlert;
        this.eventName = eventName;
        this.eventNotes = eventNotes;
        this.eventRepeat = eventRepeat;
        this.eventTime = eventTime;
        this.notesLayout = notesLayout;
        this.repeatEventLayout = repeatEventLayout;
        this.showAsEventLayout = showAsEventLayout;
        this.tvDelete = delete;
        this.tvEdit = edit;
        this.txtAllDay = allDay;
        this.vAlertEventLayout = vAlertEventLayout;
        this.vNotesLayout = vNotesLayout;
    }
}
