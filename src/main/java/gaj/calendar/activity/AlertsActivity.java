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

/**
 * Screen listing the alert choices; each option is a TextView with its own click listener, and
 * inflation fails at once if any expected view is absent from the layout.
 */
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
     * From API 31 on, exact alarms can be refused by the system, so only there does the answer
     * come from AlarmManager; older versions always report true.
     */
    public final Boolean canScheduleAlarms() {
        // "alarm" is the value of Context.ALARM_SERVICE.
        AlarmManager systemService = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= 31) {
            return systemService.canScheduleExactAlarms();
        }
        return Boolean.TRUE;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent; setContentView attaches the root further down.
        View inflate = getLayoutInflater().inflate(R.layout.activity_alert, null, false);
        // i always holds the ID of the view being looked up, so the exception at the end names the
        // first one that was missing.
        int i = R.id.banner_ad_container;
        View bannerView = ViewBindings.findChildViewById(inflate, R.id.banner_ad_container);
        if (bannerView != null) {
            LayoutAdContainerBinding bannerBinding = LayoutAdContainerBinding.bind(bannerView);
            i = R.id.be410Min;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.be410Min);
            if (textView != null) {
                i = R.id.be415Min;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.be415Min);
                if (textView2 != null) {
                    i = R.id.be41Day;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.be41Day);
                    if (textView3 != null) {
                        i = R.id.be41Hour;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.be41Hour);
                        if (textView4 != null) {
                            i = R.id.be430Min;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.be430Min);
                            if (textView5 != null) {
                                i = R.id.be45Min;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.be45Min);
                                if (textView6 != null) {
                                    i = R.id.custom;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.custom);
                                    if (textView7 != null) {
                                        i = R.id.ivBack;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBack);
                                        if (imageView != null) {
                                            i = R.id.lSecond;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.lSecond);
                                            if (constraintLayout != null) {
                                                i = R.id.none;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.none);
                                                if (textView8 != null) {
                                                    i = R.id.timeOfEvent;
                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.timeOfEvent);
                                                    if (textView9 != null) {
                                                        i = R.id.tvTitle;
                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                                        if (textView10 != null) {
                                                            i = R.id.viewDivider;
                                                            View divider = ViewBindings.findChildViewById(inflate, R.id.viewDivider);
                                                            if (divider != null) {
                                                                // Every lookup succeeded; the binding keeps the
                                                                // views in fields, and the click wiring below reads
                                                                // them back through those fields.
                                                                AlertCountryGuideBinding created = new AlertCountryGuideBinding((ConstraintLayout) inflate, bannerBinding, textView, textView2, textView3, textView4, textView5, textView6, textView7, imageView, constraintLayout, textView8, textView9, textView10, divider, 2);
                                                                setContentView(inflate);
                                                                this.binding = created;
                                                                // Each AlertsClickListener gets a distinct index from 0 to 9, one per
                                                                // clickable view.
                                                                imageView.setOnClickListener(new AlertsClickListener(this, 1));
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
        // Reached only when a lookup returned null; getResourceName turns i into a readable
        // package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
