/*
 * List row that inflates item_list_language into itself and exposes clicks as a stream of
 * LanguageOption values, with clickSubject as the emitting end.
 */
package gaj.calendar.language;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.LanguageOption;

import gaj.calendar.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class LanguageListItemView extends ConstraintLayout {

    public final PublishSubject<LanguageOption> clickSubject = PublishSubject.create();
    /**
     * hide() keeps subscribers from casting back to the subject and emitting; they get only values
     * pushed after they subscribe.
     */
    public final Observable<LanguageOption> clickItems = clickSubject.hide();

    public LanguageListItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_list_language, this, true);
    }

    public Observable<LanguageOption> getClickItem() {
        return clickItems;
    }
}
