/*
 * A single class implementing four callback interfaces, each used for one kind, with target cast
 * to that kind's screen. The RxJava Consumer gathers a month's events day by day, and the
 * activity-result callback reacts to the overlay setting. The tab strategy names the after-call
 * tabs, and the LiveData Observer records the tapped language. Calling a method with the wrong
 * target type throws ClassCastException.
 */
package androidx.core;

import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import gaj.calendar.R;
import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.OverlayPermissionActivity;
import gaj.calendar.language.SelectLanguagesActivity;
import gaj.calendar.model.AllEvent;
import gaj.calendar.model.Event;

import io.reactivex.rxjava3.functions.Consumer;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

/**
 * Merged lambdas by kind: 0 files one day of the shown month (1 to 31) into the month's list; 23 is
 * the overlay setting's result (on, through back, once it is granted); 24 titles the after-call tabs; 26 takes
 * the language that was tapped and shows Done.
 */
public final class ScreenListeners implements Consumer<Integer>, ActivityResultCallback, Observer<Object>, TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    public ScreenListeners(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Integer day) {
        MainActivity activity = (MainActivity) target;
        // Days past the month's end are skipped, so callers can feed 1 to 31 for any month: in a
        // 30-day month, day 31 returns here before LocalDate.of would throw.
        if (day > YearMonth.of(activity.selectedYear, activity.selectedMonth).lengthOfMonth()) {
            return;
        }
        LocalDate date = LocalDate.of(activity.selectedYear, activity.selectedMonth, day);
        List<Event> events = activity.eventsByDate.get(date);
        if (events != null && !events.isEmpty()) {
            AllEvent allEvent = new AllEvent();
            allEvent.setTitleDate(date);
            allEvent.setEventList(events);
            // tempPosition is set to the index the entry gets in allEvents, since it is read just
            // before the add. Days without events get no entry, and allEvents is in date order
            // only if days arrive in order.
            allEvent.setTempPosition(activity.allEvents.size());
            activity.allEvents.add(allEvent);
        }
    }

    @Override
    public void onActivityResult(Object result) {
        OverlayPermissionActivity activity = (OverlayPermissionActivity) target;
        // Checked again here because the result doesn't say whether the permission was granted; if
        // it wasn't, the user stays on the overlay screen.
        if (Settings.canDrawOverlays(activity)) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Positions 0 to 3 map to today, contact, note and history, and a fifth tab would throw
        // ArrayIndexOutOfBoundsException.
        int[] titles = {R.string.after_call_today, R.string.after_call_contact, R.string.after_call_note, R.string.after_call_history};
        tab.setText(titles[position]);
    }

    @Override
    public void onChanged(Object language) {
        ((SelectLanguagesActivity) target).selectedLanguage = (LanguageOption) language;
        ((SelectLanguagesActivity) target).findViewById(R.id.ivDone).setVisibility(View.VISIBLE);
    }
}
