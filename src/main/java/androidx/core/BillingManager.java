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
 * The ad plugin's billing manager: the store's products, the purchase (showPurchase(activity) for the
 * lifetime plan, the subscriptions through billingClient), and the owned plan in billingPrefs
 * (no_ads, is_sub, sub_type). purchaseCallback is told whether a purchase went through.
 */
public final class BillingManager implements BillingClient.PurchasesUpdatedListener {
    public static final BillingInstanceHolder instanceHolder = BillingInstanceHolder.INSTANCE;
    public static SharedPreferences billingPrefs;
    public final BillingClient billingClient = new BillingClient(this);
    public final List<pf3> products = new ArrayList<>();
    public Function1 purchaseCallback;
    private final Context context;

    public BillingManager(Context context) {
        this.context = context.getApplicationContext();
        billingPrefs = this.context.getSharedPreferences("billing_prefs", 0);
        instanceHolder.manager = this;
    }

    /** The store's product with this id, or null. */
    public pf3 findProduct(String productId) {
        for (pf3 product : products) {
            if (productId.equals(product.c)) {
                return product;
            }
        }
        return null;
    }

    /** Buys the lifetime plan (no_ads). */
    public void showPurchase(Activity activity) {
        un0 params = new un0();
        params.H = findProduct("no_ads");
        params.I = "no_ads";
        billingClient.launchBillingFlow(activity, new vp(xn8.q(params.d())));
    }

    public void showMessage(String message, boolean success) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Keeps the plan that was bought: no_ads for the lifetime plan, otherwise the subscription's id. */
    @Override
    public void onPurchasesUpdated(int responseCode, vp params) {
        boolean bought = responseCode == BillingClient.OK;
        if (bought) {
            un0 product = (un0) params.products.get(0);
            String plan = product.H != null ? product.H.c : product.I;
            if ("no_ads".equals(plan)) {
                billingPrefs.edit().putBoolean("no_ads", true).apply();
            } else {
                billingPrefs.edit().putBoolean("is_sub", true).putString("sub_type", plan).apply();
            }
        } else {
            showMessage(context.getString(R.string.billing_unavailable), false);
        }
        if (purchaseCallback != null) {
            purchaseCallback.invoke(bought);
        }
    }
}
