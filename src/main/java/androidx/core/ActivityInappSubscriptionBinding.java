package androidx.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of activity_inapp_subscription (InAppSubscriptionActivity); E is the root. */
public final class ActivityInappSubscriptionBinding {
    public final ConstraintLayout E;
    public final AppCompatImageView a;
    public final ConstraintLayout b;
    public final ConstraintLayout c;
    public final ConstraintLayout d;
    public final ConstraintLayout e;
    public final View f;
    public final View g;
    public final View h;
    public final View i;
    public final View j;
    public final ImageView k;
    public final ImageView l;
    public final ImageView m;
    public final ImageView n;
    public final TextView o;
    public final TextView p;
    public final TextView q;
    public final TextView r;
    public final TextView s;
    public final TextView t;
    public final TextView u;
    public final TextView v;
    public final TextView w;
    public final TextView x;
    public final TextView y;
    public final TextView z;
    public final TextView A;
    public final TextView B;
    public final TextView C;
    public final TextView D;

    public ActivityInappSubscriptionBinding(ConstraintLayout root, AppCompatImageView aivBack, ConstraintLayout clLifetime, ConstraintLayout clMonthly, ConstraintLayout clQuarterly, ConstraintLayout clYearly, View dividerLifetime, View dividerMonthly, View dividerPolicyTerms, View dividerQuarterly, View dividerYearly, ImageView ivLifetimeCheckBox, ImageView ivMonthlyCheckBox, ImageView ivQuarterlyCheckBox, ImageView ivYearlyCheckBox, TextView tvLifetimeOffer, TextView tvLifetimePrice, TextView tvLifetimeSubTitle, TextView tvLifetimeTitle, TextView tvMonthlyPrice, TextView tvMonthlySubTitle, TextView tvMonthlyTitle, TextView tvPolicy, TextView tvPurchase, TextView tvQuarterlyPrice, TextView tvQuarterlySubTitle, TextView tvQuarterlyTitle, TextView tvTerms, TextView tvYearlyPrice, TextView tvYearlySubTitle, TextView tvYearlyTitle) {
        this.E = root;
        this.a = aivBack;
        this.b = clLifetime;
        this.c = clMonthly;
        this.d = clQuarterly;
        this.e = clYearly;
        this.f = dividerLifetime;
        this.g = dividerMonthly;
        this.h = dividerPolicyTerms;
        this.i = dividerQuarterly;
        this.j = dividerYearly;
        this.k = ivLifetimeCheckBox;
        this.l = ivMonthlyCheckBox;
        this.m = ivQuarterlyCheckBox;
        this.n = ivYearlyCheckBox;
        this.o = tvLifetimeOffer;
        this.p = tvLifetimePrice;
        this.q = tvLifetimeSubTitle;
        this.r = tvLifetimeTitle;
        this.s = tvMonthlyPrice;
        this.t = tvMonthlySubTitle;
        this.u = tvMonthlyTitle;
        this.v = tvPolicy;
        this.w = tvPurchase;
        this.x = tvQuarterlyPrice;
        this.y = tvQuarterlySubTitle;
        this.z = tvQuarterlyTitle;
        this.A = tvTerms;
        this.B = tvYearlyPrice;
        this.C = tvYearlySubTitle;
        this.D = tvYearlyTitle;
    }
}
