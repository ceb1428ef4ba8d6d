/*
 * Keeps typed references to the main screen's views: the drawer, the calendar, the event lists,
 * the empty view, the header texts and buttons, the navigation view and six week texts. All fields
 * are final and are filled once by the constructor from its arguments, in order.
 */
package androidx.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import gaj.calendar.calendarview.CalendarView;

/** View binding of activity_main (MainActivity). */
public final class ActivityMainBinding {
    /**
     * rootView and rootLayout are both DrawerLayouts but come from separate arguments, root and
     * drawerLayout; they refer to one view only if the caller passes the same object twice.
     */
    public final DrawerLayout rootView;
    public final FloatingActionButton addEvent;
    public final RecyclerView allEventListView;
    public final CalendarView calendarView;
    public final DrawerLayout rootLayout;
    public final RelativeLayout emptyView;
    public final RecyclerView eventListView;
    public final ImageView ivHamburger;
    public final ImageView ivNoAds;
    public final ImageView ivSearch;
    public final TextView monthTitle;
    public final LinearLayout monthTitleMain;
    public final NavigationView navView;
    public final LinearLayout todayDateMain;
    public final TextView txtTodayDate;
    public final View viewDivider;
    /**
     * weekText1 to weekText6 are kept in numeric order, each from the argument at the same
     * position.
     */
    public final TextView weekText1;
    public final TextView weekText2;
    public final TextView weekText3;
    public final TextView weekText4;
    public final TextView weekText5;
    public final TextView weekText6;

    /**
     * Arguments bind by position, and many share a type, with six TextViews in a row for weekText1
     * to weekText6. A swap therefore compiles silently and wires the wrong view. The
     * calendarViewNew argument lands in calendarView. Nothing is null-checked.
     */
    public ActivityMainBinding(DrawerLayout root, FloatingActionButton addEvent, RecyclerView allEventListView, CalendarView calendarViewNew,
            DrawerLayout drawerLayout, RelativeLayout emptyView, RecyclerView eventListView, ImageView ivHamburger,
            ImageView ivNoAds, ImageView ivSearch, TextView monthTitle, LinearLayout monthTitleMain,
            NavigationView navView, LinearLayout todayDateMain, TextView txtTodayDate, View viewDivider,
            TextView weekText1, TextView weekText2, TextView weekText3, TextView weekText4, TextView weekText5,
            TextView weekText6) {
        this.rootView = root;
        this.addEvent = addEvent;
        this.allEventListView = allEventListView;
        this.calendarView = calendarViewNew;
        this.rootLayout = drawerLayout;
        this.emptyView = emptyView;
        this.eventListView = eventListView;
        this.ivHamburger = ivHamburger;
        this.ivNoAds = ivNoAds;
        this.ivSearch = ivSearch;
        this.monthTitle = monthTitle;
        this.monthTitleMain = monthTitleMain;
        this.navView = navView;
        this.todayDateMain = todayDateMain;
        this.txtTodayDate = txtTodayDate;
        this.viewDivider = viewDivider;
        this.weekText1 = weekText1;
        this.weekText2 = weekText2;
        this.weekText3 = weekText3;
        this.weekText4 = weekText4;
        this.weekText5 = weekText5;
        this.weekText6 = weekText6;
    }
}
