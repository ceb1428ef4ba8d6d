package androidx.core;

import android.app.Dialog;
import android.view.View;

/** A dialog button that closes its dialog (kind 2). */
public final class DialogAction implements View.OnClickListener {
    public final Dialog a;
    public final int b;

    public DialogAction(Dialog dialog, int kind) {
        this.a = dialog;
        this.b = kind;
    }

    @Override
    public void onClick(View view) {
        a.dismiss();
    }
}
