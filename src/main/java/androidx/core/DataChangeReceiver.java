/*
 * Reacts to data broadcasts for screens. Kind 14 refreshes SearchActivity after an update, and
 * kind 13 updates MainActivity on a delete or update broadcast. Every other kind recreates the
 * target Activity whatever the action. On updates, stored events are pruned from the local
 * database table before the screen is refreshed.
 */
package androidx.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import gaj.calendar.ApplicationClass;
import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.SearchActivity;
import gaj.calendar.database.EventDao;
import gaj.calendar.model.Event;
import gaj.calendar.utils.EventUtility;
import gaj.calendar.utils.Utils;

import java.sql.SQLException;

/**
 * Receiver whose behaviour is chosen by kind. The target is cast to a different type for each kind,
 * so a kind paired with a target of another type fails with ClassCastException.
 */
public final class DataChangeReceiver extends BroadcastReceiver {
    // Selects which receiver behaviour onReceive runs.
    public final int kind;
    /**
     * Not final, so the screen can be swapped, but it must match the type that onReceive casts it
     * to for kind.
     */
    public Object target;

    public DataChangeReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 14:
                // Before refreshing the search results, events for which
                // EventUtility.isEventDeleted reports true are removed from the local table.
                if (intent.getAction().equals("com.example.ACTION_DATA_UPDATED")) {
                    try {
                        EventDao eventDao = ApplicationClass.databaseHelper.getEvents();
                        // The index runs downward, so removing an entry never shifts the entries
                        // still to be checked.
                        for (int i = eventDao.getAllEventList().size() - 1; i >= 0; i--) {
                            if (EventUtility.isEventDeleted((SearchActivity) target, eventDao.getAllEventList().get(i).getEventId())) {
                                eventDao.deleteById(eventDao.getAllEventList().get(i).getEventId());
                            }
                        }
                    } catch (SQLException e) {
                        // A database failure is rethrown unchecked, so the refresh below is
                        // skipped and the exception leaves onReceive.
                        throw new RuntimeException(e);
                    }

                    // Reloads data with a SearchDataLoadListener bound to the same screen. The
                    // adapter then gets results at once, so it shows whatever results holds at
                    // this moment.
                    Utils.getAPIData((SearchActivity) target, new SearchDataLoadListener((SearchActivity) target), false);
                    ((SearchActivity) target).adapter.setItems(((SearchActivity) target).results);
                    ((SearchActivity) target).adapter.notifyDataSetChanged();
                }
                // Returning here keeps kind 14 away from the default recreate; with any other
                // action, kind 14 does nothing.
                return;
            case 13:
                // Delete broadcasts carry the removed event as the event_model extra, which is
                // handed straight to the month screen.
                if (intent.getAction().equals("com.example.ACTION_DATA_DELETED")) {
                    // A missing event extra yields null and the broadcast is dropped.
                    Event event = (Event) intent.getSerializableExtra("event_model");
                    if (event != null) {
                        MainActivity.removeEvent((MainActivity) target, event);
                    }
                } else if (intent.getAction().equals("com.example.ACTION_DATA_UPDATED")) {
                    // Same local cleanup as kind 14, followed by refreshCalendarView on the MainActivity
                    // target.
                    try {
                        EventDao eventDao = ApplicationClass.databaseHelper.getEvents();
                        for (int i = eventDao.getAllEventList().size() - 1; i >= 0; i--) {
                            if (EventUtility.isEventDeleted((MainActivity) target, eventDao.getAllEventList().get(i).getEventId())) {
                                eventDao.deleteById(eventDao.getAllEventList().get(i).getEventId());
                            }
                        }
                    } catch (SQLException e) {
                        throw new RuntimeException(e);
                    }

                    ((MainActivity) target).refreshCalendarView();
                }
                // Any other action for kind 13 is ignored, and the return keeps it away from the
                // default recreate.
                return;
            // Every kind without its own case (15, AfterCallActivity) recreates the target screen.
            default: {
                ((Activity) target).recreate();
            }
        }
    }
}
