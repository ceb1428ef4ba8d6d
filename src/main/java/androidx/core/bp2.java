package androidx.core;

/** Whether ads can be shown, as h passes it on to its screens' Q(bp2). */
public enum bp2 {
    Available,
    Unavailable
}
