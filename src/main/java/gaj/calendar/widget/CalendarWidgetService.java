package gaj.calendar.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import androidx.core.kv;

/**
 * Supplies the grid adapter for each distinct service intent.
 */
public class CalendarWidgetService extends RemoteViewsService {
    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new kv(getApplicationContext(), intent);
    }
}
