package gaj.calendar.language;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.wg3;
import androidx.core.wz4;

import gaj.calendar.R;

import io.reactivex.rxjava3.core.Observable;

public final class LanguageListItemView extends ConstraintLayout {

    /**
     * Clicks are pushed into clickSubject. Outside code subscribes through the hidden clickItems
     * stream, so it can observe clicks but cannot emit into them.
     */
    public final wg3 clickSubject = new wg3();
    public final Observable clickItems = clickSubject.hide();

    public LanguageListItemView(Context context) {
        super(context);
        // attachToRoot is true, so the inflated views become children of this view rather than
        // being returned separately.
        LayoutInflater.from(context).inflate(R.layout.item_list_language, this, true);
    }

    public Observable<wz4> getClickItem() {
        return clickItems;
    }
}
