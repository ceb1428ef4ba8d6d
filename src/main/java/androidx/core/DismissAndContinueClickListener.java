/*
 * Closes the dialog first and then runs next, so the follow-up action starts with the dialog
 * already gone.
 */
package androidx.core;

import android.app.Dialog;
import android.view.View;

/** The exit (1) and rate-later (0) buttons: close the dialog and go on. */
public final class DismissAndContinueClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ActivityActions next;
    public final int kind;

    public DismissAndContinueClickListener(Dialog dialog, ActivityActions next, int kind) {
        this.dialog = dialog;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        next.perform();
    }
}
