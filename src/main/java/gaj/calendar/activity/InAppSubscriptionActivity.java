/*
 * Shows a screen offering one lifetime purchase and three subscription plans, marks the plan
 * already owned, and fills in each plan's price from objects fetched through ch3.f.A(). onCreate
 * inflates the layout and checks that each required child exists with requireView. It then wraps
 * those views in a binding and picks the starting selection from the SharedPreferences in ch3.h,
 * but only when jp3.z() is true. selectPlan is the one place that changes the selection, and
 * onClick sends taps on the plan rows to it. Both methods share the binding and selectedPlan
 * fields, and onCreate must set binding before either can run.
 */
package gaj.calendar.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.ActivityInappSubscriptionBinding;
import androidx.core.BaseActivity;
import androidx.core.PurchaseAndDrawerClickListener;
import androidx.core.ScreenCallbacks;
import androidx.core.SubscriptionClickListener;
import androidx.core.ch3;
import androidx.core.jp3;
import androidx.core.mf3;
import androidx.core.nf3;
import androidx.core.of3;
import androidx.core.pf3;
import androidx.core.zx1;
import androidx.viewbinding.ViewBindings;


import java.util.List;

import gaj.calendar.R;

/**
 * The activity is its own click listener, so all four plan rows share one onClick.
 */
public final class InAppSubscriptionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used as the index of the first subscription offer and of that offer's first pricing phase,
     * not as a plan choice.
     */
    public static final int DEFAULT_PLAN_INDEX = 0;
    public ActivityInappSubscriptionBinding binding;
    /**
     * Holds one of the four IDs passed to selectPlan. It starts as "no_ads", the same plan
     * onCreate falls back to.
     */
    public String selectedPlan = "no_ads";

    /**
     * The caller must pass a row, the check box inside that row and that plan's ID. For example,
     * passing clYearly, ivYearlyCheckBox and "sub_yearly" leaves only that row and box selected
     * and sets selectedPlan to "sub_yearly".
     */
    public final void selectPlan(ConstraintLayout layout, ImageView iv, String id) {
        selectedPlan = id;
        // Check boxes of the lifetime, monthly, quarterly and yearly plans
        binding.ivLifetimeCheckBox.setSelected(false);
        binding.ivMonthlyCheckBox.setSelected(false);
        binding.ivQuarterlyCheckBox.setSelected(false);
        binding.ivYearlyCheckBox.setSelected(false);

        // Rows of the lifetime, monthly, quarterly and yearly plans
        binding.clLifetime.setSelected(false);
        binding.clMonthly.setSelected(false);
        binding.clQuarterly.setSelected(false);
        binding.clYearly.setSelected(false);

        // This runs after the four resets above. In the other order, the reset would clear the
        // pair just selected.
        iv.setSelected(true);
        layout.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Any view that isn't one of the three subscription rows falls through to the else branch
        // and selects the lifetime plan. That includes clLifetime itself.
        if (v.getId() == R.id.clMonthly) {
            selectPlan(binding.clMonthly, binding.ivMonthlyCheckBox,
                       "sub_monthly");
        } else if (v.getId() == R.id.clQuarterly) {
            selectPlan(binding.clQuarterly, binding.ivQuarterlyCheckBox,
                       "sub_quarterly");
        } else if (v.getId() == R.id.clYearly) {
            selectPlan(binding.clYearly, binding.ivYearlyCheckBox,
                       "sub_yearly");
        } else {
            selectPlan(binding.clLifetime, binding.ivLifetimeCheckBox,
                       "no_ads");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached. The root is attached later by setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_inapp_subscription, null, false);
        // Each lookup throws NullPointerException naming the missing ID. A layout that lacks any
        // of these views fails here instead of at first use.
        AppCompatImageView aivBack = (AppCompatImageView) requireView(root, R.id.aivBack);
        ConstraintLayout clLifetime = (ConstraintLayout) requireView(root, R.id.clLifetime);
        ConstraintLayout clMonthly = (ConstraintLayout) requireView(root, R.id.clMonthly);
        ConstraintLayout clQuarterly = (ConstraintLayout) requireView(root, R.id.clQuarterly);
        ConstraintLayout clYearly = (ConstraintLayout) requireView(root, R.id.clYearly);
        View dividerLifetime = requireView(root, R.id.dividerLifetime);
        View dividerMonthly = requireView(root, R.id.dividerMonthly);
        View dividerPolicyTerms = requireView(root, R.id.dividerPolicyTerms);
        View dividerQuarterly = requireView(root, R.id.dividerQuarterly);
        View dividerYearly = requireView(root, R.id.dividerYearly);
        ImageView ivLifetimeCheckBox = (ImageView) requireView(root, R.id.ivLifetimeCheckBox);
        ImageView ivMonthlyCheckBox = (ImageView) requireView(root, R.id.ivMonthlyCheckBox);
        ImageView ivQuarterlyCheckBox = (ImageView) requireView(root, R.id.ivQuarterlyCheckBox);
        ImageView ivYearlyCheckBox = (ImageView) requireView(root, R.id.ivYearlyCheckBox);
        // These results are dropped. The lookups only make sure mtvTitle, topImg and
        // tvNoAdsContent exist, and those views don't go into the binding.
        requireView(root, R.id.mtvTitle);
        requireView(root, R.id.topImg);
        TextView tvLifetimeOffer = (TextView) requireView(root, R.id.tvLifetimeOffer);
        TextView tvLifetimePrice = (TextView) requireView(root, R.id.tvLifetimePrice);
        TextView tvLifetimeSubTitle = (TextView) requireView(root, R.id.tvLifetimeSubTitle);
        TextView tvLifetimeTitle = (TextView) requireView(root, R.id.tvLifetimeTitle);
        TextView tvMonthlyPrice = (TextView) requireView(root, R.id.tvMonthlyPrice);
        TextView tvMonthlySubTitle = (TextView) requireView(root, R.id.tvMonthlySubTitle);
        TextView tvMonthlyTitle = (TextView) requireView(root, R.id.tvMonthlyTitle);
        requireView(root, R.id.tvNoAdsContent);
        TextView tvPolicy = (TextView) requireView(root, R.id.tvPolicy);
        TextView tvPurchase = (TextView) requireView(root, R.id.tvPurchase);
        TextView tvQuarterlyPrice = (TextView) requireView(root, R.id.tvQuarterlyPrice);
        TextView tvQuarterlySubTitle = (TextView) requireView(root, R.id.tvQuarterlySubTitle);
        TextView tvQuarterlyTitle = (TextView) requireView(root, R.id.tvQuarterlyTitle);
        TextView tvTerms = (TextView) requireView(root, R.id.tvTerms);
        TextView tvYearlyPrice = (TextView) requireView(root, R.id.tvYearlyPrice);
        TextView tvYearlySubTitle = (TextView) requireView(root, R.id.tvYearlySubTitle);
        TextView tvYearlyTitle = (TextView) requireView(root, R.id.tvYearlyTitle);
        // The cast needs the layout's root element to be a ConstraintLayout, or it throws
        // ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        // The arguments must follow the order of the binding constructor's parameters. Two views
        // of the same type in swapped places would still compile but bind the wrong widgets.
        binding = new ActivityInappSubscriptionBinding(rootLayout, aivBack, clLifetime, clMonthly, clQuarterly, clYearly,
                dividerLifetime, dividerMonthly, dividerPolicyTerms, dividerQuarterly, dividerYearly,
                ivLifetimeCheckBox, ivMonthlyCheckBox, ivQuarterlyCheckBox, ivYearlyCheckBox,
                tvLifetimeOffer, tvLifetimePrice, tvLifetimeSubTitle, tvLifetimeTitle,
                tvMonthlyPrice, tvMonthlySubTitle, tvMonthlyTitle, tvPolicy, tvPurchase,
                tvQuarterlyPrice, tvQuarterlySubTitle, tvQuarterlyTitle, tvTerms,
                tvYearlyPrice, tvYearlySubTitle, tvYearlyTitle);
        setContentView(rootLayout);

        jp3 billingHolder = ch3.f;
        ch3 billingManager = billingHolder.A();
        // A() can return null. In that case no ScreenCallbacks is stored in field e, and every
        // later A() call below is null-checked the same way.
        if (billingManager != null) {
            billingManager.e = new ScreenCallbacks(2, this);
        }

        // The "no_ads" flag is tested before "is_sub", so if both are true the lifetime row is
        // marked active. If jp3.z() is false or neither flag is set, the lifetime row is
        // preselected.
        if (jp3.z()) {
            SharedPreferences prefs = ch3.h;
            boolean isLifetime = prefs != null && prefs.getBoolean("no_ads", false);
            if (isLifetime) {
                // Appends a space and the active string to the current title. A title T becomes "T
                // " followed by R.string.active.
                binding.tvLifetimeTitle.setText(
                        new SpannableStringBuilder().append(binding.tvLifetimeTitle.getText())
                                .append(" ").append(getText(R.string.active))
                );
                selectPlan(binding.clLifetime, binding.ivLifetimeCheckBox, "no_ads");
            } else if (ch3.h != null &&
                       ch3.h.getBoolean("is_sub", false)) {

                // A missing key yields "", and the null check below also maps a null to "".
                // Without it, a switch on a null String would throw NullPointerException.
                String subType = ch3.h != null ? ch3.h.getString("sub_type",
                                                                 "")
                                               : "";
                if (subType == null) {
                    subType = "";
                }
                // An unknown plan type leaves every plan unselected
                switch (subType) {
                    case "sub_monthly": {
                        binding.tvMonthlyTitle.setText(
                                new SpannableStringBuilder().append(binding.tvMonthlyTitle.getText())
                                        .append(" ").append(getText(R.string.active))
                        );
                        selectPlan(binding.clMonthly, binding.ivMonthlyCheckBox,
                                   "sub_monthly");
                        break;
                    }
                    case "sub_quarterly": {
                        binding.tvQuarterlyTitle.setText(
                                new SpannableStringBuilder().append(binding.tvQuarterlyTitle.getText())
                                        .append(" ").append(getText(R.string.active))
                        );
                        selectPlan(binding.clQuarterly, binding.ivQuarterlyCheckBox,
                                   "sub_quarterly");
                        break;
                    }
                    case "sub_yearly": {
                        binding.tvYearlyTitle.setText(
                                new SpannableStringBuilder().append(binding.tvYearlyTitle.getText())
                                        .append(" ").append(getText(R.string.active))
                        );
                        selectPlan(binding.clYearly, binding.ivYearlyCheckBox, "sub_yearly");
                        break;
                    }
                    // In this case selectedPlan keeps its initial "no_ads" even though no row is
                    // drawn as selected.
                    default:
                        break;
                }
            } else {
                selectPlan(binding.clLifetime, binding.ivLifetimeCheckBox, "no_ads");
            }
        } else {
            selectPlan(binding.clLifetime, binding.ivLifetimeCheckBox, "no_ads");
        }

        // A() is called again for each product instead of reusing billingManager. Each result is
        // null-checked on its own, so one product's price can load while another's is unavailable.
        ch3 lifetimeManager = billingHolder.A();
        pf3 lifetime = lifetimeManager != null ?
                lifetimeManager.a("no_ads") : null;
        ch3 monthlyManager = billingHolder.A();
        pf3 monthly = monthlyManager != null ?
                monthlyManager.a("sub_monthly") : null;
        ch3 quarterlyManager = billingHolder.A();
        pf3 quarterly = quarterlyManager != null ?
                quarterlyManager.a("sub_quarterly") : null;
        ch3 yearlyManager = billingHolder.A();
        pf3 yearly = yearlyManager != null ?
                yearlyManager.a("sub_yearly") : null;

        mf3 oneTimeOffer;
        String lifetimePrice;
        // The assignments inside the condition run left to right, and each only runs if the link
        // before it is non-null. A null at any step, whether lifetime, lifetime.a() or field a,
        // shows R.string.price_not_available instead.
        if (lifetime == null || (oneTimeOffer = lifetime.a()) == null
                || (lifetimePrice = oneTimeOffer.a) == null) {
            lifetimePrice = getString(R.string.price_not_available);
        }
        binding.tvLifetimePrice.setText(lifetimePrice);

        // Filled by String.format with the price as the first argument and the plan's title as the
        // second.
        String note = getString(R.string.premium_selected_note);

        // Price of the first pricing phase of the first subscription offer
        List<?> monthlyOffers;
        of3 monthlyOffer;
        zx1 monthlyPhases;
        List<?> monthlyPhaseList;
        nf3 monthlyPhase;
        String monthlyPrice;
        // Walks monthly.h, then element 0, then field b, then field a, then element 0 and finally
        // its field a. Any null along the way gives the unavailable text. The casts assume the
        // lists hold of3 and nf3 objects.
        if (monthly == null || (monthlyOffers = monthly.h) == null
                || (monthlyOffer = (of3) monthlyOffers.get(DEFAULT_PLAN_INDEX)) == null
                || (monthlyPhases = monthlyOffer.b) == null
                || (monthlyPhaseList = monthlyPhases.a) == null
                || (monthlyPhase = (nf3) monthlyPhaseList.get(DEFAULT_PLAN_INDEX)) == null
                || (monthlyPrice = monthlyPhase.a) == null) {
            monthlyPrice = getString(R.string.price_not_available);
        }
        binding.tvMonthlyPrice.setText(monthlyPrice);
        String monthlyTitle = getString(R.string.monthly);
        // The same monthlyPrice feeds the subtitle. When the price is unavailable, the note shows
        // the fallback text in the price's place.
        binding.tvMonthlySubTitle.setText(String.format(note, monthlyPrice, monthlyTitle));

        List<?> quarterlyOffers;
        of3 quarterlyOffer;
        zx1 quarterlyPhases;
        List<?> quarterlyPhaseList;
        nf3 quarterlyPhase;
        String quarterlyPrice;
        // The same six-step chain as the monthly plan, applied to the quarterly product.
        if (quarterly == null || (quarterlyOffers = quarterly.h) == null
                || (quarterlyOffer = (of3) quarterlyOffers.get(DEFAULT_PLAN_INDEX)) == null
                || (quarterlyPhases = quarterlyOffer.b) == null
                || (quarterlyPhaseList = quarterlyPhases.a) == null
                || (quarterlyPhase = (nf3) quarterlyPhaseList.get(DEFAULT_PLAN_INDEX)) == null
                || (quarterlyPrice = quarterlyPhase.a) == null) {
            quarterlyPrice = getString(R.string.price_not_available);
        }
        binding.tvQuarterlyPrice.setText(quarterlyPrice);
        String quarterlyTitle = getString(R.string.quarterly);

        binding.tvQuarterlySubTitle.setText(String.format(note, quarterlyPrice, quarterlyTitle));

        List<?> yearlyOffers;
        of3 yearlyOffer;
        zx1 yearlyPhases;
        List<?> yearlyPhaseList;
        nf3 yearlyPhase;
        String yearlyPrice;
        // The same chain again for the yearly product. The unavailable text fills both the price
        // and the subtitle's price slot.
        if (yearly == null || (yearlyOffers = yearly.h) == null
                || (yearlyOffer = (of3) yearlyOffers.get(DEFAULT_PLAN_INDEX)) == null
                || (yearlyPhases = yearlyOffer.b) == null
                || (yearlyPhaseList = yearlyPhases.a) == null
                || (yearlyPhase = (nf3) yearlyPhaseList.get(DEFAULT_PLAN_INDEX)) == null
                || (yearlyPrice = yearlyPhase.a) == null) {
            yearlyPrice = getString(R.string.price_not_available);
        }
        binding.tvYearlyPrice.setText(yearlyPrice);
        String yearlyTitle = getString(R.string.yearly);
        binding.tvYearlySubTitle.setText(String.format(note, yearlyPrice, yearlyTitle));
        // Both lifetime text views are set selected no matter which plan selectPlan chose, so
        // later selectPlan calls never clear them.
        binding.tvLifetimeSubTitle.setSelected(true);
        binding.tvLifetimeOffer.setSelected(true);

        // The int argument tells SubscriptionClickListener which control it serves: 0 for back, 1
        // for policy and 2 for terms.
        binding.aivBack.setOnClickListener(new SubscriptionClickListener(this, 0));
        // Listeners are attached only after the starting selection is set. onClick therefore can't
        // run before binding exists.
        binding.clLifetime.setOnClickListener(this);
        binding.clMonthly.setOnClickListener(this);
        binding.clQuarterly.setOnClickListener(this);
        binding.clYearly.setOnClickListener(this);

        // The purchase button gets its own listener built from this activity, not the shared
        // onClick.
        binding.tvPurchase.setOnClickListener(new PurchaseAndDrawerClickListener(
                this));

        binding.tvPolicy.setOnClickListener(new SubscriptionClickListener(this, 1));

        binding.tvTerms.setOnClickListener(new SubscriptionClickListener(this, 2));
    }

    // Looks up a required child of the inflated layout.
    private static View requireView(View root, int id) {
        // Searches only within root's own view tree. At this point the root is not yet the content
        // view, so findViewById on the activity would not find it.
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            // getResourceName turns the numeric ID into its resource name, so the message names
            // the missing view.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }
}
