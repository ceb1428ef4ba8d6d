/*
 * Click handling for the event details screen, by kind: leave, open the editor for this event, or
 * ask before deleting. The editor is started for a result with request code 130 and gets the event
 * and the screen's eventDate as extras. The delete dialog's confirm button is a
 * ConfirmClickListener of kind 1 on the same screen.
 */
package androidx.core;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gaj.calendar.R;
import gaj.calendar.activity.EditEventsActivity;
import gaj.calendar.activity.EventDetailsActivity;

/** Details screen clicks: 0 back, 1 edit (request 130), 2 delete after asking (dialog_delete). */
public final class EventDetailsClickListener implements View.OnClickListener {
    public final EventDetailsActivity activity;
    public final int kind;

    public EventDetailsClickListener(EventDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.onBackPressed();
        } else if (kind == 1) {
            // Code 130 is the request code that the details screen's onActivityResult receives
            // when the editor returns.
            activity.startActivityForResult(new Intent(activity, EditEventsActivity.class).putExtra("event_details", activity.event).putExtra("event_time", activity.eventDate), 130);
        } else {
            Dialog dialog = new Dialog(activity);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.dialog_delete);
            // The dialog is not cancelable, so back presses and outside taps do nothing; only the
            // two buttons close it.
            dialog.setCancelable(false);
            ((TextView) dialog.findViewById(R.id.deleteDescription)).setText(R.string.delete_confirmation);
            dialog.findViewById(R.id.actionCancel).setOnClickListener(v -> dialog.dismiss());
            dialog.findViewById(R.id.actionDelete).setOnClickListener(new ConfirmClickListener(activity, 1, dialog));
            dialog.show();
            // The layout is set after show so that the shown window spans the full screen width.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
