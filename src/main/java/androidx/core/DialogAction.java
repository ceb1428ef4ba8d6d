/*
 * Click listener that dismisses the dialog it was built with on any click.
 */
package androidx.core;

import android.app.Dialog;
import android.view.View;

/** A dialog button that closes its dialog (kind 2). */
public final class DialogAction implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogAction(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
