/*
 * Shows the overlay-permission screen. onCreate first copies a stored boolean into showSystemBars,
 * then inflates activity_overlay_permission and binds its views in a fixed order, throwing if any
 * is absent. After that it wires a click listener and a back callback. onAdStateChanged later
 * fills or hides the banner container taken from the finished binding. overlayPermissionLauncher
 * is registered while the instance is built, so it can be launched at any point after the activity
 * starts without registering again.
 */
package gaj.calendar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.AdPluginState;
import androidx.core.AlertCountryGuideBinding;
import androidx.core.BaseActivity;
import androidx.core.EdgeToEdge;
import androidx.core.LayoutAdContainerBinding;
import androidx.core.OtherOrOverlayPermissionBinding;
import androidx.core.ScreenCallbacks;
import androidx.core.ScreenListeners;
import androidx.core.SharedClickListener;
import androidx.core.StringDecryptor;
import androidx.core.StringTable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gaj.calendar.R;

import kotlin.jvm.internal.Intrinsics;

import plugin.adsdk.service.AdModel;
import plugin.adsdk.service.AppOpenManager;

public final class OverlayPermissionActivity extends BaseActivity {
    /**
     * Assigned only in onCreate, once every required view has been found. onAdStateChanged reads
     * binding.banner with no null check, so it relies on onCreate having completed first.
     */
    public OtherOrOverlayPermissionBinding binding;
    /**
     * Created when the instance is constructed, so it exists before onCreate runs. Results are
     * delivered to the ScreenListeners callback.
     */
    public final ActivityResultLauncher overlayPermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ScreenListeners(23, this));

    @Override
    public final void onAdStateChanged(boolean enabled) {
        super.onAdStateChanged(enabled);
        // On success the banner container is handed to loadFlaggedBannerAd; on failure it is hidden.
        if (enabled) {
            // The container is the root RelativeLayout of the included banner_ad_container layout
            // that onCreate bound; that root is what loadFlaggedBannerAd fills.
            RelativeLayout adContainer = ((LayoutAdContainerBinding) this.binding.banner).root;
            Intrinsics.checkNotNullExpressionValue(adContainer, "binding.bannerAdContainer.root");
            this.loadFlaggedBannerAd(adContainer);
        } else {
            ((LayoutAdContainerBinding) this.binding.banner).root.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // showSystemBars is set from the ad model's preferences before super.onCreate runs. When
        // the key is absent, getBoolean yields false.
        AdModel model = AdPluginState.getAdModel();
        String key = StringDecryptor.decode(-13124035441598L, StringTable.entries);
        showSystemBars = model.preferences.getBoolean(key, false);
        boolean appOpenFlag = AppOpenManager.flag;
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        // Inflated with a null parent and attachToRoot false, so root is the layout's own top
        // view. It is cast to ConstraintLayout and becomes the content view.
        View root = getLayoutInflater().inflate(R.layout.activity_overlay_permission, null, false);
        // Bind the layout's views, reporting the first one that is missing.
        int missingId = R.id.banner_ad_container;
        // Each lookup below is made only if the previous one succeeded, and missingId is moved
        // forward just before it, so the chain stops at the first absent view.
        View bannerView = ViewBindings.findChildViewById(root, R.id.banner_ad_container);
        if (bannerView != null) {
            LayoutAdContainerBinding bannerBinding = LayoutAdContainerBinding.bind(bannerView);
            missingId = R.id.divider;
            View divider = ViewBindings.findChildViewById(root, R.id.divider);
            if (divider != null) {
                missingId = R.id.incOverlay;
                View overlayView = ViewBindings.findChildViewById(root, R.id.incOverlay);
                if (overlayView != null) {
                    AlertCountryGuideBinding overlayBinding = AlertCountryGuideBinding.bindOverlayGuide(overlayView);
                    missingId = R.id.tvAllowContinue;
                    MaterialTextView allowContinue = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tvAllowContinue);
                    if (allowContinue != null) {
                        missingId = R.id.tvDisableAnytime;
                        MaterialTextView disableAnytime = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tvDisableAnytime);
                        if (disableAnytime != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                            // The binding takes the root and every view found above, in lookup
                            // order.
                            this.binding = new OtherOrOverlayPermissionBinding(rootLayout, bannerBinding, divider, overlayBinding, allowContinue,
                                    disableAnytime, 7);
                            // setContentView comes after the binding is complete, so no listener
                            // is attached to a screen that is only partly bound.
                            this.setContentView(rootLayout);

                            ((MaterialTextView) this.binding.K).setOnClickListener(new SharedClickListener(6, this));

                            OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
                            Intrinsics.checkNotNullExpressionValue(dispatcher, "onBackPressedDispatcher");
                            // The back callback is added already enabled, with a null lifecycle
                            // owner. ScreenCallbacks receives index 4 and this activity, and it
                            // decides what Back does here.
                            OnBackPressedDispatcherKt.addCallback(dispatcher, null, true, new ScreenCallbacks(4, this));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the first absent id; for
        // example, a layout without R.id.divider stops at that check and names the divider's
        // resource in the message.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
