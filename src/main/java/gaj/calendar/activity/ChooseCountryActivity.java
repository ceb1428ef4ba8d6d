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
import androidx.core.a03;
import androidx.core.cz;
import androidx.core.dz;
import androidx.core.go6;
import androidx.core.kx4;
import androidx.core.m;
import androidx.core.md2;
import androidx.core.qi1;
import androidx.core.t40;
import androidx.core.t7;
import androidx.core.tl;
import androidx.core.ut1;
import androidx.core.vt1;
import androidx.core.wt1;
import androidx.core.xq1;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gaj.calendar.R;
import gaj.calendar.model.NationalHoliday;
import gaj.calendar.utils.AppUtils;
import gaj.calendar.utils.PreferencesUtility;
import gaj.calendar.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Country picker: countries already saved as selected go to the top list and all others to the
 * searchable main list, so a country never appears in both.
 */
public class ChooseCountryActivity extends m implements vt1, wt1 {
    public static final int defaultSearchMode = 0;
    public t7 countryAdapter;
    public go6 binding;
    /**
     * Countries not selected; filled by loadCountries and searched by filterCountries.
     */
    public final ArrayList allCountries = new ArrayList<>();
    /**
     * Final and only cleared and refilled in place, so any holder of this list object sees the
     * latest filter result.
     */
    public final ArrayList filteredCountries = new ArrayList<>();
    public final ArrayList selectedCountries = new ArrayList<>();
    public ut1 topCountryAdapter;

    @Override
    public final void X(boolean z) {
        super.X(z);
        if (z) {
            K();
        } else {
            findViewById(R.id.banner_ad_container).setVisibility(View.GONE);
        }
    }

    /**
     * Moves each saved country from the holiday map into selectedCountries and removes it from the
     * map, so allCountries ends up with only the rest. Saved codes missing from the map are
     * skipped. A duplicate code adds nothing the second time, because its entry is already gone.
     */
    public final void loadCountries() {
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
            this.selectedCountries.sort(new qi1(7));
        }
        // Cleared before the refill so a repeated call does not duplicate entries.
        this.allCountries.clear();
        this.allCountries.addAll(nationalHolidayList.values());
        // runOnUiThread keeps the view update on the main thread whichever thread calls this; when
        // called on the main thread it runs at once.
        runOnUiThread(new t40(23, this));
    }

    /**
     * Rebuilds filteredCountries from allCountries. A blank or null query keeps everything;
     * otherwise the trimmed query is matched case-insensitively as a substring of the country
     * name, e.g. " ind " keeps India and Indonesia.
     */
    public final void filterCountries() {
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
            this.filteredCountries.sort(new qi1(6));
        }
        // Exactly one of the empty message and the list is visible, the message only when nothing
        // matches. Visibility is written only when it differs.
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
        // The top list stays hidden while nothing is selected and is shown again once something
        // is.
        if (this.selectedCountries == null || this.selectedCountries.size() == 0) {
            ((RecyclerView) this.binding.l).setVisibility(View.GONE);
        } else {
            if (((RecyclerView) this.binding.l).getVisibility() == View.GONE) {
                ((RecyclerView) this.binding.l).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the keyboard, empties the query and collapses the search bar.
     */
    public void clearSearch(View view) {
        AppUtils.hideKeyboard(this, (EditText) this.binding.k);
        ((EditText) this.binding.k).setText("");
        ((LinearLayout) this.binding.j).setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        // The saved event list is reset to empty on every back press, even one ignored by the
        // check below.
        PreferencesUtility.setEventList(this, new ArrayList<>());
        AppUtils.hideKeyboard(this, (EditText) this.binding.k);
        // Built on every press but handed to d0 only when the press is accepted.
        tl backAction = new tl(this, 0);
        xq1.v(-49102976480190L, kx4.a);
        // Ignore repeated presses within one second
        if (SystemClock.elapsedRealtime() - k0 >= 1000L) {
            // k0 holds the time of the last accepted press; elapsedRealtime is monotonic, so
            // wall-clock changes do not shift the one-second window.
            k0 = SystemClock.elapsedRealtime();
            d0(backAction);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_select_country, null, false);
        int i = R.id.banner_ad_container;
        View bannerView = kx4.w(inflate, R.id.banner_ad_container);
        if (bannerView != null) {
            a03 bannerBinding = a03.a(bannerView);
            i = R.id.ivBack;
            ImageView imageView = (ImageView) kx4.w(inflate, R.id.ivBack);
            if (imageView != null) {
                i = R.id.ivCross;
                ImageView imageView2 = (ImageView) kx4.w(inflate, R.id.ivCross);
                if (imageView2 != null) {
                    i = R.id.iv_done;
                    ImageView imageView3 = (ImageView) kx4.w(inflate, R.id.iv_done);
                    if (imageView3 != null) {
                        i = R.id.iv_search;
                        ImageView imageView4 = (ImageView) kx4.w(inflate, R.id.iv_search);
                        if (imageView4 != null) {
                            i = R.id.progress;
                            ProgressBar progressBar = (ProgressBar) kx4.w(inflate, R.id.progress);
                            if (progressBar != null) {
                                i = R.id.recycler_view;
                                RecyclerView recyclerView = (RecyclerView) kx4.w(inflate, R.id.recycler_view);
                                if (recyclerView != null) {
                                    i = R.id.searchLay;
                                    LinearLayout linearLayout = (LinearLayout) kx4.w(inflate, R.id.searchLay);
                                    if (linearLayout != null) {
                                        i = R.id.searchableText;
                                        EditText editText = (EditText) kx4.w(inflate, R.id.searchableText);
                                        if (editText != null) {
                                            i = R.id.top_recycler_view;
                                            RecyclerView recyclerView2 = (RecyclerView) kx4.w(inflate, R.id.top_recycler_view);
                                            if (recyclerView2 != null) {
                                                i = R.id.tvTitle;
                                                TextView textView = (TextView) kx4.w(inflate, R.id.tvTitle);
                                                if (textView != null) {
                                                    i = R.id.txtEmptyView;
                                                    TextView textView2 = (TextView) kx4.w(inflate, R.id.txtEmptyView);
                                                    if (textView2 != null) {
                                                        i = R.id.viewDivider;
                                                        View divider = kx4.w(inflate, R.id.viewDivider);
                                                        if (divider != null) {
                                                            this.binding = new go6((ConstraintLayout) inflate, bannerBinding, (ConstraintLayout) inflate, imageView, imageView2, imageView3, imageView4, progressBar, recyclerView, linearLayout, editText, recyclerView2, textView, textView2, divider, 3);
                                                            setContentView(inflate);
                                                            // allCountries is still empty here, so this pass
                                                            // shows the empty message and hides both lists until
                                                            // data is loaded.
                                                            filterCountries();
                                                            if (this.selectedCountries.size() != 0) {
                                                                this.selectedCountries.sort(new qi1(5));
                                                            }
                                                            RecyclerView.Adapter topAdapter = this.topCountryAdapter;
                                                            if (topAdapter != null) {
                                                                topAdapter.notifyDataSetChanged();
                                                            }
                                                            RecyclerView.Adapter adapter = this.countryAdapter;
                                                            if (adapter != null) {
                                                                adapter.notifyDataSetChanged();
                                                            }
                                                            this.countryAdapter = new t7(this, this.filteredCountries);
                                                            this.countryAdapter.c = this;
                                                            ((RecyclerView) this.binding.i).setLayoutManager(new LinearLayoutManager(this));
                                                            ((RecyclerView) this.binding.i).setAdapter(this.countryAdapter);
                                                            this.topCountryAdapter = new ut1(this, this.selectedCountries, 0);
                                                            this.topCountryAdapter.d = this;
                                                            ((RecyclerView) this.binding.l).setLayoutManager(new LinearLayoutManager(this, 0, false));
                                                            ((RecyclerView) this.binding.l).setAdapter(this.topCountryAdapter);
                                                            ((ImageView) this.binding.d).setOnClickListener(new cz(this, 0));
                                                            ((ImageView) this.binding.e).setOnClickListener(new cz(this, 1));
                                                            ((ImageView) this.binding.g).setOnClickListener(new cz(this, 2));
                                                            ((EditText) this.binding.k).addTextChangedListener(new md2(this, 2));
                                                            ((EditText) this.binding.k).setOnEditorActionListener(new dz(this));
                                                            ((ProgressBar) this.binding.h).setVisibility(View.VISIBLE);
                                                            loadCountries();
                                                            ((ImageView) this.binding.f).setOnClickListener(new cz(this, 3));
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
        // Reached only when a lookup returned null; i names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
