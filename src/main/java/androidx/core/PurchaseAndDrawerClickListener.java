/*
 * Handles debounced clicks for three screens, chosen by mode. Mode 0 sends back on
 * AllTaskActivity, and mode 1 starts a subscription purchase on InAppSubscriptionActivity. Any
 * other mode handles YearlyActivity's drawer items by view id. The casts mean target must match
 * the mode, or a ClassCastException follows. The purchase path takes the billing object from the
 * static holder ch3.f and finds the product for the selected plan. It then builds flow parameters
 * from that product's first offer and launches the billing flow, and failures are reported through
 * billing.c with a message.
 */
package androidx.core;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.view.GravityCompat;


import gaj.calendar.R;
import gaj.calendar.activity.AllTaskActivity;
import gaj.calendar.activity.ChooseCountryActivity;
import gaj.calendar.activity.InAppSubscriptionActivity;
import gaj.calendar.activity.MainActivity;
import gaj.calendar.activity.YearlyActivity;
import gaj.calendar.language.SelectLanguagesActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseAndDrawerClickListener extends DebouncedClickBase {


    public final BaseActivity target;
    public final int mode;

    // Constructor
    public PurchaseAndDrawerClickListener(BaseActivity target, int mode) {
        super(2000L);
        this.mode = mode;
        this.target = target;
    }

    // Constructor
    public PurchaseAndDrawerClickListener(InAppSubscriptionActivity activity) {
        // Always selects mode 1, so every click from this constructor takes the purchase path.
        super(1500L);
        this.mode = 1;
        this.target = activity;
    }

    @Override
    public final void onDebouncedClick(View v) {
        BaseActivity holder = this.target;
        // Modes other than 0 and 1 all fall to the drawer branch, so a new mode needs its own case
        // ahead of default.
        switch(this.mode) {
            case 0: {
                ((AllTaskActivity)holder).onBackPressed();
                break;
            }
            case 1: {
                InAppSubscriptionActivity activity = (InAppSubscriptionActivity) holder;
                // ch3.f is static, so every subscription screen reads the same billing holder, and
                // A() is asked for the billing object again in each branch.
                jp3 billingHolder = ch3.f;
                // The "no_ads" plan goes through billing.e instead. Without a billing object the
                // click does nothing.
                if (Intrinsics.areEqual(activity.selectedPlan, "no_ads")) {
                    ch3 billing = billingHolder.A();
                    if (billing != null) {
                        billing.e(activity);
                        return;
                    }

                    return;
                }
                ch3 billing = billingHolder.A();
                // Here too, without a billing object nothing happens and no message is shown.
                if (billing != null) {
                    String type = activity.selectedPlan;
                    // Throws if selectedPlan is null, before the hash check, so everything below
                    // can assume a plan string.
                    Intrinsics.checkNotNullParameter(type, "type");
                    int hashCode = type.hashCode();
                    // Matches the three subscription IDs by hash code, with equals guarding
                    // against collisions. Any other plan gets "Invalid subscription type".
                    if (hashCode != -1172360855 ? (hashCode != 273653242 ? (hashCode == 549762318 && type.equals("sub_monthly")) : type.equals("sub_quarterly")) : type.equals("sub_yearly")) {
                        // Example: sub_quarterly passes the check above, and the loop then
                        // compares it with the c of each product in billing.d.
                        pf3 product = null;
                        // The first product whose c equals the plan wins.
                        for (Object item : billing.d) {
                            if (Intrinsics.areEqual(((pf3) item).c, type)) {
                                product = (pf3) item;
                                break;
                            }
                        }
                        if (product != null) {
                            List offers = product.h;
                            if (offers != null) {
                                // The builder gets the product in H and an offer string in I. When
                                // a() and its b are both non-null, that string is first the offer
                                // id.
                                un0 billingFlow = new un0();
                                billingFlow.H = product;
                                if (product.a() != null) {
                                    product.a().getClass();
                                    String offerId = product.a().b;
                                    if (offerId != null) {
                                        billingFlow.I = offerId;
                                    }
                                }
                                // Only the first offer is used, and an empty offer list makes
                                // get(0) throw IndexOutOfBoundsException.
                                String offerToken = ((of3) offers.get(0)).a;
                                // A non-empty token replaces any offer ID set above. An empty
                                // token throws IllegalArgumentException before a purchase starts.
                                if (!TextUtils.isEmpty(offerToken)) {
                                    billingFlow.I = offerToken;
                                    // xn8.q turns the params from d() into a List, which is copied
                                    // into build.J. build also gets offerConfig as L with b set to
                                    // true before a() produces the flow parameters.
                                    List productParams = xn8.q(billingFlow.d());
                                    sp build = new sp();
                                    up offerConfig = new up();
                                    offerConfig.b = true;
                                    build.L = offerConfig;
                                    build.J = new ArrayList(productParams);
                                    vp flowParams = build.a();
                                    // Opens the purchase flow over the subscription screen; the
                                    // return value of launchBillingFlow is not read here.
                                    billing.b.launchBillingFlow(activity, flowParams);
                                    return;
                                }

                                throw new IllegalArgumentException("offerToken can not be empty");
                            }
                        }

                        // Reached when no product matches or the match has no offer list.
                        billing.c("Subscription not found. Please try again later.", false);
                    } else {
                        billing.c("Invalid subscription type", false);
                    }
                }

            }break;
            default: {
                // A view id matching none of the five items below does nothing.
                int id = v.getId();
                // Every drawer item closes the drawer at its start.
                if (id == R.id.nav_month) {
                    YearlyActivity yearActivity = (YearlyActivity) holder;
                    yearActivity.binding.drawerLayout.closeDrawer(GravityCompat.START, false);

                    // A fresh Calendar supplies the current year and month that the month screen
                    // opens on.
                    Calendar calendar = Calendar.getInstance();
                    calendar.getTimeInMillis();
                    int year = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH counts from zero, so March is 2 and is sent below as 3.
                    int month = calendar.get(Calendar.MONTH);

                    YearPagesAdapter yearAdapter = yearActivity.yearAdapter;
                    int yearPosition = calendar.get(Calendar.YEAR);
                    yearAdapter.getClass();
                    try {
                        yearAdapter.years.indexOf(yearPosition);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    Intent monthly = new Intent(yearActivity, MainActivity.class);
                    monthly.putExtra("select_month", month + 1);
                    monthly.putExtra("select_year", year);
                    // These flags clear the existing task, so MainActivity starts alone in a fresh
                    // task.
                    monthly.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    yearActivity.startActivity(monthly);
                }
                else if (id == R.id.nav_rate) {
                    YearlyActivity yearActivity = (YearlyActivity) holder;

                    yearActivity.binding.drawerLayout.closeDrawer(GravityCompat.START, false);

                    AdsHelper.rateApp(yearActivity);
                }
                else if (id == R.id.nav_select_country) {
                    YearlyActivity activity = (YearlyActivity) holder;
                    activity.binding.drawerLayout.closeDrawer(GravityCompat.START, false);
                    // No flags here, unlike nav_month, so ChooseCountryActivity stacks on the
                    // yearly screen and back returns to it.
                    activity.startActivity(new Intent(activity, ChooseCountryActivity.class));
                }
                else if (id == R.id.nav_privacyPolicy) {
                    YearlyActivity yearActivity = (YearlyActivity) holder;
                    yearActivity.binding.drawerLayout.closeDrawer(GravityCompat.START, false);
                    AdsHelper.openPrivacyPolicy(yearActivity);
                }
                else if (id == R.id.nav_select_language) {
                    YearlyActivity activity = (YearlyActivity) holder;
                    // resultLauncher is read once into a local before the null check.
                    ActivityResultLauncher localResultLauncher = activity.resultLauncher;
                    // Without a result launcher the language screen is not opened, yet the drawer
                    // call still runs, here with true where other items pass false.
                    if (localResultLauncher != null) {
                        localResultLauncher.launch(new Intent(activity, SelectLanguagesActivity.class));
                    }

                    activity.binding.drawerLayout.closeDrawer(GravityCompat.START, true);
                }
                break;
            }
        }
    }
}
