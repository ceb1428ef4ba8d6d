package androidx.core;

/** Whether ads can be shown, as MainActivityCDBase passes it on to its screens' Q(AdAvailability). */
public enum AdAvailability {
    Available,
    Unavailable
}
