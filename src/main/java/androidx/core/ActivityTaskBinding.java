package androidx.core;

/**
 * View binding of activity_task (AllTaskActivity): G root, H add button, I banner, J back, K progress,
 * L list, M "no data", N title, O divider.
 */
public final class ActivityTaskBinding {
    public final Object G;
    public final Object H;
    public final Object I;
    public final Object J;
    public final Object K;
    public final Object L;
    public final Object M;
    public final Object N;
    public final Object O;

    public ActivityTaskBinding(Object g, Object h, Object i, Object j, Object k, Object l, Object m, Object n, Object o) {
        this.G = g;
        this.H = h;
        this.I = i;
        this.J = j;
        this.K = k;
        this.L = l;
        this.M = m;
        this.N = n;
        this.O = o;
    }
}
