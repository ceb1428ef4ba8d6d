/*
 * Keeps typed references to the after-call screen's views: a nested binding for its ad container,
 * and the tabs with their pager. All fields are final and are set once by the constructor, in
 * argument order.
 */
package androidx.core;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of after_call_activity_after_call: content is the ad container, callStatus the call type,
 * callInfo the duration.
 */
public final class AfterCallActivityAfterCallBinding {
    public final ConstraintLayout rootLayout;
    public final LayoutAdContainerBinding content;
    public final ShapeableImageView appIcon;
    public final ImageView callButton;
    public final TabLayout tabs;
    public final TextView callStatus;
    public final TextView callInfo;
    public final TextView time;
    public final ViewPager2 pager;

    /**
     * callStatus, callInfo and time are three TextViews in a row, so a swap compiles silently. The
     * adContainer argument is stored as content. Nothing is null-checked.
     */
    public AfterCallActivityAfterCallBinding(ConstraintLayout root, LayoutAdContainerBinding adContainer, ShapeableImageView appIcon, ImageView callButton, TabLayout tabs,
            TextView callStatus, TextView callInfo, TextView time, ViewPager2 pager) {
        this.rootLayout = root;
        this.content = adContainer;
        this.appIcon = appIcon;
        this.callButton = callButton;
        this.tabs = tabs;
        this.callStatus = callStatus;
        this.callInfo = callInfo;
        this.time = time;
        this.pager = pager;
    }
}
