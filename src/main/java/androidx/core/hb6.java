/*
 * Dialog cancel listener that cancels whatever pending result it wraps. w picks the action: 0
 * cancels a JsResult, 1 cancels a JsPromptResult, and any other kind calls c on an mp8.
 */
package androidx.core;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

public final class hb6 implements DialogInterface.OnCancelListener {


    public final int w;

    public final Object H;

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (w) {
            case 0:
                ((JsResult) H).cancel();
                return;
            case 1:
                ((JsPromptResult) H).cancel();
                return;
            default:
                // Only this kind allows a null target, which is then ignored.
                if (H != null) {
                    ((mp8) H).c();
                    return;
                }
                return;
        }
    }

    public hb6(int kind, Object target) {
        this.w = kind;
        this.H = target;
    }
}
