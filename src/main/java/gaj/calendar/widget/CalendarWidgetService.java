/*
 * Hands each bound widget a new CalendarWidgetFactory built from the application context and that
 * widget's service intent.
 */
package gaj.calendar.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import androidx.core.CalendarWidgetFactory;

public class CalendarWidgetService extends RemoteViewsService {
    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new CalendarWidgetFactory(getApplicationContext(), intent);
    }
}
