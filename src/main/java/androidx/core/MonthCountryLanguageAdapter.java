/*
 * Feeds one RecyclerView from three sources, chosen by the constructor: the month screen's day
 * groups, a list of countries, or a fixed list of languages. Every count, view type and bind call
 * goes through rows(), which flattens the current source into one list, so the adapter keeps no
 * copy of the data. The untyped fields b, c and languages hold a different thing in each mode and
 * are cast back where they are used. Each must therefore hold what its mode expects before the
 * list is shown.
 */
package androidx.core;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import gaj.calendar.R;
import gaj.calendar.activity.ChooseCountryActivity;
import gaj.calendar.activity.MainActivity;
import gaj.calendar.language.LanguageListItemView;
import gaj.calendar.language.SelectLanguagesActivity;
import gaj.calendar.model.AllEvent;
import gaj.calendar.model.Event;
import gaj.calendar.model.NationalHoliday;

import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Three lists: the month's items grouped by day (MainActivity, tapped items go to the EventClickListener), the
 * countries to pick (ChooseCountryActivity, picks go to c, a CountryPickListener), and the languages
 * (SelectLanguagesActivity, the LanguageOption list languages; a tapped one is ticked and posted to c, a
 * MutableLiveData).
 */
public final class MonthCountryLanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * HEADER marks a day title in the month list. The other three values equal the mode values, so
     * getItemViewType can return mode itself for every row that is not a header.
     */
    private static final int HEADER = 0;
    private static final int EVENT = 1;
    private static final int COUNTRY = 2;
    private static final int LANGUAGE = 3;
    public final Context context;
    /**
     * Holds the EventClickListener in the month mode, the List of NationalHoliday in the country
     * mode, and null in the language mode.
     */
    public final Object b;
    /**
     * In the language mode this is the MutableLiveData of the picked language. In the country mode
     * it must hold a CountryPickListener before a country row is tapped, because the click casts
     * it to one.
     */
    public Object c;
    /**
     * The List of LanguageOption shown in the language mode; only the language constructor fills
     * it.
     */
    public Object languages;
    /**
     * One of EVENT, COUNTRY or LANGUAGE, fixed at construction and used by rows() to pick the
     * source.
     */
    private final int mode;

    /** The month's items of the month screen. */
    public MonthCountryLanguageAdapter(MainActivity activity, EventClickListener listener) {
        this.context = activity;
        this.b = listener;
        this.mode = EVENT;
    }

    /** The countries that can be picked. */
    public MonthCountryLanguageAdapter(ChooseCountryActivity activity, List<NationalHoliday> countries) {
        this.context = activity;
        this.b = countries;
        this.mode = COUNTRY;
    }

    /** The app's languages. */
    public MonthCountryLanguageAdapter(SelectLanguagesActivity activity) {
        this.context = activity;
        this.b = null;
        // Starts empty and gets a value only when a language row is tapped.
        this.c = new MutableLiveData<LanguageOption>();
        // A fresh ArrayList whose LanguageOption objects are flagged in place by the tap handler
        // in onCreateViewHolder.
        this.languages = new ArrayList<>(Arrays.asList(
                new LanguageOption(R.drawable.ic_flag_united_states, R.string.language_english, "en"),
                new LanguageOption(R.drawable.ic_flag_india, R.string.language_hindi, "hi"),
                new LanguageOption(R.drawable.ic_flag_spain, R.string.language_spanish, "es"),
                new LanguageOption(R.drawable.ic_flag_france, R.string.language_french, "fr"),
                new LanguageOption(R.drawable.ic_flag_germany, R.string.language_german, "de"),
                new LanguageOption(R.drawable.ic_flag_portugal, R.string.language_portuguese, "pt")));
        this.mode = LANGUAGE;
    }

    /** Fills an item row: its name, and its time, "All day" or the countries of a holiday. */
    public static void bindEvent(Context context, View row, Event event) {
        ((TextView) row.findViewById(R.id.tvEventName)).setText(event.getEventname());
        String time;
        int color;
        // Type 20 rows get the holiday colour and list the countries that keep the holiday, so
        // ["India", "Spain"] shows as "India, Spain". A null or empty list shows the generic
        // holiday label instead.
        if (event.getType() == 20) {
            List<String> countries = event.getCountryHolidayList();
            time = countries == null || countries.isEmpty() ? context.getString(R.string.holiday) : String.join(", ", countries);
            color = R.color.holiday_color;
        } else if (event.isAllDay()) {
            time = context.getString(R.string.all_day);
            // Type 11 is drawn in the task colour, and every other non-holiday type in the event
            // colour.
            color = event.getType() == 11 ? R.color.task_color : R.color.event_color;
        } else {
            // Formats the start instant with the device's 12- or 24-hour preference.
            time = DateFormat.getTimeFormat(context).format(new Date(event.getEventStartTime()));
            color = event.getType() == 11 ? R.color.task_color : R.color.event_color;
        }
        ((TextView) row.findViewById(R.id.tvEventTime)).setText(time);
        row.findViewById(R.id.viewEventColor).setBackgroundColor(ContextCompat.getColor(context, color));
    }

    /**
     * Rebuilds the flat row list on every call, so the adapter always reads MainActivity.allEvents
     * as it is now. A notify call is still needed for the RecyclerView to redraw after that list
     * changes.
     */
    private List<Object> rows() {
        List<Object> rows = new ArrayList<>();
        if (mode == EVENT) {
            // Each day adds its header, then its items. Day A with two items and day B with one
            // give [A, a1, a2, B, b1], which is five rows.
            for (AllEvent day : ((MainActivity) context).allEvents) {
                rows.add(day);
                rows.addAll(day.getEventList());
            }
        } else if (mode == COUNTRY) {
            rows.addAll((List<?>) b);
        } else {
            rows.addAll((List<?>) languages);
        }
        return rows;
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    @Override
    public int getItemViewType(int position) {
        // In the month mode a day row gives HEADER and an item row gives mode, which is EVENT. The
        // country and language modes have no headers.
        return mode == EVENT && rows().get(position) instanceof AllEvent ? HEADER : mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Language rows are built in code rather than inflated, so they need explicit layout
        // params to fill the list's width.
        if (viewType == LANGUAGE) {
            LanguageListItemView item = new LanguageListItemView(context);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A tapped language is ticked alone and handed to the screen through c.
            item.getClickItem().subscribe(picked -> {
                // The comparison is by identity: exactly the tapped LanguageOption object is
                // flagged and every other one is cleared, so at most one tick shows.
                for (Object option : (List<?>) languages) {
                    ((LanguageOption) option).selected = option == picked;
                }
                // Redraws all rows, so the old tick is gone before the pick is posted to observers
                // of c.
                notifyDataSetChanged();
                ((MutableLiveData<LanguageOption>) c).setValue(picked);
            });
            view = item;
        } else {
            // Any view type other than HEADER and EVENT, which here means COUNTRY, inflates the
            // country row.
            int layout = viewType == HEADER ? R.layout.item_day_header : viewType == EVENT ? R.layout.item_event : R.layout.item_country;
            view = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // One snapshot serves the whole bind, so the backward search below sees the same rows that
        // the position refers to.
        List<Object> rows = rows();
        Object row = rows.get(position);
        View view = holder.itemView;
        if (row instanceof AllEvent) {
            AllEvent day = (AllEvent) row;
            ((TextView) view.findViewById(R.id.tvDayTitle)).setText(day.getTitleDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)));
        } else if (row instanceof Event) {
            Event event = (Event) row;
            bindEvent(context, view, event);
            AllEvent day = null;
            // Walks back from this item to the nearest day header, which is its group. In [A, a1,
            // a2, B, b1], position 4 finds B at position 3, and b1's index in B's own list is 0.
            for (int i = position; i >= 0 && day == null; i--) {
                if (rows.get(i) instanceof AllEvent) {
                    day = (AllEvent) rows.get(i);
                }
            }
            AllEvent group = day;
            // The click reports the item, its day's date and its index within that day's list, not
            // its adapter position.
            view.setOnClickListener(v -> ((EventClickListener) b).onEventClick(event, group.getTitleDate(), group.getEventList().indexOf(event)));
        } else if (row instanceof NationalHoliday) {
            NationalHoliday country = (NationalHoliday) row;
            ((ImageView) view.findViewById(R.id.ivFlag)).setImageResource(country.getImage());
            ((TextView) view.findViewById(R.id.tvCountryName)).setText(country.getCountryName());
            // The tapped country goes straight to the listener held in c.
            view.setOnClickListener(v -> ((CountryPickListener) c).onCountryPicked(country));
        } else {
            LanguageOption language = (LanguageOption) row;
            LanguageListItemView item = (LanguageListItemView) view;
            ((ImageView) item.findViewById(R.id.ivFlag)).setImageResource(language.icon);
            ((TextView) item.findViewById(R.id.tvLanguageName)).setText(language.name);
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not it is
            // ticked.
            item.findViewById(R.id.ivSelected).setVisibility(language.selected ? View.VISIBLE : View.INVISIBLE);
            // The row's click listener is replaced on every bind with a ClickHandler built for
            // this option.
            item.setOnClickListener(new ClickHandler(item, 8, language));
        }
    }
}
