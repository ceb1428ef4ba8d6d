/*
 * An immutable holder of a root view and ten untyped views, b to k, set in constructor order.
 * layout records which screen the views come from, so a field such as c is a different view on
 * each screen and callers must cast it back.
 */
package androidx.core;

/**
 * View binding shared by two layouts, told apart by the last argument: 1 is activity_repeat (b banner,
 * c everyDay, d everyMonth, e everyWeek, f everyYear, g ivBack, h lSecond, i never, j tvTitle, k viewDivider);
 * 2 is activity_search (b coordinator_layout, c ivBack, d ivCross, e native ad, f progress, g recycler_view,
 * h searchLay, i searchableText, j tvNoData, k tvTitle).
 */
public final class RepeatOrSearchBinding {
    public final Object rootView;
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
    public final int layout;

    /**
     * Arguments are stored as given without checks, so passing them in the wrong order swaps views
     * silently.
     */
    public RepeatOrSearchBinding(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j,
            Object k, int layout) {
        this.rootView = a;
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
        this.layout = layout;
    }
}
