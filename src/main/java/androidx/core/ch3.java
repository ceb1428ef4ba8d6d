/*
 * Buys plans from the store and records which one is owned. The constructor stores the billing
 * preferences in the static h and registers the instance in jp3.w, so jp3.z can read ownership
 * without a reference. e(activity) starts the purchase flow; the store answers through
 * onPurchasesUpdated, which writes the plan to h and then reports the outcome to the callback e.
 */
package androidx.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;

import gaj.calendar.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The ad plugin's billing manager: the store's products (d), the purchase (e(activity) for the
 * lifetime plan, the subscriptions through b), and the owned plan in the billing preferences h
 * (no_ads, is_sub, sub_type). e is told whether a purchase went through.
 */
public final class ch3 implements BillingClient.PurchasesUpdatedListener {
    public static final jp3 f = jp3.w;
    public static SharedPreferences h;
    public final BillingClient b = new BillingClient(this);
    public final List<pf3> d = new ArrayList<>();
    public Function1 e;
    private final Context context;

    public ch3(Context context) {
        this.context = context.getApplicationContext();
        // h is static and replaced by each new instance; until one is built it stays null, which
        // makes jp3.z report no plan.
        h = this.context.getSharedPreferences("billing_prefs", 0);
        f.x = this;
    }

    /** The store's product with this id, or null. */
    public pf3 a(String productId) {
        // A linear search over the products the store returned; with an empty list every lookup
        // gives null.
        for (pf3 product : d) {
            if (productId.equals(product.c)) {
                return product;
            }
        }
        return null;
    }

    /** Buys the lifetime plan (no_ads). */
    public void e(Activity activity) {
        un0 params = new un0();
        params.H = a("no_ads");
        params.I = "no_ads";
        b.launchBillingFlow(activity, new vp(xn8.q(params.d())));
    }

    public void c(String message, boolean success) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Keeps the plan that was bought: no_ads for the lifetime plan, otherwise the subscription's id. */
    @Override
    public void onPurchasesUpdated(int responseCode, vp params) {
        boolean bought = responseCode == BillingClient.OK;
        if (bought) {
            // Only the first product of the answer is read, and its H product id wins over the
            // bare id I.
            un0 product = (un0) params.products.get(0);
            String plan = product.H != null ? product.H.c : product.I;
            if ("no_ads".equals(plan)) {
                h.edit().putBoolean("no_ads", true).apply();
            } else {
                h.edit().putBoolean("is_sub", true).putString("sub_type", plan).apply();
            }
        } else {
            c(context.getString(R.string.billing_unavailable), false);
        }
        if (e != null) {
            e.invoke(bought);
        }
    }
}
