/*
 * Describes one country's holiday calendar option. The name, country code, int image value and
 * calendar code are fixed at construction, and only the boxed isSelect flag can change afterwards.
 */
package gaj.calendar.model;

import java.io.Serializable;

public class NationalHoliday implements Serializable {

    final String countryName;
    final String countryCode;
    final int image;
    final String calenderCode;
    /**
     * Boxed, so getSelect returns null when null was passed in.
     */
    Boolean isSelect;

    public NationalHoliday(String countryName, String countryCode, int image, String calenderCode, Boolean isSelect) {

        this.countryName = countryName;
        this.countryCode = countryCode;
        this.image = image;
        this.calenderCode = calenderCode;
        this.isSelect = isSelect;
    }

    public String getCalenderCode() {
        return calenderCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getImage() {
        return image;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }
}
