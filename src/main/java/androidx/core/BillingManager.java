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
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import java.util.Collections;

/**
 * The ad plugin's billing manager: the store's products, the purchase (showPurchase(activity) for the
 * lifetime plan, the subscriptions through billingClient), and the owned plan in billingPrefs
 * (no_ads, is_sub, sub_type). purchaseCallback is told whether a purchase went through.
 */
public final class BillingManager implements BillingClient.PurchasesUpdatedListener {
    public static final BillingInstanceHolder instanceHolder = BillingInstanceHolder.INSTANCE;
    public static SharedPreferences billingPrefs;
    public final BillingClient billingClient = new BillingClient(this);
    public final List<ProductDetails> products = new ArrayList<>();
    public Function1 purchaseCallback;
    private final Context context;

    public BillingManager(Context context) {
        this.context = context.getApplicationContext();
        billingPrefs = this.context.getSharedPreferences("billing_prefs", 0);
        instanceHolder.manager = this;
    }

    /** The store's product with this id, or null. */
    public ProductDetails findProduct(String productId) {
        for (ProductDetails product : products) {
            if (productId.equals(product.productId)) {
                return product;
            }
        }
        return null;
    }

    /** Buys the lifetime plan (no_ads). */
    public void showPurchase(Activity activity) {
        BillingFlowParams.ProductDetailsParams params = new BillingFlowParams.ProductDetailsParams();
        params.productDetails = findProduct("no_ads");
        params.offerToken = "no_ads";
        billingClient.launchBillingFlow(activity, new BillingFlowParams(Collections.singletonList(params.build())));
    }

    public void showMessage(String message, boolean success) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Keeps the plan that was bought: no_ads for the lifetime plan, otherwise the subscription's id. */
    @Override
    public void onPurchasesUpdated(int responseCode, BillingFlowParams params) {
        boolean bought = responseCode == BillingClient.OK;
        if (bought) {
            BillingFlowParams.ProductDetailsParams product = (BillingFlowParams.ProductDetailsParams) params.productDetailsParamsList.get(0);
            String plan = product.productDetails != null ? product.productDetails.productId : product.offerToken;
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
