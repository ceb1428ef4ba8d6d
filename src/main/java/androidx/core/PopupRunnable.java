/*
 * Runnable posted against a ListPopupWindow: mode 1 hides the list selection and relayouts the
 * list, while any other mode reshows the popup when the conditions below hold.
 */
package androidx.core;

import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

public final class PopupRunnable implements Runnable {

    public final int mode;
    public final ListPopupWindow popupWindow;

    public PopupRunnable(ListPopupWindow popupWindow, int mode) {
        this.mode = mode;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 1:
                cs0 list = this.popupWindow.I;
                // Nothing happens while the popup has no list view.
                if (list != null) {
                    list.setListSelectionHidden(true);
                    list.requestLayout();
                    break;
                }
                break;
            default:
                ListPopupWindow listPopupWindow = this.popupWindow;
                View view = listPopupWindow.I;
                // Reshows only when the list is attached, holds more items than it has child views
                // and has no more children than S.
                if (view != null && view.isAttachedToWindow() && listPopupWindow.I.getCount() > listPopupWindow.I.getChildCount() && listPopupWindow.I.getChildCount() <= listPopupWindow.S) {
                    // 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, so the reshown popup does not
                    // interact with the input method.
                    listPopupWindow.f0.setInputMethodMode(2);
                    listPopupWindow.show();
                    break;
                }
                break;
        }
    }
}
