/*
 * Keeps typed references to the yearly screen's views: the drawer, the navigation view, the
 * header, the buttons and the year list. Every field is final and is set once by the constructor
 * from its arguments, taken in order.
 */
package androidx.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

/** View binding of activity_yearly (YearlyActivity). */
public final class ActivityYearlyBinding {
    /**
     * rootView and drawerLayout are both DrawerLayouts from separate arguments, root and
     * drawerLayout; they are one view only if the same object is passed twice.
     */
    public final DrawerLayout rootView;
    public final FloatingActionButton addEvent;
    public final DrawerLayout drawerLayout;
    public final ImageView ivBack;
    public final ImageView ivHamburger;
    public final ImageView ivSearch;
    public final NavigationView navView;
    public final LinearLayout todayDateMain;
    public final TextView tvTitle;
    public final TextView txtTodayDate;
    public final View viewDivider;
    public final RecyclerView yearListView;

    /**
     * Three ImageViews come one after another (ivBack, ivHamburger, ivSearch), so swapping them
     * compiles but wires the wrong buttons. Nothing is null-checked.
     */
    public ActivityYearlyBinding(DrawerLayout root, FloatingActionButton addEvent, DrawerLayout drawerLayout, ImageView ivBack,
            ImageView ivHamburger, ImageView ivSearch, NavigationView navView, LinearLayout todayDateMain,
            TextView tvTitle, TextView txtTodayDate, View viewDivider, RecyclerView yearListView) {
        this.rootView = root;
        this.addEvent = addEvent;
        this.drawerLayout = drawerLayout;
        this.ivBack = ivBack;
        this.ivHamburger = ivHamburger;
        this.ivSearch = ivSearch;
        this.navView = navView;
        this.todayDateMain = todayDateMain;
        this.tvTitle = tvTitle;
        this.txtTodayDate = txtTodayDate;
        this.viewDivider = viewDivider;
        this.yearListView = yearListView;
    }
}
