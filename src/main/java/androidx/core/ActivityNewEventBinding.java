/*
 * Builds the event form's binding by inflating activity_new_event and looking up each view by id
 * once. inflate() makes the view tree with no parent, and the private constructor then fills every
 * final field from that tree. The caller has to set rootView as the screen's content for these
 * views to show.
 */
package androidx.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import gaj.calendar.R;

/**
 * View binding of activity_new_event, the event form of NewEventActivity and EditEventsActivity:
 * tvStartDate/tvStartTime are the top row's date and time, tvEndDate/tvEndTime the bottom row's.
 */
public final class ActivityNewEventBinding {
    public final View rootView;
    public final EditText eventNameEditText;
    public final TextView alertText;
    public final View alertEventLayout;
    public final CompoundButton allDaySwitch;
    public final View tvCancel;
    public final ImageView ivRepeat;
    public final ImageView ivAlert;
    public final EditText noteText;
    public final TextView tvEndDate;
    public final TextView tvEndTime;
    public final ImageView ivBack;
    public final TextView repeatText;
    public final View repeatEventLayout;
    public final TextView tvSave;
    public final TextView tvStartDate;
    public final TextView tvStartTime;
    public final TextView tvTitle;

    /**
     * Several fields are named apart from their ids: eventNameEditText reads etEventName,
     * alertText reads tvAlert, allDaySwitch reads swAllDay, noteText reads etNotes and repeatText
     * reads tvRepeat. findViewById returns null for an id missing from the tree. A view whose type
     * differs from its field raises ClassCastException here, at construction.
     */
    private ActivityNewEventBinding(View root) {
        this.rootView = root;
        this.eventNameEditText = root.findViewById(R.id.etEventName);
        this.alertText = root.findViewById(R.id.tvAlert);
        this.alertEventLayout = root.findViewById(R.id.alertEventLayout);
        this.allDaySwitch = root.findViewById(R.id.swAllDay);
        this.tvCancel = root.findViewById(R.id.tvCancel);
        this.ivRepeat = root.findViewById(R.id.ivRepeat);
        this.ivAlert = root.findViewById(R.id.ivAlert);
        this.noteText = root.findViewById(R.id.etNotes);
        this.tvEndDate = root.findViewById(R.id.tvEndDate);
        this.tvEndTime = root.findViewById(R.id.tvEndTime);
        this.ivBack = root.findViewById(R.id.ivBack);
        this.repeatText = root.findViewById(R.id.tvRepeat);
        this.repeatEventLayout = root.findViewById(R.id.repeatEventLayout);
        this.tvSave = root.findViewById(R.id.tvSave);
        this.tvStartDate = root.findViewById(R.id.tvStartDate);
        this.tvStartTime = root.findViewById(R.id.tvStartTime);
        this.tvTitle = root.findViewById(R.id.tvTitle);
    }

    public static ActivityNewEventBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root stays unattached, and the layout_
        // attributes of the layout's root element are dropped because there is no parent to build
        // them from.
        return new ActivityNewEventBinding(inflater.inflate(R.layout.activity_new_event, null, false));
    }
}
