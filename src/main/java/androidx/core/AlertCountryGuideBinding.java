/*
 * Holds the views of one of several layouts in fifteen untyped slots plus a layout code. Callers
 * cast each slot to the view type they expect, and what a slot holds depends on the layout code.
 * Slots a layout does not use are null.
 */
package androidx.core;

import android.view.View;

/**
 * View binding shared by three layouts, told apart by the last argument: 2 is activity_alert (a the root,
 * b banner, c be410Min, d be415Min, e be41Day, f be41Hour, g be430Min, h be45Min, i custom, j ivBack,
 * k lSecond, l none, m timeOfEvent, n tvTitle, o viewDivider); 3 is activity_select_country (a root, b
 * banner, c root, d ivBack, e ivCross, f iv_done, g iv_search, h progress, i recycler_view, j searchLay,
 * k searchableText, l top_recycler_view, m tvTitle, n txtEmptyView, o viewDivider); bindOverlayGuide binds
 * the included overlay guide (layout_overlay_guide), a its root.
 */
public final class AlertCountryGuideBinding {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;
    /**
     * Tells the slots apart: 1 comes from bindOverlayGuide, and 2 and 3 follow the class comment.
     */
    public final int layout;

    public AlertCountryGuideBinding(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j, Object k, Object l, Object m, Object n, Object o, int layout) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.layout = layout;
    }

    public static AlertCountryGuideBinding bindOverlayGuide(View view) {
        if (view == null) {
            // A null root fails at once with its name, instead of being stored as a null slot a.
            throw new NullPointerException("rootView");
        }
        // Only slot a is filled; any other slot of a layout-1 binding reads null.
        return new AlertCountryGuideBinding(view, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1);
    }
}
