package androidx.core;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import gaj.calendar.R;
import gaj.calendar.activity.YearlyActivity;

import java.util.Objects;

/**
 * One click listener shared by the yearly screen's controls. The action value picks what a click
 * does, and any unlisted value opens the first-day-of-week dialog.
 */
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
                final int defaultValue = YearlyActivity.DEFAULT_VALUE;
                YearlyActivity activity = this.activity;

                activity.getClass();
                final YearlyAction action = new YearlyAction(0, activity);
                this.activity.runAction(action);
                return;
            case 1:
                final int defaultValue2 = YearlyActivity.DEFAULT_VALUE;
                YearlyActivity activity2 = this.activity;

                activity2.getClass();
                final YearlyAction action2 = new YearlyAction(1, activity2);
                this.activity.runAction(action2);
                return;
            case 2:
                final int defaultValue3 = YearlyActivity.DEFAULT_VALUE;
                this.activity.scrollToToday(true);
                return;
            case 3:
                final int defaultValue4 = YearlyActivity.DEFAULT_VALUE;
                final DrawerLayout drawerLayout = (DrawerLayout) this.activity.findViewById(R.id.drawer_layout);
                // The drawer at START gravity (8388611), the navigation view, closes when open and
                // opens otherwise.
                final View viewE = this.activity.binding.navView;
                if (viewE != null && drawerLayout.isDrawerOpen(viewE)) {
                    drawerLayout.closeDrawer(8388611, true);
                } else {
                    drawerLayout.openDrawer(8388611);
                }
                return;
            case 4:
                final int defaultValue5 = YearlyActivity.DEFAULT_VALUE;
                this.activity.onBackPressed();
                return;
            case 5:
                final YearlyActivity yearlyActivity = this.activity;
                final int defaultValue6 = YearlyActivity.DEFAULT_VALUE;
                // If the starting intent carries NO_ADS_INTENT, that intent is launched. Otherwise
                // the shared billing manager shows the purchase.
                final Intent intent = (Intent) yearlyActivity.getIntent().getParcelableExtra("NO_ADS_INTENT");
                BillingManager billingManager;
                if (intent != null) {
                    yearlyActivity.startActivity(intent);
                } else {
                    // The holder is read under the class lock. A null manager means the click does
                    // nothing.
                    synchronized (BillingManager.class) {
                        billingManager = BillingManager.instanceHolder.get();
                    }
                    if (billingManager != null) {
                        billingManager.showPurchase(yearlyActivity);
                    }
                }
                return;
            case 6:
                this.activity.binding.drawerLayout.closeDrawer(8388611, true);
                return;
            default:
                final YearlyActivity activity5 = this.activity;
                activity5.binding.drawerLayout.closeDrawer(8388611, false);
                final Dialog dialog = new Dialog(activity5);
                // Transparent window background, so only the layout's own drawing shows.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.dialog_first_day_of_the_week);
                // Back presses and outside taps do not close the dialog; only its own buttons act.
                dialog.setCancelable(false);
                final int weekStartDay = activity5.weekStartDay;
                // Marks the current first day: 0 is Sunday, 1 is Monday and 2 is Saturday. Any
                // other value leaves nothing selected.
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
                // Each day button gets the same code used above. OK uses code 3.
                dialog.findViewById(R.id.ivSunday).setOnClickListener(new WeekStartClickListener(activity5, dialog, 0));
                dialog.findViewById(R.id.ivMonday).setOnClickListener(new WeekStartClickListener(activity5, dialog, 1));
                dialog.findViewById(R.id.ivSaturday).setOnClickListener(new WeekStartClickListener(activity5, dialog, 2));
                final View viewFindViewById = dialog.findViewById(R.id.actionCancel);
                Objects.requireNonNull(viewFindViewById);
                viewFindViewById.setOnClickListener(new DialogAction(dialog, 2));
                final View viewFindViewById2 = dialog.findViewById(R.id.actionOk);
                Objects.requireNonNull(viewFindViewById2);
                viewFindViewById2.setOnClickListener(new WeekStartClickListener(activity5, dialog, 3));
                dialog.show();
                activity5.binding.drawerLayout.closeDrawer(8388611, true);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                dialog.getWindow().setLayout(-1, -2);
        }
    }
}
