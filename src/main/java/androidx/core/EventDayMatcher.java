/*
 * Selects the day entry whose title date equals the date the month screen has open. eventDate is
 * read on each test, so the match follows the screen's current value.
 */
package androidx.core;

import gaj.calendar.activity.MainActivity;
import gaj.calendar.model.AllEvent;

import java.util.function.Predicate;

/** The day of the month's list that is the day of the opened item (MainActivity.eventDate). */
public final class EventDayMatcher implements Predicate<AllEvent> {
    public final int kind;
    public final MainActivity activity;

    public EventDayMatcher(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean test(AllEvent day) {
        // Days without a title date never match, and the null check comes first so equals is never
        // called on null.
        return day.getTitleDate() != null && day.getTitleDate().equals(activity.eventDate);
    }
}
