/*
 * Shows the alert-time choice screen. onCreate inflates the layout, looks up each required child
 * view one at a time and builds an AlertCountryGuideBinding from them. It then attaches an
 * AlertsClickListener to each clickable view, and throws a NullPointerException naming the first
 * view that is absent. onAdStateChanged shows or hides the banner ad, and canScheduleAlarms
 * reports whether exact alarms may be set on this device.
 */
package gaj.calendar.activity;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.AlertCountryGuideBinding;
import androidx.core.AlertsClickListener;
import androidx.core.BaseActivity;
import androidx.core.LayoutAdContainerBinding;
import androidx.viewbinding.ViewBindings;

import gaj.calendar.R;

public class AlertsActivity extends BaseActivity {
    public AlertCountryGuideBinding binding;

    @Override 
    public final void onAdStateChanged(boolean enabled) {
        super.onAdStateChanged(enabled);
        if (enabled) {
            loadBannerAd();
        } else {
            findViewById(R.id.banner_ad_container).setVisibility(View.GONE);
        }
    }

    /**
     * Returns a boxed Boolean. On API level 31 and above it asks
     * AlarmManager.canScheduleExactAlarms, which reflects whether the exact-alarm permission is
     * granted. On older levels it returns TRUE, because that permission does not exist there.
     */
    public final Boolean canScheduleAlarms() {
        AlarmManager systemService = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= 31) {
            return systemService.canScheduleExactAlarms();
        }
        return Boolean.TRUE;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is inflated without a parent. Its root is later cast to ConstraintLayout for
        // the binding, which throws ClassCastException if the layout's root has another type.
        View rootView = getLayoutInflater().inflate(R.layout.activity_alert, null, false);
        // missingId always holds the ID of the view being looked up, so the exception at the end names the
        // first one that was missing.
        int missingId = R.id.banner_ad_container;
        // Each lookup runs only after the previous one succeeded. Any null falls straight through
        // to the throw at the bottom without setting the content view.
        View bannerView = ViewBindings.findChildViewById(rootView, R.id.banner_ad_container);
        if (bannerView != null) {
            // The banner container is bound as its own nested LayoutAdContainerBinding before the
            // remaining views are checked.
            LayoutAdContainerBinding bannerBinding = LayoutAdContainerBinding.bind(bannerView);
            missingId = R.id.be410Min;
            TextView be410Min = (TextView) ViewBindings.findChildViewById(rootView, R.id.be410Min);
            if (be410Min != null) {
                missingId = R.id.be415Min;
                TextView be415Min = (TextView) ViewBindings.findChildViewById(rootView, R.id.be415Min);
                if (be415Min != null) {
                    missingId = R.id.be41Day;
                    TextView be41Day = (TextView) ViewBindings.findChildViewById(rootView, R.id.be41Day);
                    if (be41Day != null) {
                        missingId = R.id.be41Hour;
                        TextView be41Hour = (TextView) ViewBindings.findChildViewById(rootView, R.id.be41Hour);
                        if (be41Hour != null) {
                            missingId = R.id.be430Min;
                            TextView be430Min = (TextView) ViewBindings.findChildViewById(rootView, R.id.be430Min);
                            if (be430Min != null) {
                                missingId = R.id.be45Min;
                                TextView be45Min = (TextView) ViewBindings.findChildViewById(rootView, R.id.be45Min);
                                if (be45Min != null) {
                                    missingId = R.id.custom;
                                    TextView custom = (TextView) ViewBindings.findChildViewById(rootView, R.id.custom);
                                    if (custom != null) {
                                        missingId = R.id.ivBack;
                                        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
                                        if (ivBack != null) {
                                            missingId = R.id.lSecond;
                                            ConstraintLayout lSecond = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.lSecond);
                                            if (lSecond != null) {
                                                missingId = R.id.none;
                                                TextView none = (TextView) ViewBindings.findChildViewById(rootView, R.id.none);
                                                if (none != null) {
                                                    missingId = R.id.timeOfEvent;
                                                    TextView timeOfEvent = (TextView) ViewBindings.findChildViewById(rootView, R.id.timeOfEvent);
                                                    if (timeOfEvent != null) {
                                                        missingId = R.id.tvTitle;
                                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                        if (tvTitle != null) {
                                                            missingId = R.id.viewDivider;
                                                            View divider = ViewBindings.findChildViewById(rootView, R.id.viewDivider);
                                                            if (divider != null) {
                                                                // The binding receives, in this order, the root, the
                                                                // nested banner binding, the thirteen looked-up
                                                                // views and the integer 2.
                                                                AlertCountryGuideBinding created = new AlertCountryGuideBinding((ConstraintLayout) rootView, bannerBinding, be410Min, be415Min, be41Day, be41Hour, be430Min, be45Min, custom, ivBack, lSecond, none, timeOfEvent, tvTitle, divider, 2);
                                                                // The content view is set only after every lookup
                                                                // has succeeded. binding is assigned right after,
                                                                // before any listener below reads its fields.
                                                                setContentView(rootView);
                                                                this.binding = created;
                                                                // Each AlertsClickListener gets a distinct index from 0 to 9, one per
                                                                // clickable view.
                                                                ivBack.setOnClickListener(new AlertsClickListener(this, 1));
                                                                ((TextView) this.binding.l).setOnClickListener(new AlertsClickListener(this, 2));
                                                                ((TextView) this.binding.m).setOnClickListener(new AlertsClickListener(this, 3));
                                                                ((TextView) this.binding.h).setOnClickListener(new AlertsClickListener(this, 4));
                                                                ((TextView) this.binding.c).setOnClickListener(new AlertsClickListener(this, 5));
                                                                ((TextView) this.binding.d).setOnClickListener(new AlertsClickListener(this, 6));
                                                                ((TextView) this.binding.g).setOnClickListener(new AlertsClickListener(this, 7));
                                                                ((TextView) this.binding.e).setOnClickListener(new AlertsClickListener(this, 8));
                                                                ((TextView) this.binding.i).setOnClickListener(new AlertsClickListener(this, 9));
                                                                ((TextView) this.binding.f).setOnClickListener(new AlertsClickListener(this, 0));
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into the
        // resource's full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
