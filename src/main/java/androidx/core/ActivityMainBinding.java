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
    public final DrawerLayout v;
    public final FloatingActionButton a;
    public final RecyclerView b;
    public final CalendarView c;
    public final DrawerLayout d;
    public final RelativeLayout e;
    public final RecyclerView f;
    public final ImageView g;
    public final ImageView h;
    public final ImageView i;
    public final TextView j;
    public final LinearLayout k;
    public final NavigationView l;
    public final LinearLayout m;
    public final TextView n;
    public final View o;
    public final TextView p;
    public final TextView q;
    public final TextView r;
    public final TextView s;
    public final TextView t;
    public final TextView u;

    public ActivityMainBinding(DrawerLayout root, FloatingActionButton addEvent, RecyclerView allEventListView, CalendarView calendarViewNew,
            DrawerLayout drawerLayout, RelativeLayout emptyView, RecyclerView eventListView, ImageView ivHamburger,
            ImageView ivNoAds, ImageView ivSearch, TextView monthTitle, LinearLayout monthTitleMain,
            NavigationView navView, LinearLayout todayDateMain, TextView txtTodayDate, View viewDivider,
            TextView weekText1, TextView weekText2, TextView weekText3, TextView weekText4, TextView weekText5,
            TextView weekText6) {
        this.v = root;
        this.a = addEvent;
        this.b = allEventListView;
        this.c = calendarViewNew;
        this.d = drawerLayout;
        this.e = emptyView;
        this.f = eventListView;
        this.g = ivHamburger;
        this.h = ivNoAds;
        this.i = ivSearch;
        this.j = monthTitle;
        this.k = monthTitleMain;
        this.l = navView;
        this.m = todayDateMain;
        this.n = txtTodayDate;
        this.o = viewDivider;
        this.p = weekText1;
        this.q = weekText2;
        this.r = weekText3;
        this.s = weekText4;
        this.t = weekText5;
        this.u = weekText6;
    }
}
