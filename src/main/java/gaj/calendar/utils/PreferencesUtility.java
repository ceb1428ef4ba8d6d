/*
 * Reads and writes the app's settings, each under a fixed key, and stores list values as JSON
 * strings through Gson. Getters fall back to a default when the key is absent, and the list
 * readers turn blank or unparsable JSON into an empty list. setDefaultSelectCountryList seeds the
 * selected-country list from the device's country code. It uses the "pref_first_default_set_2"
 * flag so that later calls keep the saved list.
 */
package gaj.calendar.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import androidx.core.Constant;
import androidx.preference.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gaj.calendar.model.Event;
import gaj.calendar.model.NationalHoliday;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every value lives in the default preferences file (PreferenceManager.getDefaultSharedPreferences).
 */
public class PreferencesUtility {
    /**
     * Blank stored text gives an empty list without parsing, and JSON that fails to parse is
     * caught and also gives an empty list.
     */
    public static List<Event> getEventList(Context context) {
        try {
            String dataStr = PreferenceManager.getDefaultSharedPreferences(context).getString(Constant.HOLIDAY_EVENT_LIST, "");
            if (dataStr == null || dataStr.trim().isEmpty()) {
                return new ArrayList<>();
            }
            Gson gson = new Gson();
            Type stType = new TypeToken<List<Event>>() {
            }.getType();
            return (List<Event>) gson.fromJson(dataStr, TypeToken.get(stType));
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static int getNotificationDenialCount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("notificationDenialCount", 0);
    }

    public static int getPhoneDenialCount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("phoneDenialCount", 0);
    }

    /**
     * An absent key reads as "", which Gson parses to null, so a fresh install also gets a new
     * empty list.
     */
    public static List<String> getSelectCountryList(Context context) {
        List<String> countries = null;
        try {
            String listStr = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_country_list", "");
            Gson gson = new Gson();
            Type stType = new TypeToken<List<String>>() {
            }.getType();
            countries = (List<String>) gson.fromJson(listStr, TypeToken.get(stType));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (countries == null) {
            countries = new ArrayList<>();
        }
        return countries;
    }

    public static Boolean getShowCallEndScreen(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_show_call_end_screen", true);
    }

    public static int getWeekOfDay(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_week_of_day", 1);
    }

    public static String getWidgetCurrentDate(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_calender_widget_current_date", "");
    }

    public static String getWidgetDate(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_calender_widget_date", "");
    }

    /**
     * Tells whether the key is stored at all. getShowCallEndScreen cannot tell this, since it
     * reports true both when the value is stored as true and when it is absent.
     */
    public static Boolean hasShowCallEndScreen(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).contains("pref_show_call_end_screen");
    }

    /**
     * Defaults to true, so the first call to setDefaultSelectCountryList seeds the country list.
     */
    public static boolean isSetCountryEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_first_default_set_2", true);
    }

    public static void removeShowCallEndScreen(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("pref_show_call_end_screen").apply();
    }

    public static void setCountryEnabled(Context context, boolean isFirst) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_first_default_set_2", isFirst).apply();
    }

    /**
     * Returns the size of the selected-country list after making sure the saved list is not empty.
     */
    public static int setDefaultSelectCountryList(Context context) {
        List<String> selectCountryList = PreferencesUtility.getSelectCountryList(context);
        // Keeps the saved list untouched once it has entries and seeding has been done. An empty
        // saved list is seeded again even after the flag is cleared.
        if (selectCountryList.size() > 0 && !PreferencesUtility.isSetCountryEnabled(context)) {
            return selectCountryList.size();
        }
        String countryCode = null;
        try {
            // The network country code is tried first. The locale's country is used only when that
            // code is null or blank, or the lookup throws.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            countryCode = telephonyManager.getNetworkCountryIso();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (countryCode == null || countryCode.trim().isEmpty()) {
            try {
                countryCode = context.getResources().getConfiguration().locale.getCountry();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (countryCode != null && !countryCode.trim().isEmpty()) {
            HashMap<String, NationalHoliday> list = Utils.getNationalHolidayList();
            if (list.size() > 0) {
                ArrayList<NationalHoliday> arrays = new ArrayList<>(list.values());
                // Adds the name of each holiday entry whose code matches ignoring case, e.g. a
                // code "de" matches "DE". Names already in the list are skipped, so entries saved
                // earlier stay and no name is added twice.
                for (NationalHoliday holiday : arrays) {
                    if (holiday.getCountryCode() != null &&
                            !holiday.getCountryCode().trim().isEmpty() &&
                            holiday.getCountryCode().equalsIgnoreCase(countryCode) &&
                            !selectCountryList.contains(holiday.getCountryName())) {
                        selectCountryList.add(holiday.getCountryName());
                    }
                }
            }
        }
        // When no code matched or none could be found, "India" is added so the list is never saved
        // empty.
        if (selectCountryList.size() <= 0) {
            selectCountryList.add("India");
        }
        PreferencesUtility.setSelectCountryList(context, selectCountryList);
        // Clearing the flag makes later calls return early while the list has entries.
        PreferencesUtility.setCountryEnabled(context, false);
        return selectCountryList.size();
    }

    /**
     * A null or empty list is stored as "" rather than "[]", and getEventList reads that back as
     * an empty list.
     */
    public static void setEventList(Context context, List<Event> dataList) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        String json = "";
        if (dataList != null && dataList.size() > 0) {
            Gson gson = new Gson();
            json = gson.toJson(dataList);
        }
        editor.putString(Constant.HOLIDAY_EVENT_LIST, json);
        editor.apply();
    }

    public static void setNotificationDenialCount(Context context, int count) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("notificationDenialCount", count).apply();
    }

    public static void setPhoneDenialCount(Context context, int count) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("phoneDenialCount", count).apply();
    }

    public static void setSelectCountryList(Context context, List<String> selectCountryList) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_country_list", new Gson().toJson(selectCountryList)).apply();
    }

    public static void setShowCallEndScreen(Context context, Boolean show) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_show_call_end_screen", show).apply();
    }

    public static void setWeekOfDay(Context context, int weekOfDay) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_week_of_day", weekOfDay).apply();
    }

    public static void setWidgetCurrentDate(Context context, String date) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_calender_widget_current_date", date).apply();
    }

    public static void setWidgetDate(Context context, String date) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_calender_widget_date", date).apply();
    }
}
