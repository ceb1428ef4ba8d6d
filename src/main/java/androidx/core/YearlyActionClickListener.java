/*
 * Handles clicks for several controls of YearlyActivity, with the action code picking the
 * response. Codes 0 and 1 run a YearlyAction, 2 scrolls to today, 3 toggles the navigation drawer,
 * 4 goes back, 5 opens the no-ads flow and 6 closes the drawer. Any other code opens the
 * first-day-of-week dialog.
 */
package androidx.core;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import gaj.calendar.R;
import gaj.calendar.activity.YearlyActivity;

import java.util.Objects;

public final class YearlyActionClickListener implements View.OnClickListener {
    public final int action;
    public final YearlyActivity activity;

    public YearlyActionClickListener(YearlyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // Codes 0 and 1 differ only in the code passed on to YearlyAction.
                this.activity.runAction(new YearlyAction(0, this.activity));
                return;
            case 1:
                this.activity.runAction(new YearlyAction(1, this.activity));
                return;
            case 2:
                this.activity.scrollToToday(true);
                return;
            case 3:
                // This case looks the drawer up by id, while case 6 and the default use the
                // binding's drawerLayout.
                final DrawerLayout drawerLayout = this.activity.findViewById(R.id.drawer_layout);
                // The drawer at START gravity, the navigation view, closes when open and
                // opens otherwise.
                final View navView = this.activity.binding.navView;
                // A null navView counts as closed, so the drawer is opened.
                if (navView != null && drawerLayout.isDrawerOpen(navView)) {
                    drawerLayout.closeDrawer(GravityCompat.START, true);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
                return;
            case 4:
                this.activity.onBackPressed();
                return;
            case 5:
                final YearlyActivity yearlyActivity = this.activity;
                // A launch intent supplied under NO_ADS_INTENT takes precedence. Otherwise the
                // instance from ch3.f.A(), read under the ch3 class lock, is given the activity,
                // and nothing happens if it is null.
                final Intent intent = (Intent) yearlyActivity.getIntent().getParcelableExtra("NO_ADS_INTENT");
                ch3 billingManager;
                if (intent != null) {
                    yearlyActivity.startActivity(intent);
                } else {
                    synchronized (ch3.class) {
                        billingManager = ch3.f.A();
                    }
                    if (billingManager != null) {
                        billingManager.e(yearlyActivity);
                    }
                }
                return;
            case 6:
                this.activity.binding.drawerLayout.closeDrawer(GravityCompat.START, true);
                return;
            default:
                final YearlyActivity activity = this.activity;
                // The drawer closes without animation before the dialog is built and again with
                // animation after the dialog is shown.
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START, false);
                final Dialog dialog = new Dialog(activity);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.dialog_first_day_of_the_week);
                // The dialog cannot be dismissed by a back press or a touch outside it.
                dialog.setCancelable(false);
                // Code 0 preselects Sunday, 1 Monday and 2 Saturday; any other value leaves no
                // option selected.
                final int weekStartDay = activity.weekStartDay;
                if (weekStartDay != 0) {
                    if (weekStartDay != 1) {
                        if (weekStartDay == 2) {
                            dialog.findViewById(R.id.ivSaturday).setSelected(true);
                        }
                    } else {
                        dialog.findViewById(R.id.ivMonday).setSelected(true);
                    }
                } else {
                    dialog.findViewById(R.id.ivSunday).setSelected(true);
                }
                // The three option listeners carry the same codes used for weekStartDay, and OK
                // uses code 3.
                dialog.findViewById(R.id.ivSunday).setOnClickListener(new WeekStartClickListener(activity, dialog, 0));
                dialog.findViewById(R.id.ivMonday).setOnClickListener(new WeekStartClickListener(activity, dialog, 1));
                dialog.findViewById(R.id.ivSaturday).setOnClickListener(new WeekStartClickListener(activity, dialog, 2));
                final View cancel = dialog.findViewById(R.id.actionCancel);
                // A layout without this view fails here with a NullPointerException rather than
                // later, when its listener is wired.
                Objects.requireNonNull(cancel);
                cancel.setOnClickListener(new DialogAction(dialog, 2));
                final View ok = dialog.findViewById(R.id.actionOk);
                Objects.requireNonNull(ok);
                ok.setOnClickListener(new WeekStartClickListener(activity, dialog, 3));
                dialog.show();
                activity.binding.drawerLayout.closeDrawer(GravityCompat.START, true);
                // Applied after show, this makes the window span the full width and wrap its
                // content height.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
