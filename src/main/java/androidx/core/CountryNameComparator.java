/*
 * Sorts NationalHoliday items alphabetically by country name without regard to case, so "france"
 * and "France" compare as equal.
 */
package androidx.core;

import gaj.calendar.model.NationalHoliday;

import java.util.Comparator;

/** Countries in the order of their names (kinds 5, 6 and 7: the selected, the listed, the loaded ones). */
public final class CountryNameComparator implements Comparator<Object> {
    public final int kind;

    public CountryNameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Both arguments are cast to NationalHoliday, so sorting a list that holds anything else
        // throws ClassCastException.
        return ((NationalHoliday) first).getCountryName().compareToIgnoreCase(((NationalHoliday) second).getCountryName());
    }
}
