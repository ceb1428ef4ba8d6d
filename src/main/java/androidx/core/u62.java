/*
 * Data-set observer whose reaction to change or invalidation is chosen by a: 0 acts on a
 * ListPopupWindow, 1 on an nf0, and any other value on a TabLayout.
 */
package androidx.core;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.tabs.TabLayout;

public final class u62 extends DataSetObserver {
    public u62(int actionType, Object target) {
        super();
        this.a = actionType;
        this.b = target;
    }

    public final int a;

    public final Object b;

    @Override
    public final void onChanged() {
        switch(this.a) {
            case 0: {
                // The popup is re-shown only if f0 reports that it is already showing, so a hidden
                // popup stays hidden.
                if(((ListPopupWindow)this.b).f0.isShowing()) {
                    ((ListPopupWindow)this.b).show();
                }

                return;
            }
            // w is set before notifying, so code reacting to the notification sees the updated
            // flag; invalidation clears it the same way.
            case 1: {
                ((nf0)this.b).w = true;
                ((nf0)this.b).notifyDataSetChanged();
                return;
            }
            // Every value other than 0 and 1 lands here and treats b as a TabLayout; both
            // callbacks call i().
            default: {
                ((TabLayout)this.b).i();
            }
        }
    }

    @Override
    public final void onInvalidated() {
        switch(this.a) {
            case 0: {
                ((ListPopupWindow)this.b).dismiss();
                return;
            }
            case 1: {
                ((nf0)this.b).w = false;
                ((nf0)this.b).notifyDataSetInvalidated();
                return;
            }
            default: {
                ((TabLayout)this.b).i();
            }
        }
    }
}
