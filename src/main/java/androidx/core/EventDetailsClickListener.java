package androidx.core;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import gaj.calendar.R;
import gaj.calendar.activity.EditEventsActivity;
import gaj.calendar.activity.EventDetailsActivity;

/** Details screen clicks: 0 back, 1 edit (request 130), 2 delete after asking (dialog_delete). */
public final class EventDetailsClickListener implements View.OnClickListener {
    public final EventDetailsActivity a;
    public final int b;

    public EventDetailsClickListener(EventDetailsActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public void onClick(View view) {
        if (b == 0) {
            a.onBackPressed();
        } else if (b == 1) {
            a.startActivityForResult(new Intent(a, EditEventsActivity.class).putExtra("event_details", a.event).putExtra("event_time", a.eventDate), 130);
        } else {
            Dialog dialog = new Dialog(a);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.dialog_delete);
            dialog.setCancelable(false);
            ((TextView) dialog.findViewById(R.id.deleteDescription)).setText(R.string.delete_confirmation);
            dialog.findViewById(R.id.actionCancel).setOnClickListener(v -> dialog.dismiss());
            dialog.findViewById(R.id.actionDelete).setOnClickListener(new ConfirmClickListener(a, 1, dialog));
            dialog.show();
            dialog.getWindow().setLayout(-1, -2);
        }
    }
}
