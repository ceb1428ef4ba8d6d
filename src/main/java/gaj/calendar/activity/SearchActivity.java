/*
 * Shows a searchable list of calendar events. onCreate builds the screen from activity_search,
 * shows only the progress bar, and starts a load through Utils.getAPIData with a
 * SearchDataLoadListener. The static updateEvents replaces the shared events list that the
 * SearchAdapter was built over, records in todayIndex the first entry dated today or later, and
 * posts a SearchResultsRunnable to the UI thread. Edits and deletions of the item at
 * selectedPosition come back through onActivityResult or the EventDetailsCallback methods, which
 * change the same list and rebind the adapter. A broadcast receiver and, with calendar read
 * permission, a content observer are registered in onCreate and released in onDestroy.
 */
package gaj.calendar.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.BaseActivity;
import androidx.core.CalendarObserver;
import androidx.core.DataChangeReceiver;
import androidx.core.FilterTextWatcher;
import androidx.core.LayoutAdContainerBinding;
import androidx.core.RepeatOrSearchBinding;
import androidx.core.SearchActionListener;
import androidx.core.SearchAdapter;
import androidx.core.SearchClickListener;
import androidx.core.SearchDataLoadListener;
import androidx.core.SearchItemClickListener;
import androidx.core.SearchResultsRunnable;
import androidx.core.SearchRunnable;
import androidx.core.SharedClickListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import gaj.calendar.R;
import gaj.calendar.model.Event;
import gaj.calendar.utils.EventDetailsCallback;
import gaj.calendar.utils.PermissionHandler;
import gaj.calendar.utils.Utils;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchItemClickListener, EventDetailsCallback {

    /**
     * Index passed with the activity to SearchRunnable and SearchResultsRunnable; updateEvents
     * passes 1 to SearchRunnable instead when it gets an empty list.
     */
    public static final int DEFAULT_INDEX = 0;


    public RepeatOrSearchBinding binding;
    public SearchAdapter adapter;
    public String query;
    /**
     * Position in events of the item being edited or deleted; -1 means none, and
     * removeSelectedEvent ignores any value outside 0 to events.size() - 1.
     */
    public int selectedPosition = -1;
    /**
     * Backing list handed to SearchAdapter in onCreate; it is changed in place by updateEvents,
     * removeSelectedEvent and the edit callbacks, then set on the adapter again after each change.
     */
    public final ArrayList<Event> events = new ArrayList<>();
    public final ArrayList<Event> results = new ArrayList<>();
    public boolean initialLoad = true;
    /**
     * Index in events of the first event dated today or later as found by updateEvents, or -1 when
     * no event qualifies or before the first load.
     */
    public int todayIndex = -1;
    /**
     * Created in onCreate on the current looper; onDestroy removes pending posts of
     * refreshRunnable and then nulls both fields.
     */
    public Handler refreshHandler;
    public SearchRunnable refreshRunnable;

    /**
     * Built with the activity, so it exists before onCreate registers it and when onDestroy
     * unregisters it.
     */
    public final DataChangeReceiver dataUpdateReceiver = new DataChangeReceiver(14, this);
    public CalendarObserver calendarObserver;


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout and look up every required view; a missing one aborts with its resource name
        View rootView = getLayoutInflater().inflate(R.layout.activity_search, null, false);
        // Holds the ID being looked up, so the exception below names the first view that was not
        // found.
        int id;
        // Any null lookup breaks out of this labelled block before binding is assigned, leaving it
        // null.
        bindViews:
        {
            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.coordinator_layout);
            if (coordinatorLayout == null) break bindViews;
            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (ivBack == null) break bindViews;
            id = R.id.ivCross;
            ImageView ivCross = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCross);
            if (ivCross == null) break bindViews;
            id = R.id.native_ad_container;
            View nativeAdContainer = ViewBindings.findChildViewById(rootView, R.id.native_ad_container);
            if (nativeAdContainer == null) break bindViews;
            LayoutAdContainerBinding nativeAdBinding = LayoutAdContainerBinding.bind(nativeAdContainer);
            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
            if (progress == null) break bindViews;
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) break bindViews;
            id = R.id.searchLay;
            LinearLayout searchLay = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.searchLay);
            if (searchLay == null) break bindViews;
            id = R.id.searchableText;
            EditText searchableText = (EditText) ViewBindings.findChildViewById(rootView, R.id.searchableText);
            if (searchableText == null) break bindViews;
            id = R.id.tvNoData;
            TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNoData);
            if (tvNoData == null) break bindViews;
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle == null) break bindViews;
            binding = new RepeatOrSearchBinding((ConstraintLayout) rootView, coordinatorLayout, ivBack, ivCross, nativeAdBinding,
                    progress, recyclerView, searchLay, searchableText, tvNoData, tvTitle, 2);
        }
        // binding is null only when a break left the block early; the view tree is not used if it
        // is incomplete.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        setContentView(rootView);

        // Register the BroadcastReceiver
        // Create an IntentFilter for custom action
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.ACTION_DATA_UPDATED"); // Custom action

        // The overload that takes an export flag exists from API 33; RECEIVER_NOT_EXPORTED keeps
        // other apps from delivering this action to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(dataUpdateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(dataUpdateReceiver, intentFilter);
        }

        // Without read permission no observer is registered and calendarObserver stays null, which
        // onDestroy checks before unregistering.
        if (PermissionHandler.getInstance().hasPermission(this, Manifest.permission.READ_CALENDAR)) {
            Handler handler = new Handler();
            calendarObserver = new CalendarObserver(this, handler);
            ContentResolver contentResolver = this.getContentResolver();
            contentResolver.registerContentObserver(CalendarContract.Events.CONTENT_URI, true, calendarObserver); // true to also observe descendant URIs
        }

        refreshHandler = new Handler(Looper.myLooper()); // Handler on the current (main) thread
        refreshRunnable = new SearchRunnable(this, DEFAULT_INDEX);

        ((ImageView) binding.d).setVisibility(View.GONE);
        ((RecyclerView) binding.g).setVisibility(View.GONE);
        ((TextView) binding.j).setVisibility(View.GONE);
        ((ProgressBar) binding.f).setVisibility(View.VISIBLE);
        // The load starts while the clear icon, list and empty text are hidden and only the
        // progress bar shows.
        Utils.getAPIData(this, new SearchDataLoadListener(this), false);
        // The adapter is given the events list itself, still empty here, so later in-place changes
        // are what it shows.
        adapter = new SearchAdapter(this, events);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Item clicks come back to this activity through the SearchItemClickListener interface.
        adapter.listener = this;
        ((RecyclerView) binding.g).setLayoutManager(linearLayoutManager);
        ((RecyclerView) binding.g).setAdapter(adapter);

        // Back, clear, search field and search bar listeners
        ((ImageView) binding.c).setOnClickListener(new SharedClickListener(8, this));
        ((ImageView) binding.d).setOnClickListener(new SearchClickListener(this, 0));
        ((EditText) binding.i).addTextChangedListener(new FilterTextWatcher(this, 5));
        ((EditText) binding.i).setOnEditorActionListener(new SearchActionListener(this));
        ((LinearLayout) binding.h).setOnClickListener(new SearchClickListener(this, 1));

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Remove the handler and runnable callbacks to avoid memory leaks
        if (refreshHandler != null && refreshRunnable != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
        refreshHandler = null;
        refreshRunnable = null;
        unregisterReceiver(dataUpdateReceiver);
        if (calendarObserver != null) {
            getContentResolver().unregisterContentObserver(calendarObserver);
        }
    }

    /**
     * true calls loadSmallNativeAd(). false hides the native ad container.
     */
    @Override
    public final void onAdStateChanged(boolean state) {
        super.onAdStateChanged(state);
        if (state) {
            loadSmallNativeAd();
        } else {
            findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        }
    }

    /**
     * Drops the event at selectedPosition, rebinds the adapter, swaps the list for the empty text
     * when nothing is left, then reloads data. Example: with 3 events and selectedPosition 1, the
     * list shrinks to 2 and items 0 to 1 are rebound; with selectedPosition -1 nothing happens.
     */
    public final void removeSelectedEvent() {
        if (selectedPosition >= 0 && selectedPosition < events.size()) {
            events.remove(selectedPosition);
            if (adapter != null) {
                adapter.setItems(events);
                // The whole remaining range is rebound because every item after the removed one
                // has moved down by one position.
                adapter.notifyItemRangeChanged(0, events.size());
            }
            if (events.isEmpty()) {
                ((ProgressBar) binding.f).setVisibility(View.GONE);
                ((RecyclerView) binding.g).setVisibility(View.GONE);
                ((TextView) binding.j).setVisibility(View.VISIBLE);
            }
            // Reloads data through the same listener that onCreate uses.
            Utils.getAPIData(this, new SearchDataLoadListener(this), false);
        }
    }

    /**
     * An empty list leaves the current events and todayIndex untouched and posts SearchRunnable with 1
     * instead.
     */
    public static void updateEvents(SearchActivity activity, List<Event> events) {
        // Example: events dated yesterday, today and tomorrow give todayIndex 1; events all in the
        // past leave todayIndex at -1.
        if (events.size() > 0) {
            activity.todayIndex = -1;
            activity.events.clear();
            if (events.size() > 0) {
                activity.events.addAll(events);
            }
            // Find the first event dated today or later
            LocalDate today = LocalDate.now();
            for (int i = 0; i < activity.events.size(); i++) {
                // A result of zero or less means today is not after the event date; the first such
                // entry in list order wins, so it is the earliest upcoming one only if the events
                // arrive sorted by date.
                if (today.compareTo(Utils.getLocalDate(activity.events.get(i).getDate())) <= 0) {
                    activity.todayIndex = i;
                    break;
                }
            }
            // The list and views are touched on the UI thread, whatever thread updateEvents was
            // called from.
            activity.runOnUiThread(new SearchResultsRunnable(activity, DEFAULT_INDEX));
        } else {
            activity.runOnUiThread(new SearchRunnable(activity, 1));
        }
}

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 120 with RESULT_OK is handled here; any other result goes only to
        // super.
        if (requestCode == 120 && resultCode == RESULT_OK) {
            // The static flag on EventDetailsActivity decides whether the result counts as a
            // deletion or carries an edited event back.
            if (EventDetailsActivity.isFirstCreate) {
                removeSelectedEvent();
            } else if (data != null) {
                // The edited event comes back as a Serializable extra under event_details and
                // replaces the entry at selectedPosition.
                Event event = (Event) data.getSerializableExtra("event_details");
                events.set(selectedPosition, event);
                if (adapter != null) {
                    adapter.setItems(events);
                    adapter.notifyItemRangeChanged(0, events.size());
                }
            }
        }
    }

    @Override
    public final void onEditEvent(Event event) {
        // Replaces the entry at selectedPosition with the edited event, then rebinds the whole
        // list.
        events.set(selectedPosition, event);
        if (adapter != null) {
            adapter.setItems(events);
            adapter.notifyItemRangeChanged(0, events.size());
        }
    }

    @Override
    public final void onDeleteEvent(Event event) {
        // The event argument is not used; the removal goes by selectedPosition.
        removeSelectedEvent();
    }

}
