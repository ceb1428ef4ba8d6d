/*
 * Keeps typed references to the subscription screen's views so code reaches them without lookups.
 * The screen has four plans: lifetime, monthly, quarterly and yearly. Each plan has a container, a
 * divider, a check box image, and price, subtitle and title texts. The screen also holds the
 * shared back, policy, terms and purchase views. Every field is final and is set once by the
 * constructor, which copies its arguments in order.
 */
package androidx.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of activity_inapp_subscription (InAppSubscriptionActivity). */
public final class ActivityInappSubscriptionBinding {
    /**
     * Root of the layout, taken from the constructor's root argument.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView aivBack;
    public final ConstraintLayout clLifetime;
    public final ConstraintLayout clMonthly;
    public final ConstraintLayout clQuarterly;
    public final ConstraintLayout clYearly;
    public final View dividerLifetime;
    public final View dividerMonthly;
    public final View dividerPolicyTerms;
    public final View dividerQuarterly;
    public final View dividerYearly;
    /**
     * One check box image per plan, in the order lifetime, monthly, quarterly, yearly.
     */
    public final ImageView ivLifetimeCheckBox;
    public final ImageView ivMonthlyCheckBox;
    public final ImageView ivQuarterlyCheckBox;
    public final ImageView ivYearlyCheckBox;
    /**
     * Only the lifetime plan has an offer text; the other plans have just price, subtitle and
     * title texts.
     */
    public final TextView tvLifetimeOffer;
    public final TextView tvLifetimePrice;
    public final TextView tvLifetimeSubTitle;
    public final TextView tvLifetimeTitle;
    public final TextView tvMonthlyPrice;
    public final TextView tvMonthlySubTitle;
    public final TextView tvMonthlyTitle;
    public final TextView tvPolicy;
    public final TextView tvPurchase;
    public final TextView tvQuarterlyPrice;
    public final TextView tvQuarterlySubTitle;
    public final TextView tvQuarterlyTitle;
    public final TextView tvTerms;
    public final TextView tvYearlyPrice;
    public final TextView tvYearlySubTitle;
    public final TextView tvYearlyTitle;

    /**
     * Arguments are bound purely by position. Many share a type, so swapping two TextViews or two
     * Views still compiles but wires the wrong view into a field; keep the argument order matched
     * to the field list. No argument is checked, so a null passed in stays null in its field.
     */
    public ActivityInappSubscriptionBinding(ConstraintLayout root, AppCompatImageView aivBack, ConstraintLayout clLifetime, ConstraintLayout clMonthly, ConstraintLayout clQuarterly, ConstraintLayout clYearly, View dividerLifetime, View dividerMonthly, View dividerPolicyTerms, View dividerQuarterly, View dividerYearly, ImageView ivLifetimeCheckBox, ImageView ivMonthlyCheckBox, ImageView ivQuarterlyCheckBox, ImageView ivYearlyCheckBox, TextView tvLifetimeOffer, TextView tvLifetimePrice, TextView tvLifetimeSubTitle, TextView tvLifetimeTitle, TextView tvMonthlyPrice, TextView tvMonthlySubTitle, TextView tvMonthlyTitle, TextView tvPolicy, TextView tvPurchase, TextView tvQuarterlyPrice, TextView tvQuarterlySubTitle, TextView tvQuarterlyTitle, TextView tvTerms, TextView tvYearlyPrice, TextView tvYearlySubTitle, TextView tvYearlyTitle) {
        this.rootLayout = root;
        this.aivBack = aivBack;
        this.clLifetime = clLifetime;
        this.clMonthly = clMonthly;
        this.clQuarterly = clQuarterly;
        this.clYearly = clYearly;
        this.dividerLifetime = dividerLifetime;
        this.dividerMonthly = dividerMonthly;
        this.dividerPolicyTerms = dividerPolicyTerms;
        this.dividerQuarterly = dividerQuarterly;
        this.dividerYearly = dividerYearly;
        this.ivLifetimeCheckBox = ivLifetimeCheckBox;
        this.ivMonthlyCheckBox = ivMonthlyCheckBox;
        this.ivQuarterlyCheckBox = ivQuarterlyCheckBox;
        this.ivYearlyCheckBox = ivYearlyCheckBox;
        this.tvLifetimeOffer = tvLifetimeOffer;
        this.tvLifetimePrice = tvLifetimePrice;
        this.tvLifetimeSubTitle = tvLifetimeSubTitle;
        this.tvLifetimeTitle = tvLifetimeTitle;
        this.tvMonthlyPrice = tvMonthlyPrice;
        this.tvMonthlySubTitle = tvMonthlySubTitle;
        this.tvMonthlyTitle = tvMonthlyTitle;
        this.tvPolicy = tvPolicy;
        this.tvPurchase = tvPurchase;
        this.tvQuarterlyPrice = tvQuarterlyPrice;
        this.tvQuarterlySubTitle = tvQuarterlySubTitle;
        this.tvQuarterlyTitle = tvQuarterlyTitle;
        this.tvTerms = tvTerms;
        this.tvYearlyPrice = tvYearlyPrice;
        this.tvYearlySubTitle = tvYearlySubTitle;
        this.tvYearlyTitle = tvYearlyTitle;
    }
}
