/*
 * Holds the task list screen's views as untyped final fields, set once by the constructor.
 */
package androidx.core;

/**
 * View binding of activity_task (AllTaskActivity).
 */
public final class ActivityTaskBinding {
    public final Object rootLayout;
    public final Object addEvent;
    public final Object bannerAd;
    public final Object ivBack;
    public final Object progress;
    public final Object recyclerView;
    public final Object tvNoData;
    public final Object tvTitle;
    public final Object viewDivider;

    /**
     * Parameters g to o map in order to rootLayout, addEvent, bannerAd, ivBack, progress,
     * recyclerView, tvNoData, tvTitle and viewDivider; all are Object, so any swap compiles.
     */
    public ActivityTaskBinding(Object g, Object h, Object i, Object j, Object k, Object l, Object m, Object n, Object o) {
        this.rootLayout = g;
        this.addEvent = h;
        this.bannerAd = i;
        this.ivBack = j;
        this.progress = k;
        this.recyclerView = l;
        this.tvNoData = m;
        this.tvTitle = n;
        this.viewDivider = o;
    }
}
