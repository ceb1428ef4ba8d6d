/*
 * Two-valued flag saying whether ads can be shown.
 */
package androidx.core;

/** Whether ads can be shown, as MainActivityCDBase passes it on to its screens' onAdAvailability. */
public enum AdAvailability {
    Available,
    Unavailable
}
