/*
 * Font-load callback that applies a loaded Typeface to a TextView held through a WeakReference, so
 * the callback does not keep the view reachable. On API 28 and later, with i other than -1, g
 * first derives a face through lc.a. The result is stored on the owning mc and applied only while
 * mc.m is set. Failures reported to f are ignored.
 */
package androidx.core;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class hc extends g18 {
    public final int j;
    public final WeakReference k;
    public final mc l;
    public final int i;

    @Override
    public final void g(Typeface tf) {
        Typeface resultFace = tf;
        if (Build.VERSION.SDK_INT >= 28 && i != -1) {
            // The third argument is whether bit value 2 of j is set, so j = 3 gives true and j = 1
            // gives false.
            resultFace = lc.a(tf, i, (j & 2) != 0);
        }
        mc helper = l;
        if (helper.m) {
            helper.l = resultFace;
            TextView textView = (TextView) k.get();
            if (textView != null) {
                // An attached view gets the change posted to its queue through ic, while a
                // detached one is updated at once.
                if (textView.isAttachedToWindow()) {
                    textView.post(new ic(helper, textView, resultFace, helper.j));
                } else {
                    textView.setTypeface(resultFace, helper.j);
                }
            }
        }
    }

    @Override
    public final void f(int reason) {
    }

    public hc(mc owner, int fontWeight, int requestedFlags, WeakReference textViewWeakReference) {
        this.l = owner;
        this.i = fontWeight;
        this.j = requestedFlags;
        this.k = textViewWeakReference;
    }

}
