/*
 * Lets the user pick countries from a table of NationalHoliday entries. The table is split into
 * countries already saved in preferences (selectedCountries, shown in a horizontal top list) and
 * the rest (allCountries); a search box narrows the rest into filteredCountries for the main list.
 * onCreate builds the binding, connects both adapters and their callbacks to this activity, then
 * calls loadCountries, which fills the lists and hands off to a CountriesLoadedRunnable on the UI
 * thread. filterCountries rebuilds filteredCountries from allCountries and switches between the
 * list and a text view. The three list fields are final and are emptied or added to in place,
 * never replaced.
 */
package gaj.calendar.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.ActivityActions;
import androidx.core.AlertCountryGuideBinding;
import androidx.core.BaseActivity;
import androidx.core.ChooseCountryClickListener;
import androidx.core.CountriesLoadedRunnable;
import androidx.core.CountryDropListener;
import androidx.core.CountryNameComparator;
import androidx.core.CountryPickListener;
import androidx.core.CountrySearchActionListener;
import androidx.core.CountryTaskAdapter;
import androidx.core.FilterTextWatcher;
import androidx.core.LayoutAdContainerBinding;
import androidx.core.MonthCountryLanguageAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import gaj.calendar.R;
import gaj.calendar.model.NationalHoliday;
import gaj.calendar.utils.AppUtils;
import gaj.calendar.utils.PreferencesUtility;
import gaj.calendar.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ChooseCountryActivity extends BaseActivity implements CountryPickListener, CountryDropListener {
    public static final int defaultSearchMode = 0;
    public MonthCountryLanguageAdapter countryAdapter;
    public AlertCountryGuideBinding binding;
    /**
     * Countries not currently selected. loadCountries rebuilds this list, and every search draws
     * from it.
     */
    public final ArrayList allCountries = new ArrayList<>();
    /**
     * Passed to the main list adapter in onCreate. filterCountries clears and refills this same
     * object rather than assigning a new list.
     */
    public final ArrayList filteredCountries = new ArrayList<>();
    /**
     * Countries already chosen, in the order of the last sort. Passed to the top adapter in
     * onCreate.
     */
    public final ArrayList selectedCountries = new ArrayList<>();
    public CountryTaskAdapter topCountryAdapter;

    @Override
    public final void onAdStateChanged(boolean enabled) {
        super.onAdStateChanged(enabled);
        if (enabled) {
            loadBannerAd();
        } else {
            findViewById(R.id.banner_ad_container).setVisibility(View.GONE);
        }
    }

    public final void loadCountries() {
        // Selected countries are moved out of the holiday map, so they land in selectedCountries
        // and never in allCountries. Example: with saved keys A and B and a map holding A and C, A
        // moves to selectedCountries, B is skipped because the map has no such key, and
        // allCountries receives only C.
        HashMap<String, NationalHoliday> nationalHolidayList = Utils.getNationalHolidayList();
        List<String> selectCountryList = PreferencesUtility.getSelectCountryList(this);
        if (selectCountryList.size() > 0) {
            for (String str : selectCountryList) {
                NationalHoliday nationalHoliday = nationalHolidayList.get(str);
                if (nationalHoliday != null) {
                    this.selectedCountries.add(nationalHoliday);
                    nationalHolidayList.remove(str);
                }
            }
        }
        if (this.selectedCountries.size() > 0) {
            this.selectedCountries.sort(new CountryNameComparator(7));
        }
        // allCountries is cleared before the remaining map values are added, so repeated calls do
        // not stack duplicates there. Its order follows the HashMap and is not sorted here.
        this.allCountries.clear();
        this.allCountries.addAll(nationalHolidayList.values());
        // runOnUiThread runs the CountriesLoadedRunnable at once when called on the UI thread, as
        // it is from onCreate, and posts it otherwise.
        runOnUiThread(new CountriesLoadedRunnable(23, this));
    }

    public final void filterCountries() {
        // The search text is trimmed, lower-cased and matched as a substring of each lower-cased
        // country name; a null or blank text copies every entry of allCountries. Example: typing "
        // Fr " gives "fr", which matches "France" and "South Africa".
        this.filteredCountries.clear();
        if (((EditText) this.binding.k).getText() != null) {
            String query = ((EditText) this.binding.k).getText().toString();
            if (!query.trim().isEmpty()) {
                String lowerCase = query.trim().toLowerCase();
                Iterator it = this.allCountries.iterator();
                while (it.hasNext()) {
                    NationalHoliday nationalHoliday = (NationalHoliday) it.next();
                    if (nationalHoliday.getCountryName().toLowerCase().contains(lowerCase)) {
                        this.filteredCountries.add(nationalHoliday);
                    }
                }
            } else {
                this.filteredCountries.addAll(this.allCountries);
            }
        } else {
            this.filteredCountries.addAll(this.allCountries);
        }
        if (this.filteredCountries.size() > 0) {
            this.filteredCountries.sort(new CountryNameComparator(6));
        }
        // A non-empty result shows the RecyclerView in binding.i and hides the TextView in
        // binding.n; an empty result does the reverse. Each visibility is changed only when it
        // differs from the target.
        if (this.filteredCountries.size() > 0) {
            if (((TextView) this.binding.n).getVisibility() != View.GONE) {
                ((TextView) this.binding.n).setVisibility(View.GONE);
            }
            if (((RecyclerView) this.binding.i).getVisibility() != View.VISIBLE) {
                ((RecyclerView) this.binding.i).setVisibility(View.VISIBLE);
            }
        } else {
            if (((TextView) this.binding.n).getVisibility() != View.VISIBLE) {
                ((TextView) this.binding.n).setVisibility(View.VISIBLE);
            }
            if (((RecyclerView) this.binding.i).getVisibility() != View.GONE) {
                ((RecyclerView) this.binding.i).setVisibility(View.GONE);
            }
        }
        // The horizontal top list in binding.l is hidden while nothing is selected and made
        // visible again once it has entries.
        if (this.selectedCountries == null || this.selectedCountries.size() == 0) {
            ((RecyclerView) this.binding.l).setVisibility(View.GONE);
        } else {
            if (((RecyclerView) this.binding.l).getVisibility() == View.GONE) {
                ((RecyclerView) this.binding.l).setVisibility(View.VISIBLE);
            }
        }
    }

    public void clearSearch(View view) {
        // The keyboard is hidden before the field is emptied. setText("") also fires the text
        // watcher added in onCreate, and the search row in binding.j is then hidden.
        AppUtils.hideKeyboard(this, (EditText) this.binding.k);
        ((EditText) this.binding.k).setText("");
        ((LinearLayout) this.binding.j).setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        // The saved event list is reset to empty on every back press, including presses that the
        // one-second check below ignores.
        PreferencesUtility.setEventList(this, new ArrayList<>());
        AppUtils.hideKeyboard(this, (EditText) this.binding.k);
        // Built on every press but handed to runAfterSave only when the press is accepted.
        ActivityActions backAction = new ActivityActions(this, 0);
        // Ignore repeated presses within one second
        if (SystemClock.elapsedRealtime() - lastBackPressTime >= 1000L) {
            // lastBackPressTime holds the time of the last accepted press; elapsedRealtime is monotonic, so
            // wall-clock changes do not shift the one-second window.
            lastBackPressTime = SystemClock.elapsedRealtime();
            // Example: presses at 5000 ms and 5600 ms on the elapsed clock; the second is ignored
            // because 600 < 1000. A third press at 6100 ms is accepted, because the gap is
            // measured from 5000.
            runAfterSave(backAction);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Same lookup chain as the alerts screen: each required view is found in turn, and a
        // missing one ends in the NullPointerException at the bottom, which names it.
        View rootView = getLayoutInflater().inflate(R.layout.activity_select_country, null, false);
        int missingId = R.id.banner_ad_container;
        View bannerView = ViewBindings.findChildViewById(rootView, R.id.banner_ad_container);
        if (bannerView != null) {
            LayoutAdContainerBinding bannerBinding = LayoutAdContainerBinding.bind(bannerView);
            missingId = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (ivBack != null) {
                missingId = R.id.ivCross;
                ImageView ivCross = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCross);
                if (ivCross != null) {
                    missingId = R.id.iv_done;
                    ImageView ivDone = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_done);
                    if (ivDone != null) {
                        missingId = R.id.iv_search;
                        ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_search);
                        if (ivSearch != null) {
                            missingId = R.id.progress;
                            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
                            if (progress != null) {
                                missingId = R.id.recycler_view;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                                if (recyclerView != null) {
                                    missingId = R.id.searchLay;
                                    LinearLayout searchLay = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.searchLay);
                                    if (searchLay != null) {
                                        missingId = R.id.searchableText;
                                        EditText searchableText = (EditText) ViewBindings.findChildViewById(rootView, R.id.searchableText);
                                        if (searchableText != null) {
                                            missingId = R.id.top_recycler_view;
                                            RecyclerView topRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.top_recycler_view);
                                            if (topRecyclerView != null) {
                                                missingId = R.id.tvTitle;
                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                if (tvTitle != null) {
                                                    missingId = R.id.txtEmptyView;
                                                    TextView txtEmptyView = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtEmptyView);
                                                    if (txtEmptyView != null) {
                                                        missingId = R.id.viewDivider;
                                                        View divider = ViewBindings.findChildViewById(rootView, R.id.viewDivider);
                                                        if (divider != null) {
                                                            // The root ConstraintLayout is passed first and
                                                            // third, around the banner binding, followed by the
                                                            // twelve looked-up views and the integer 3.
                                                            this.binding = new AlertCountryGuideBinding((ConstraintLayout) rootView, bannerBinding, (ConstraintLayout) rootView, ivBack, ivCross, ivDone, ivSearch, progress, recyclerView, searchLay, searchableText, topRecyclerView, tvTitle, txtEmptyView, divider, 3);
                                                            setContentView(rootView);
                                                            // binding must be assigned before this call, because
                                                            // filterCountries reads views through it. On a fresh
                                                            // activity allCountries is still empty here, so this
                                                            // call takes the empty-result branch and shows the
                                                            // TextView in binding.n.
                                                            filterCountries();
                                                            if (this.selectedCountries.size() != 0) {
                                                                this.selectedCountries.sort(new CountryNameComparator(5));
                                                            }
                                                            // Both adapter fields are still null on a fresh
                                                            // activity, so these notify calls act only if the
                                                            // fields were already set.
                                                            RecyclerView.Adapter topAdapter = this.topCountryAdapter;
                                                            if (topAdapter != null) {
                                                                topAdapter.notifyDataSetChanged();
                                                            }
                                                            RecyclerView.Adapter adapter = this.countryAdapter;
                                                            if (adapter != null) {
                                                                adapter.notifyDataSetChanged();
                                                            }
                                                            // This activity implements CountryPickListener and
                                                            // CountryDropListener and is set as the callback on
                                                            // both adapters: field c on the main adapter and
                                                            // listener on the top adapter.
                                                            this.countryAdapter = new MonthCountryLanguageAdapter(this, this.filteredCountries);
                                                            this.countryAdapter.c = this;
                                                            ((RecyclerView) this.binding.i).setLayoutManager(new LinearLayoutManager(this));
                                                            ((RecyclerView) this.binding.i).setAdapter(this.countryAdapter);
                                                            this.topCountryAdapter = new CountryTaskAdapter(this, this.selectedCountries, 0);
                                                            this.topCountryAdapter.listener = this;
                                                            ((RecyclerView) this.binding.l).setLayoutManager(new LinearLayoutManager(this, 0, false));
                                                            ((RecyclerView) this.binding.l).setAdapter(this.topCountryAdapter);
                                                            ((ImageView) this.binding.d).setOnClickListener(new ChooseCountryClickListener(this, 0));
                                                            ((ImageView) this.binding.e).setOnClickListener(new ChooseCountryClickListener(this, 1));
                                                            ((ImageView) this.binding.g).setOnClickListener(new ChooseCountryClickListener(this, 2));
                                                            ((EditText) this.binding.k).addTextChangedListener(new FilterTextWatcher(this, 2));
                                                            ((EditText) this.binding.k).setOnEditorActionListener(new CountrySearchActionListener(this));
                                                            ((ProgressBar) this.binding.h).setVisibility(View.VISIBLE);
                                                            loadCountries();
                                                            ((ImageView) this.binding.f).setOnClickListener(new ChooseCountryClickListener(this, 3));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
