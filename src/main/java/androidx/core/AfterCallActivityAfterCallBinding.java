package androidx.core;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of after_call_activity_after_call: a the root, b the ad container, c the app icon,
 * d the call-back button, e the tabs, f the call type, g the duration, h the time, i the pager.
 */
public final class AfterCallActivityAfterCallBinding {
    public final ConstraintLayout a;
    public final LayoutAdContainerBinding b;
    public final ShapeableImageView c;
    public final ImageView d;
    public final TabLayout e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final ViewPager2 i;

    public AfterCallActivityAfterCallBinding(ConstraintLayout root, LayoutAdContainerBinding adContainer, ShapeableImageView appIcon, ImageView callButton, TabLayout tabs,
            TextView callStatus, TextView callInfo, TextView time, ViewPager2 pager) {
        this.a = root;
        this.b = adContainer;
        this.c = appIcon;
        this.d = callButton;
        this.e = tabs;
        this.f = callStatus;
        this.g = callInfo;
        this.h = time;
        this.i = pager;
    }
}
