package androidx.core;

import android.app.Dialog;
import android.view.View;

/** The exit (1) and rate-later (0) buttons: close the dialog and go on. */
public final class ga2 implements View.OnClickListener {
    public final Dialog a;
    public final tl b;
    public final int c;

    public ga2(Dialog dialog, tl next, int kind) {
        this.a = dialog;
        this.b = next;
        this.c = kind;
    }

    @Override
    public void onClick(View view) {
        a.dismiss();
        b.b();
    }
}
