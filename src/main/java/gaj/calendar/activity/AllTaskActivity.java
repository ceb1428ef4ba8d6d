/*
 * Shows every stored task in one scrolling list that is grouped into sections, and moves tasks
 * between those sections as they are pinned, completed, edited, added or deleted. The list model
 * is taskList, which mixes String section headers with Event rows. Pinned events go to the top
 * without a header, and then come Upcoming, Overdue and Completed groups. onCreate binds the views
 * and starts a background load. refreshList builds the adapter and opens a bottom sheet for an
 * event named in a notification. onBottomClick and onActivityResult then edit taskList in place.
 * Both of those need selectedPosition to point at the Event the user acted on.
 */
package gaj.calendar.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.ActivityTaskBinding;
import androidx.core.AddTaskClickListener;
import androidx.core.BaseActivity;
import androidx.core.ClickHandler;
import androidx.core.CountryTaskAdapter;
import androidx.core.DeleteTaskClickListener;
import androidx.core.LayoutAdContainerBinding;
import androidx.core.LoadTasksRunnable;
import androidx.core.PurchaseAndDrawerClickListener;
import androidx.core.TaskClickListener;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import gaj.calendar.R;
import gaj.calendar.calendarview.CalendarAppUtils;
import gaj.calendar.model.Event;
import gaj.calendar.utils.AppUtils;
import gaj.calendar.utils.BottomSheetFragment;
import gaj.calendar.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A task-list screen that receives row taps through TaskClickListener and bottom-sheet actions
 * through BottomSheetFragment.BottomListener. It keeps the list model in public fields so that
 * helper classes created here, such as the click listeners and the loading runnable, can receive
 * this activity.
 */
public class AllTaskActivity extends BaseActivity implements TaskClickListener, BottomSheetFragment.BottomListener {
    /**
     * A raw list in display order. Each String entry is a section header, and each Event entry is
     * a task row that belongs to the nearest header above it. Pinned events are placed before the
     * first header. Code that reads it casts each entry after an instanceof check, or assumes the
     * entry at selectedPosition is an Event.
     */
    public ArrayList taskList = new ArrayList<>();
    /**
     * Stays null until refreshList runs with a non-empty taskList. That is why most edits either
     * notify it or, when it is still null, call refreshList so that it gets built.
     */
    public CountryTaskAdapter adapter;
    public ActivityTaskBinding binding;
    /**
     * A scratch copy of all stored events. It is reloaded only for request code 111, so that a
     * newly added task can be matched to its stored copy and take its id.
     */
    public final ArrayList allEvents = new ArrayList<>();
    /**
     * The taskList index of the Event the user is working on. It starts at -1. refreshList sets it
     * for a notification match, and onBottomClick and onActivityResult read it as an Event index,
     * so it must be valid before those run.
     */
    public int selectedPosition = -1;
    /**
     * The event id read from the "noty_id" extra in onCreate. It keeps -1 when the extra is
     * absent, and refreshList compares it with each Event's id to decide whether to open a bottom
     * sheet.
     */
    public int notificationId = -1;
    /**
     * Set in onCreate when another task in the system was started from the main or language
     * screen. onBackPressed uses it to choose between a normal back and an explicit return to
     * MainActivity.
     */
    public boolean openedFromMain = false;

    /**
     * Calls super first, then loads the banner when the flag is true, or hides the banner
     * container so that no empty ad space stays on screen.
     */
    @Override
    public final void onAdStateChanged(boolean hasFocus) {
        super.onAdStateChanged(hasFocus);
        if (hasFocus) loadBannerAd();
        else findViewById(R.id.banner_ad_container).setVisibility(View.GONE);
    }

    /**
     * Removes the Event at selectedPosition, and also removes the header above it when that header
     * would be left with nothing under it. Example: in ["Upcoming", e1, "Completed", e2] with
     * selectedPosition 1, both neighbours are headers, so e1 and then "Upcoming" are removed,
     * leaving ["Completed", e2]. With selectedPosition 3, the row is last and follows a header, so
     * e2 and then "Completed" are removed.
     */
    public final void removeSelectedItem() {
        // The position != 0 test comes first so that get(selectedPosition - 1) is never called
        // with index -1.
        boolean isPreviousTitle = selectedPosition != 0 && (taskList.get(selectedPosition - 1) instanceof String);
        // True only when at least two entries follow the selected row and the next one is a
        // header. For the next-to-last row this is false, so that row falls to the single-removal
        // branch below.
        boolean isNextTitle = selectedPosition < (taskList.size() - 2) && (taskList.get(selectedPosition + 1) instanceof String);
        // The row is removed before the header. After that removal the header is still at
        // selectedPosition - 1, so the second call removes the header and not some other entry.
        if (isPreviousTitle && isNextTitle) {
            taskList.remove(selectedPosition);
            taskList.remove(selectedPosition - 1);
        } else {
            // Any row that is not last, and that is not sandwiched between headers, is removed
            // alone, and its header stays.
            if (selectedPosition != taskList.size() - 1) {
                taskList.remove(selectedPosition);
            } else {
                // For the last row, a header directly above it would become a trailing empty
                // section, so the header is dropped too.
                if (isPreviousTitle) {
                    taskList.remove(selectedPosition);
                    taskList.remove(selectedPosition - 1);
                } else {
                    taskList.remove(selectedPosition);
                }
            }
        }
    }

    /**
     * Shows either the empty-state text or a newly built adapter over taskList. When a
     * notification id matches an Event, it also selects that Event and opens its bottom sheet.
     * Many edit paths call it when adapter is still null.
     */
    public final void refreshList() {
        // Returns without touching any view when AppUtils reports that this context is no longer
        // active.
        if (!AppUtils.isContextActive(AllTaskActivity.this)) {
            return;
        }
        // A null or empty list hides the progress bar and the recycler and shows the no-data text,
        // and no adapter is created.
        if (taskList == null || taskList.size() == 0) {
            ((ProgressBar) binding.progress).setVisibility(View.GONE);
            ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
            ((TextView) binding.tvNoData).setVisibility(View.VISIBLE);
        } else {
            // A new adapter is built on every call over the same taskList instance, so later edits
            // to taskList followed by a notify call are reflected without rebuilding it.
            adapter = new CountryTaskAdapter(AllTaskActivity.this, taskList, 1);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(AllTaskActivity.this);
            // Row taps are routed back to this activity through TaskClickListener.
            adapter.listener = this;
            ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
            ((RecyclerView) binding.recyclerView).setAdapter(adapter);
            // Scans for the Event whose id equals notificationId. With the default -1, an Event
            // shows a sheet only when its own id is -1.
            for (int i = 0; i < taskList.size(); i++) {
                if (taskList.get(i) instanceof Event) {
                    Event event = (Event) taskList.get(i);
                    // On a match, selectedPosition is recorded before the sheet is shown, so that
                    // the sheet's later onBottomClick acts on this row.
                    if (event.getEventId() == notificationId) {
                        selectedPosition = i;
                        BottomSheetFragment bottomSheetFragment = BottomSheetFragment.newInstance(event);
                        bottomSheetFragment.setListener(this);
                        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
                        // Stops at the first match, so at most one bottom sheet opens per refresh.
                        break;
                    }
                }
            }
            ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
            ((ProgressBar) binding.progress).setVisibility(View.GONE);
            ((TextView) binding.tvNoData).setVisibility(View.GONE);
        }
    }

    /**
     * Handles two results. 130 returns an edited task that must be updated or moved. 111 returns a
     * newly created task that must be inserted under the right header. Other codes, and any result
     * other than RESULT_OK, are ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 130 is the request code used by the edit action in onBottomClick. The returned event
        // replaces the row at selectedPosition, so selectedPosition must still be valid at this
        // point.
        if (requestCode == 130 && resultCode == RESULT_OK) {
            if (data != null) {
                // "duplicate" holds the returned event's current type code. Each branch below
                // compares it with the code of the section the event now belongs to: 0 completed,
                // 1 upcoming, 2 overdue, 3 pinned. A match means the row stays where it is.
                Event event = (Event) data.getSerializableExtra("event_details");
                int duplicate = event.getType();
                // The edited event is written over the old row first, so that in-place branches
                // only need to notify, and move branches remove the already-updated entry.
                taskList.set(selectedPosition, event);
                // Incomplete events are placed by start time and pin flag. Completed events go to
                // the final else branch.
                if (!event.getComplete()) {
                    Date currentTime = Calendar.getInstance().getTime();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(event.getEventStartTime());
                    Date eventTime = calendar.getTime();
                    DateUtils.isToday(calendar.getTimeInMillis());
                    // A start time earlier than now puts the event in the overdue section, even
                    // when it is pinned, because this check comes before the pin check.
                    if (eventTime.before(currentTime)) {
                        // The event already has the overdue code, so only its row is redrawn.
                        if ((duplicate == 2)) {
                            taskList.set(selectedPosition, event);
                            if ((adapter != null)) {
                                adapter.notifyItemChanged(selectedPosition);
                            }
                        }if ((duplicate != 2)) {
                            // The event is moving into overdue. It is retyped and then removed by
                            // the same header-aware logic as removeSelectedItem, repeated here
                            // inline.
                            event.setTaskType(2 );
                            boolean isPreviousTitle = selectedPosition != 0 && (taskList.get(selectedPosition - 1) instanceof String);
                            boolean isNextTitle = selectedPosition < (taskList.size() - 2) && (taskList.get(selectedPosition + 1) instanceof String);
                            if (isPreviousTitle && isNextTitle) {
                                taskList.remove(selectedPosition);
                                taskList.remove(selectedPosition - 1);
                            } else {
                                if (selectedPosition != taskList.size() - 1) {
                                    taskList.remove(selectedPosition);
                                } else {
                                    if (isPreviousTitle) {
                                        taskList.remove(selectedPosition);
                                        taskList.remove(selectedPosition - 1);
                                    } else {
                                        taskList.remove(selectedPosition);
                                    }
                                }
                            }
                            // Inserts the event directly below an existing Overdue header, matched
                            // case-insensitively against the localized string.
                            boolean isDateExists = false;
                            for (int i = 0; i < taskList.size(); i++) {
                                if (taskList.get(i) instanceof String) {
                                    String tabName = String.valueOf(taskList.get(i));
                                    if (tabName.equalsIgnoreCase(getString(R.string.overdue))) {
                                        isDateExists = true;
                                        taskList.add(i + 1, event);
                                        break;
                                    }
                                }
                            }
                            // When there is no Overdue header, one is created just before the
                            // Completed header, so that completed tasks stay last. Example:
                            // ["Upcoming", e1, "Completed", e2] becomes ["Upcoming", e1,
                            // "Overdue", ev, "Completed", e2]. When there is no Completed header
                            // either, header and event are appended.
                            if (!isDateExists) {
                                boolean isAlreadyExist = false;
                                int dataSetChangedPos = 0;
                                for (int i = 0; i < taskList.size(); i++) {
                                    if (taskList.get(i) instanceof String) {
                                        String tab = (String) taskList.get(i);
                                        if (tab.equalsIgnoreCase(getString(R.string.completed))) {
                                            isAlreadyExist = true;
                                            dataSetChangedPos = i;
                                            break;
                                        }
                                    }
                                }
                                if (isAlreadyExist) {
                                    taskList.add(dataSetChangedPos, getString(R.string.overdue));
                                    taskList.add(dataSetChangedPos + 1, event);
                                } else {
                                    taskList.add(getString(R.string.overdue));
                                    taskList.add(event);
                                }
                            }
                            // Removal and insertion shift indices, so the whole list is rebound
                            // instead of single items.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else if (event.getPin()) {
                        // Not yet pinned-typed: the event is retyped as 3, removed from its
                        // section, and inserted at index 0 with no header.
                        if ((duplicate != 3)) {
                            event.setTaskType(3);
                            boolean isPreviousTitle = selectedPosition != 0 && (taskList.get(selectedPosition - 1) instanceof String);
                            boolean isNextTitle = selectedPosition < (taskList.size() - 2) && (taskList.get(selectedPosition + 1) instanceof String);
                            if (isPreviousTitle && isNextTitle) {
                                taskList.remove(selectedPosition);
                                taskList.remove(selectedPosition - 1);
                            } else {
                                if (selectedPosition != taskList.size() - 1) {
                                    taskList.remove(selectedPosition);
                                } else {
                                    if (isPreviousTitle) {
                                        taskList.remove(selectedPosition);
                                        taskList.remove(selectedPosition - 1);
                                    } else {
                                        taskList.remove(selectedPosition);
                                    }
                                }
                            }
                            taskList.add(0, event);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            taskList.set(selectedPosition, event);
                            if ((adapter != null)) {
                                adapter.notifyItemChanged(selectedPosition);
                            }
                        }
                    } else {
                        // Already upcoming-typed, so it is redrawn in place. The following if is
                        // then false, so nothing moves.
                        if ((duplicate == 1)) {
                            taskList.set(selectedPosition, event);
                            if ((adapter != null)) {
                                adapter.notifyItemChanged(selectedPosition);
                            }
                        }
                        if ((duplicate != 1)) {
                            event.setTaskType(1);
                            boolean isPreviousTitle = selectedPosition != 0 && (taskList.get(selectedPosition - 1) instanceof String);
                            boolean isNextTitle = selectedPosition < (taskList.size() - 2) && (taskList.get(selectedPosition + 1) instanceof String);
                            if (isPreviousTitle && isNextTitle) {
                                taskList.remove(selectedPosition);
                                taskList.remove(selectedPosition - 1);
                            } else {
                                if (selectedPosition != taskList.size() - 1) {
                                    taskList.remove(selectedPosition);
                                } else {
                                    if (isPreviousTitle) {
                                        taskList.remove(selectedPosition);
                                        taskList.remove(selectedPosition - 1);
                                    } else {
                                        taskList.remove(selectedPosition);
                                    }
                                }
                            }
                            // Puts the event directly under an existing Upcoming header. Any
                            // exception raised while scanning is printed and the scan goes on.
                            boolean isUpcomingExist = false;
                            for (int i = 0; i < taskList.size(); i++) {
                                try {
                                    if (taskList.get(i) instanceof String) {
                                        String tab = String.valueOf(taskList.get(i));
                                        if (tab.equalsIgnoreCase(getString(R.string.upcoming))) {
                                            isUpcomingExist = true;
                                            taskList.add(i + 1, event);
                                            break;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // When there is no Upcoming header, one is inserted before the first
                            // header of any kind, so that Upcoming comes ahead of Overdue and
                            // Completed but after pinned rows at the top.
                            if (!isUpcomingExist) {
                                boolean isAlreadyExist = false;
                                int dataSetChangePos = 0;
                                for (int i = 0; i < taskList.size(); i++) {
                                    if (taskList.get(i) instanceof String) {
                                        isAlreadyExist = true;
                                        dataSetChangePos = i;
                                        break;
                                    }
                                }
                                // When no adapter exists yet, refreshList builds one. Otherwise
                                // the full list is rebound, and the check at the end of the branch
                                // notifies it again.
                                if (isAlreadyExist) {
                                    taskList.add(dataSetChangePos, getString(R.string.upcoming));
                                    taskList.add(dataSetChangePos + 1, event);
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        refreshList();
                                    }
                                } else {
                                    taskList.add(getString(R.string.upcoming));
                                    taskList.add(event);
                                }
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    if ((duplicate == 0)) {
                        taskList.set(selectedPosition, event);
                        if ((adapter != null)) {
                            adapter.notifyItemChanged(selectedPosition);
                        }
                    }if ((duplicate != 0)) {
                        event.setTaskType(0);
                        boolean isPreviousTitle = selectedPosition != 0 && (taskList.get(selectedPosition - 1) instanceof String);
                        boolean isNextTitle = selectedPosition < (taskList.size() - 2) && (taskList.get(selectedPosition + 1) instanceof String);
                        if (isPreviousTitle && isNextTitle) {
                            taskList.remove(selectedPosition);
                            taskList.remove(selectedPosition - 1);
                        } else {
                            if (selectedPosition != taskList.size() - 1) {
                                taskList.remove(selectedPosition);
                            } else {
                                if (isPreviousTitle) {
                                    taskList.remove(selectedPosition);
                                    taskList.remove(selectedPosition - 1);
                                } else {
                                    taskList.remove(selectedPosition);
                                }
                            }
                        }
                        boolean isAlreadyExist = false;
                        int dataSetChangePos = 0;
                        for (int i = 0; i < taskList.size(); i++) {
                            if (taskList.get(i) instanceof String) {
                                String tab = (String) taskList.get(i);
                                if (tab.equalsIgnoreCase(getString(R.string.completed))) {
                                    isAlreadyExist = true;
                                    dataSetChangePos = i;
                                    break;
                                }
                            }
                        }
                        // The event becomes the first row under an existing Completed header. When
                        // there is none, the header and event are appended at the end, which keeps
                        // Completed as the last section.
                        if (isAlreadyExist) {
                            taskList.add(dataSetChangePos + 1, event);
                        } else {
                            taskList.add(getString(R.string.completed));
                            taskList.add(event);
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // Runs after every branch. After a move, selectedPosition still holds the old
                // index, so this rebinds whatever row now sits there.
                if (adapter != null) {
                    adapter.notifyItemChanged(selectedPosition);
                }
            }
        }
        // Handles a newly created task. The returned event is matched with its stored copy so that
        // it gets the stored event id before it is inserted.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            if (data != null) {
                Event event = (Event) data.getSerializableExtra("event_details");
                allEvents.clear();
                // Reloads every stored event through Utils.getAllEventListDao so that the search
                // below sees the newly saved record.
                allEvents.addAll(Utils.getAllEventListDao(AllTaskActivity.this));
                for (int i = 0; i < allEvents.size(); i++) {
                    Event event1 = (Event) allEvents.get(i);
                    // A stored event counts as the same task when the name matches
                    // case-insensitively and the start time and type are equal. Only the first
                    // match is used, because of the break at the end of this block.
                    if (event1.getEventname().equalsIgnoreCase(event.getEventname()) && event1.getEventStartTime() == event.getEventStartTime() && event1.getType() == event.getType()) {
                        event.setEventId(event1.getEventId());
                        Date currentDate = Calendar.getInstance().getTime();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(event.getEventStartTime());
                        Date startDate = calendar.getTime();
                        DateUtils.isToday(calendar.getTimeInMillis());
                        // A start time before now puts the new task in Overdue. Otherwise the pin
                        // flag decides between the top of the list and Upcoming.
                        if (startDate.before(currentDate)) {
                            event.setTaskType(2);
                            // With existing entries the task goes under an existing header where
                            // possible. An empty or null list takes the else branch, which starts
                            // it with a new Overdue header.
                            if (taskList != null && taskList.size() != 0) {
                                boolean isOverdueExist = false;
                                for (int j = 0; j < taskList.size(); j++) {
                                    if (taskList.get(j) instanceof String) {
                                        String overdue = String.valueOf(taskList.get(j));
                                        if (overdue.equalsIgnoreCase(getString(R.string.overdue))) {
                                            isOverdueExist = true;
                                            taskList.add(j + 1, event);
                                            if (adapter != null) {
                                                adapter.notifyDataSetChanged();
                                            } else {
                                                refreshList();
                                            }
                                            break;
                                        }
                                    }
                                }
                                // This break leaves the outer loop over allEvents, because the
                                // task has already been inserted under the existing Overdue
                                // header.
                                if (isOverdueExist) {
                                    break;
                                }
                                // No Overdue header yet: a new header and the task are inserted
                                // before the Completed header, or appended when there is no
                                // Completed header.
                                boolean isAlreadyExist = false;
                                int dataSetChangePos = 0;
                                for (int i1 = 0; i1 < taskList.size(); i1++) {
                                    if (taskList.get(i1) instanceof String) {
                                        String tab = (String) taskList.get(i1);
                                        if (tab.equalsIgnoreCase(getString(R.string.completed))) {
                                            isAlreadyExist = true;
                                            dataSetChangePos = i1;
                                            break;
                                        }
                                    }
                                }
                                if (isAlreadyExist) {
                                    taskList.add(dataSetChangePos, getString(R.string.overdue));
                                    taskList.add(dataSetChangePos + 1, event);
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        refreshList();
                                    }
                                } else {
                                    taskList.add(getString(R.string.overdue));
                                    taskList.add(event);
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        refreshList();
                                    }
                                }
                            } else {
                                taskList.add(getString(R.string.overdue));
                                taskList.add(event);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    refreshList();
                                }
                            }
                        } else if (event.getPin()) {
                            event.setTaskType(3);
                            taskList.add(0, event);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                refreshList();
                            }
                        } else {
                            event.setTaskType(1);
                            if (taskList != null && taskList.size() != 0) {
                                boolean isUpcomingExist = false;
                                for (int j = 0; j < taskList.size(); j++) {
                                    if (taskList.get(j) instanceof String) {
                                        String upcomming = String.valueOf(taskList.get(j));
                                        if (upcomming.equalsIgnoreCase(getString(R.string.upcoming))) {
                                            isUpcomingExist = true;
                                            taskList.add(j + 1, event);
                                            if (adapter != null) {
                                                adapter.notifyDataSetChanged();
                                            } else {
                                                refreshList();
                                            }
                                            break;
                                        }
                                    }
                                }
                                // Leaves the outer allEvents loop once the task sits under the
                                // existing Upcoming header.
                                if (isUpcomingExist) {
                                    break;
                                }
                                boolean isAlreadyExist = false;
                                int dataSetChangePos = 0;
                                for (int i1 = 0; i1 < taskList.size(); i1++) {
                                    if (taskList.get(i1) instanceof String) {
                                        isAlreadyExist = true;
                                        dataSetChangePos = i1;
                                        break;
                                    }
                                }
                                if (isAlreadyExist) {
                                    taskList.add(dataSetChangePos, getString(R.string.upcoming));
                                    taskList.add(dataSetChangePos + 1, event);
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        refreshList();
                                    }
                                } else {
                                    taskList.add(getString(R.string.upcoming));
                                    taskList.add(event);
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        refreshList();
                                    }
                                }
                            } else {
                                taskList.add(getString(R.string.upcoming));
                                taskList.add(event);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    refreshList();
                                }
                            }
                        }
                        // Stops after the first matching stored event, so one result adds at most
                        // one row.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Pops back normally when the main flow is already running. Otherwise it opens MainActivity
     * and finishes this screen, so back never leaves the app with no main screen.
     */
    @Override
    public final void onBackPressed() {
        if (openedFromMain) {
            super.onBackPressed();
        } else {
            Intent mainIntent = new Intent(AllTaskActivity.this, MainActivity.class);
            // SINGLE_TOP reuses a MainActivity already on top instead of stacking a second copy.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mainIntent);
            finish();
        }
    }

    /**
     * Applies one bottom-sheet action to the Event at selectedPosition. Pin and done move the row
     * and then persist it, edit opens the editor for result 130, and delete asks for confirmation.
     * "Pin" is compared as a literal, while the other actions compare against localized strings.
     */
    @Override
    public final void onBottomClick(String type, Event event) {
        if (type.equalsIgnoreCase("Pin")) {
            // Only the pin flag is copied from the sheet's event onto the list's own Event object,
            // which is then moved and saved.
            Event event2 = (Event) taskList.get(selectedPosition);
            event2.setPin(event.getPin());
            // A newly pinned, incomplete task moves to the top, except when its type is 0, in
            // which case it is only redrawn in place.
            if (!event2.getComplete() && event2.getPin()) {
                if (event2.getType() != 0) {
                    event2.setTaskType(3);
                    removeSelectedItem();
                    taskList.add(0, event2);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    taskList.set(selectedPosition, event2);
                    if ((adapter != null)) {
                        adapter.notifyItemChanged(selectedPosition);
                    }
                }
            } else if (event2.getComplete() && event2.getPin()) {
                taskList.set(selectedPosition, event2);
                if ((adapter != null)) {
                    adapter.notifyItemChanged(selectedPosition);
                }
            } else if (!event2.getPin()) {
                taskList.remove(selectedPosition);
                Date currentDate = Calendar.getInstance().getTime();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(event2.getEventStartTime());
                Date selectedDate = calendar.getTime();
                DateUtils.isToday(calendar.getTimeInMillis());
                // A past start time sends the unpinned task to Overdue, under an existing header
                // or under a new header placed before Completed.
                if (selectedDate.before(currentDate)) {
                    event2.setTaskType(2);
                    if (taskList != null && taskList.size() != 0) {
                        boolean isOverdueAvailable = false;
                        for (int i = 0; i < taskList.size(); i++) {
                            if (taskList.get(i) instanceof String) {
                                String overDue = String.valueOf(taskList.get(i));
                                if (overDue.equalsIgnoreCase(getString(R.string.overdue))) {
                                    isOverdueAvailable = true;
                                    taskList.add(i + 1, event2);
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        refreshList();
                                    }
                                    break;
                                }
                            }
                        }
                        if (!isOverdueAvailable) {
                            boolean isAvil = false;
                            //to check overdue added before completed
                            int dataSetChangePos = 0;
                            for (int z = 0; z < taskList.size(); z++) {
                                if (taskList.get(z) instanceof String) {
                                    String tab = (String) taskList.get(z);
                                    if (tab.equalsIgnoreCase(getString(R.string.completed))) {
                                        isAvil = true;
                                        dataSetChangePos = z;
                                        break;
                                    }
                                }
                            }
                            if (isAvil) {
                                taskList.add(dataSetChangePos, getString(R.string.overdue));
                                taskList.add(dataSetChangePos + 1, event2);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    refreshList();
                                }
                            } else {
                                taskList.add(getString(R.string.overdue));
                                taskList.add(event2);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    refreshList();
                                }
                            }
                        }
                    } else {
                        // The list became empty after the removal, so it restarts with an Overdue
                        // header.
                        taskList.add(getString(R.string.overdue));
                        taskList.add(event2);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            refreshList();
                        }
                    }
                } else {
                    if (event2.getPin()) {
                        event2.setTaskType(3);
                        taskList.add(0, event2);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            refreshList();
                        }
                    } else {
                        // A future unpinned task goes under an existing Upcoming header, or else
                        // under a new Upcoming header created before the first header.
                        event2.setTaskType(1);
                        if (taskList != null && taskList.size() != 0) {
                            boolean isUpcomingAvailable = false;
                            for (int i = 0; i < taskList.size(); i++) {
                                if (taskList.get(i) instanceof String) {
                                    String overDue = String.valueOf(taskList.get(i));
                                    if (overDue.equalsIgnoreCase(getString(R.string.upcoming))) {
                                        isUpcomingAvailable = true;
                                        taskList.add(i + 1, event2);
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            refreshList();
                                        }
                                        break;
                                    }
                                }
                            }
                            if (!isUpcomingAvailable) {
                                boolean isAvil = false;
                                // the Upcoming section goes before the first header
                                int dataSetChangePos = 0;
                                for (int z = 0; z < taskList.size(); z++) {
                                    if (taskList.get(z) instanceof String) {
                                        isAvil = true;
                                        dataSetChangePos = z;
                                        break;
                                    }
                                }
                                if (isAvil) {
                                    taskList.add(dataSetChangePos, getString(R.string.upcoming));
                                    taskList.add(dataSetChangePos + 1, event2);
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        refreshList();
                                    }
                                } else {
                                    taskList.add(getString(R.string.upcoming));
                                    taskList.add(event2);
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        refreshList();
                                    }
                                }
                            }
                        } else {
                            // The list became empty after the removal, so it restarts with an
                            // Upcoming header.
                            taskList.add(getString(R.string.upcoming));
                            taskList.add(event2);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                refreshList();
                            }
                        }
                    }
                }
            }
            // Saves the updated event through Utils.addUpdateDeleteEvent with mode 2, the same
            // call the done action makes.
            Utils.addUpdateDeleteEvent(AllTaskActivity.this, event2, 2);
        } else if (type.equalsIgnoreCase(getString(R.string.done))) {
            Event event2 = (Event) taskList.get(selectedPosition);
            // Copies only the completion flag from the sheet's event onto the list's own Event.
            event2.setComplete(event.getComplete());
            if (event.getComplete()) {
                // The Completed section takes type 0, and removeSelectedItem also drops the old
                // header if the task was the last entry in its section.
                event2.setTaskType(0);
                removeSelectedItem();
                if (taskList != null && taskList.size() != 0) {
                    boolean isAvil = false;
                    // add under an existing Completed header if there is one
                    for (int z = 0; z < taskList.size(); z++) {
                        if (taskList.get(z) instanceof String) {
                            String tab = String.valueOf(taskList.get(z));
                            if (tab.equalsIgnoreCase(getString(R.string.completed))) {
                                isAvil = true;
                                taskList.add(z + 1, event2);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    refreshList();
                                }
                                break;
                            }
                        }
                    }
                    // No Completed header exists, so one is appended with the task, which keeps
                    // Completed at the end of the list.
                    if (!isAvil) {
                        taskList.add(getString(R.string.completed));
                        taskList.add(event2);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            refreshList();
                        }
                    }
                } else {
                    // The removal left the list empty, so the Completed section becomes the whole
                    // list.
                    taskList.add(getString(R.string.completed));
                    taskList.add(event2);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        refreshList();
                    }
                }
            } else {
                removeSelectedItem();
                if (event2.getPin()) {
                    event2.setTaskType(3);
                    taskList.add(0, event2);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        refreshList();
                    }
                } else {
                    // change this task state
                    Date currentDate = Calendar.getInstance().getTime();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(event2.getEventStartTime());
                    Date eventSelctedDate = calendar.getTime();
                    boolean isSelectedToday = DateUtils.isToday(calendar.getTimeInMillis());
                    if (isSelectedToday) {
                    }
                    // A past start time makes the task overdue. It is inserted under Overdue, or
                    // under a new Overdue header placed at the Completed header's index so that it
                    // lands just before Completed.
                    if (eventSelctedDate.before(currentDate)) {
                        event2.setTaskType(2);
                        if (taskList != null && taskList.size() != 0) {
                            boolean isOverdueAvailable = false;
                            for (int i = 0; i < taskList.size(); i++) {
                                if (taskList.get(i) instanceof String) {
                                    String overdue = String.valueOf(taskList.get(i));
                                    if (overdue.equalsIgnoreCase(getString(R.string.overdue))) {
                                        isOverdueAvailable = true;
                                        taskList.add(i + 1, event2);
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            refreshList();
                                        }
                                        break;
                                    }
                                }
                            }
                            if (!isOverdueAvailable) {
                                boolean isCompletedAvailable = false;
                                for (int i = 0; i < taskList.size(); i++) {
                                    if (taskList.get(i) instanceof String) {
                                        String comp = (String) taskList.get(i);
                                        if (comp.equalsIgnoreCase(getString(R.string.completed))) {
                                            isCompletedAvailable = true;
                                            // Adding the header at index i pushes Completed down
                                            // by one, so the task at i + 1 lands between the new
                                            // Overdue header and Completed.
                                            taskList.add(i, getString(R.string.overdue));
                                            taskList.add(i + 1, event2);
                                            if (adapter != null) {
                                                adapter.notifyDataSetChanged();
                                            } else {
                                                refreshList();
                                            }
                                            break;
                                        }
                                    }
                                }
                                // With neither an Overdue nor a Completed header, both entries are
                                // appended at the end.
                                if (!isCompletedAvailable) {
                                    taskList.add(getString(R.string.overdue));
                                    taskList.add(event2);
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        refreshList();
                                    }
                                }
                            }
                        } else {
                            // The removal left the list empty, so it restarts with an Overdue
                            // header.
                            taskList.add(getString(R.string.overdue));
                            taskList.add(event2);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                refreshList();
                            }
                        }
                    } else if (event2.getPin()) {
                        event2.setTaskType(3);
                        taskList.add(0, event2);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            refreshList();
                        }
                    } else {
                        // A future unpinned task returns to Upcoming. That header, when it must be
                        // created, goes before the first existing header.
                        event2.setTaskType(1);
                        boolean isUpcommingAvailable = false;
                        if (taskList != null && taskList.size() != 0) {
                            for (int i = 0; i < taskList.size(); i++) {
                                if (taskList.get(i) instanceof String) {
                                    String overdue = String.valueOf(taskList.get(i));
                                    if (overdue.equalsIgnoreCase(getString(R.string.upcoming))) {
                                        isUpcommingAvailable = true;
                                        taskList.add(i + 1, event2);
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            refreshList();
                                        }
                                        break;
                                    }
                                }
                            }
                            if (!isUpcommingAvailable) {
                                boolean isHeaderAvailable = false;
                                // The first header found receives the new Upcoming header at its
                                // own index, which places Upcoming ahead of Overdue and Completed.
                                for (int i = 0; i < taskList.size(); i++) {
                                    if (taskList.get(i) instanceof String) {
                                        isHeaderAvailable = true;
                                        taskList.add(i, getString(R.string.upcoming));
                                        taskList.add(i + 1, event2);
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            refreshList();
                                        }
                                        break;
                                    }
                                }
                                // No headers remain at all, so Upcoming is appended after any
                                // pinned rows.
                                if (!isHeaderAvailable) {
                                    taskList.add(getString(R.string.upcoming));
                                    taskList.add(event2);
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        refreshList();
                                    }
                                }
                            }
                        } else {
                            // The removal left the list empty, so it restarts with an Upcoming
                            // header.
                            taskList.add(getString(R.string.upcoming));
                            taskList.add(event2);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                refreshList();
                            }
                        }
                    }
                }
            }
            // Saves the new completion state and task type with the same mode 2 call as the pin
            // action.
            Utils.addUpdateDeleteEvent(AllTaskActivity.this, event2, 2);
        } else if (type.equalsIgnoreCase(getString(R.string.edit))) {
            // Sends the selected Event to EditTasksActivity under "event_details". Request code
            // 130 routes the edited result to the first branch of onActivityResult, which reuses
            // selectedPosition.
            Intent edit = new Intent(AllTaskActivity.this, EditTasksActivity.class);
            edit.putExtra("event_details", (Event) taskList.get(selectedPosition));
            startActivityForResult(edit, 130);
        } else if (type.equalsIgnoreCase(getString(R.string.delete))) {
            // Deletion is confirmed in a dialog first. The event and the dialog are handed to
            // DeleteTaskClickListener, and this method does not change taskList here.
            Event event2 = (Event) taskList.get(selectedPosition);
            Dialog dialog = new Dialog(AllTaskActivity.this);
            // A transparent window background lets the dialog layout's own shape show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.dialog_delete);
            // Back press and outside touches do not close the dialog, so it ends only through its
            // two buttons.
            dialog.setCancelable(false);
            TextView action_delete = (TextView) dialog.findViewById(R.id.actionDelete);
            TextView delete_descriprion = (TextView) dialog.findViewById(R.id.deleteDescription);
            delete_descriprion.setText(getString(R.string.delete_confirmation_task));
            TextView action_cancel = (TextView) dialog.findViewById(R.id.actionCancel);
            action_cancel.setOnClickListener(new ClickHandler(this, 1, dialog));
            action_delete.setOnClickListener(new DeleteTaskClickListener(AllTaskActivity.this, event2, dialog, 1));
            dialog.show();
            // The window size is set after show(), so the dialog spans the screen width and wraps
            // its content height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Binds the layout, reads the notification id, styles the add button, starts the background
     * task load and works out how back navigation should behave. If any required view is missing,
     * it throws instead of running with partial bindings.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View root = layoutInflater.inflate(R.layout.activity_task, null, false);
        // bind the layout's views; the id of the first missing one is reported
        int missingId = R.id.addEvent;
        // Each lookup is preceded by an update to missingId, so when a lookup returns null, the
        // exception at the end names that exact view.
        FloatingActionButton addEvent = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.addEvent);
        if (addEvent != null) {
            missingId = R.id.banner_ad_container;
            View bannerAdContainer = ViewBindings.findChildViewById(root, R.id.banner_ad_container);
            if (bannerAdContainer != null) {
                LayoutAdContainerBinding bannerAd = LayoutAdContainerBinding.bind(bannerAdContainer);
                missingId = R.id.ivBack;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(root, R.id.ivBack);
                if (ivBack != null) {
                    missingId = R.id.progress;
                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress);
                    if (progress != null) {
                        missingId = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view);
                        if (recyclerView != null) {
                            missingId = R.id.tvNoData;
                            TextView tvNoData = (TextView) ViewBindings.findChildViewById(root, R.id.tvNoData);
                            if (tvNoData != null) {
                                missingId = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tvTitle);
                                if (tvTitle != null) {
                                    missingId = R.id.viewDivider;
                                    View viewDivider = ViewBindings.findChildViewById(root, R.id.viewDivider);
                                    if (viewDivider != null) {
                                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                                        // The binding is built only after all eight child views
                                        // are found. The root is cast to ConstraintLayout and
                                        // becomes the content view.
                                        binding = new ActivityTaskBinding(rootLayout, addEvent, bannerAd, ivBack, progress, recyclerView, tvNoData, tvTitle, viewDivider);
                                        setContentView(rootLayout);
                                        Bundle dashboardBundle = new Bundle();
                                        dashboardBundle.putString("event_from", "AllTaskActivity");
                                        dashboardBundle.putSerializable("event_details", "open class");
                                        if (getIntent() != null) {
                                            // Defaults to -1 when the extra is absent. refreshList
                                            // later uses it to auto-open one task's bottom sheet.
                                            notificationId = getIntent().getIntExtra("noty_id", -1);
                                        }
                                        ((ImageView) binding.ivBack).setOnClickListener(new PurchaseAndDrawerClickListener(this, 0));
                                        // The add button's tint and ripple both take the color
                                        // from CalendarAppUtils.handleCalendarColor.
                                        ViewCompat.setBackgroundTintList((FloatingActionButton) binding.addEvent, ColorStateList.valueOf(CalendarAppUtils.handleCalendarColor(AllTaskActivity.this, false)));
                                        ((FloatingActionButton) binding.addEvent).setRippleColor(CalendarAppUtils.handleCalendarColor(AllTaskActivity.this, false));
                                        ((ProgressBar) binding.progress).setVisibility(View.VISIBLE);
                                        ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
                                        ((TextView) binding.tvNoData).setVisibility(View.GONE);
                                        ((FloatingActionButton) binding.addEvent).setOnClickListener(new AddTaskClickListener(7, this));
                                        // Loading runs on a separate thread started by
                                        // LoadTasksRunnable. Until refreshList swaps the views,
                                        // only the progress bar shows, because the list and the
                                        // empty text are hidden on the lines above.
                                        new Thread(new LoadTasksRunnable(this, 0)).start();
                                        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                                        // check whether the main or language screen is already running in a task
                                        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(Integer.MAX_VALUE);
                                        // Checks the base activity of each running task, and sets
                                        // openedFromMain when any of them is MainActivity or
                                        // SelectLanguagesActivity of this app. The flag is never
                                        // reset to false here.
                                        for (int i = 0; i < taskInfo.size(); i++) {
                                            String activityName = taskInfo.get(i).baseActivity.toShortString();
                                            if (activityName.contains("gaj.calendar/gaj.calendar.activity.MainActivity")||activityName.contains("gaj.calendar/gaj.calendar.language.SelectLanguagesActivity"))
                                            {
                                                openedFromMain = true;
                                            }
                                        }
                                        // Returning here skips the exception below, which is
                                        // reached only when some view lookup fails.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Fails fast with the resource name of the first missing view, taken from missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
