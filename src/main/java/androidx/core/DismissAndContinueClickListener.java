package androidx.core;

import android.app.Dialog;
import android.view.View;

/** The exit (1) and rate-later (0) buttons: close the dialog and go on. */
public final class DismissAndContinueClickListener implements View.OnClickListener {
    public final Dialog a;
    public final ActivityActions b;
    public final int c;

    public DismissAndContinueClickListener(Dialog dialog, ActivityActions next, int kind) {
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
