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
    public final DrawerLayout w;
    public final FloatingActionButton a;
    public final DrawerLayout b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final NavigationView f;
    public final LinearLayout g;
    public final TextView h;
    public final TextView i;
    public final View j;
    public final RecyclerView k;

    public ActivityYearlyBinding(DrawerLayout root, FloatingActionButton addEvent, DrawerLayout drawerLayout, ImageView ivBack,
            ImageView ivHamburger, ImageView ivSearch, NavigationView navView, LinearLayout todayDateMain,
            TextView tvTitle, TextView txtTodayDate, View viewDivider, RecyclerView yearListView) {
        this.w = root;
        this.a = addEvent;
        this.b = drawerLayout;
        this.c = ivBack;
        this.d = ivHamburger;
        this.e = ivSearch;
        this.f = navView;
        this.g = todayDateMain;
        this.h = tvTitle;
        this.i = txtTodayDate;
        this.j = viewDivider;
        this.k = yearListView;
    }
}
