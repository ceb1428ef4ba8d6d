/*
 * Takes the user through permissions in a fixed order: notifications, then phone state, then an
 * extra access decided by PermissionStrings, and finally the overlay permission. onCreate binds
 * activity_permission, hides rows that are already satisfied and marks their flags, or jumps
 * straight to the overlay step when none of the first three is needed. requestNextPermission moves
 * forward by one step per call, marking each step as checked before acting, so each step is taken
 * at most once per activity instance. requestPermission either launches the system prompt, raising
 * a stored count in PreferencesUtility, or shows a settings dialog once that count has reached
 * two. Results from the three launchers come back through PermissionResultCallback.
 */
package gaj.calendar.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import androidx.core.LayoutPermissionRowsBinding;
import androidx.core.LocaleHelper;
import androidx.core.PermissionClickListener;
import androidx.core.PermissionDialogClickListener;
import androidx.core.PermissionGrantedAction;
import androidx.core.PermissionOverlayDialogBinding;
import androidx.core.PermissionResultCallback;
import androidx.core.PermissionStrings;
import androidx.core.PrivacyPolicyLinkFilter;
import androidx.core.ScreenCallbacks;
import androidx.core.StringDecryptor;
import androidx.core.StringTable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gaj.calendar.R;
import gaj.calendar.utils.PreferencesUtility;

import java.util.Arrays;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import plugin.adsdk.service.AdModel;
import plugin.adsdk.service.AppOpenManager;

public final class PermissionActivity extends BaseActivity {
    /**
     * Bound in onCreate from the activity_permission views. onAdStateChanged, showOverlayFallback
     * and the steps in onCreate all read it without a null check.
     */
    public PermissionOverlayDialogBinding binding;
    /**
     * Set to true when the notification step has been handled or found unnecessary.
     * requestNextPermission skips that step from then on.
     */
    public boolean notificationChecked;
    /**
     * Set to true when the phone-state step has been handled or found unnecessary. It is also
     * forced on by requestPermission once both stored counts reach two.
     */
    public boolean phoneStateChecked;
    /**
     * Set to true once the extra-access step has been tried, or in onCreate when
     * PermissionStrings.needsExtraPermission is false.
     */
    public boolean specialAccessChecked;
    /**
     * Becomes true only after PermissionStrings.requestExtraPermission has been called. Nothing in
     * this activity sets it back to false.
     */
    public boolean specialAccessRequested;
    /**
     * All three launchers are created at construction, and their results go to PermissionResultCallback with indexes 0,
     * 1 and 2.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this, 0));
    public final ActivityResultLauncher specialAccessLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(this, 1));
    public final ActivityResultLauncher settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(this, 2));

    @Override
    public final void onAdStateChanged(boolean enabled) {
        super.onAdStateChanged(enabled);
        if (enabled) {
            RelativeLayout adContainer = ((LayoutAdContainerBinding) binding.J).root;
            Intrinsics.checkNotNullExpressionValue(adContainer, "binding.bannerAdContainer.root");
            this.loadFlaggedBannerAd(adContainer);
        } else {
            ((LayoutAdContainerBinding) binding.J).root.setVisibility(View.GONE);
        }
    }

    /**
     * When the permission is already granted, callback.perform() runs at once and nothing is
     * stored. Otherwise both stored counts are read, and only the one that belongs to this
     * permission decides what happens next.
     */
    public final void requestPermission(String permission, PermissionGrantedAction callback) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.perform();
        } else {
            int phoneStateDenials = PreferencesUtility.getPhoneDenialCount(this);
            int notificationDenials = PreferencesUtility.getNotificationDenialCount(this);

            // READ_PHONE_STATE uses the phone count. Any other permission, including
            // POST_NOTIFICATIONS, uses the notification count.
            int relevantDenials = Intrinsics.areEqual(permission, "android.permission.READ_PHONE_STATE")
                    ? phoneStateDenials : notificationDenials;

            // At two or more stored requests, the system prompt is not launched again and a
            // settings dialog is shown instead. For example, with a phone count of 1 the count
            // becomes 2 and the prompt launches; the next phone request lands in this branch.
            if (relevantDenials >= 2) {
                PermissionOverlayDialogBinding dialogBinding = PermissionOverlayDialogBinding.inflateSettingsDialog(getLayoutInflater());
                // The dialog has no title, can be cancelled, and uses the inflated settings
                // layout. Each of its two text views gets a PermissionDialogClickListener with its
                // own index, 0 or 1.
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView((RelativeLayout) dialogBinding.rootView);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window background leaves only the layout's own drawing
                    // visible.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                ((TextView) dialogBinding.M).setOnClickListener(new PermissionDialogClickListener(dialog, this, 0));
                ((TextView) dialogBinding.L).setOnClickListener(new PermissionDialogClickListener(dialog, this, 1));
                dialog.show();
                // The window size is set after show(), so the width becomes match-parent and the
                // height wrap-content on the window that is showing.
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT);
                }
                // Both flags are set only when both counts have reached two, so
                // requestNextPermission does not return to either of those steps.
                if (notificationDenials >= 2 && phoneStateDenials >= 2) {
                    notificationChecked = true;
                    phoneStateChecked = true;
                }
            } else {
                // The count rises before each launch, whatever the user answers. The answer goes
                // to PermissionResultCallback index 0.
                if (Intrinsics.areEqual(permission, "android.permission.READ_PHONE_STATE")) {
                    PreferencesUtility.setPhoneDenialCount(this, phoneStateDenials + 1);
                } else {
                    PreferencesUtility.setNotificationDenialCount(this, notificationDenials + 1);
                }
                permissionLauncher.launch(permission);
            }
        }
    }

    /**
     * Each call handles the first step not yet checked and then returns. If that step's permission
     * is already in place, the call goes on to the next step.
     */
    public final void requestNextPermission() {
        if (!notificationChecked) {
            notificationChecked = true;
            // When notifications are off and the API level is below 33 (TIRAMISU), nothing is
            // requested but the method still returns. The phone step then waits for the next call.
            if (!areNotificationsEnabled()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermission(Manifest.permission.POST_NOTIFICATIONS, new PermissionGrantedAction(this, 0));
                }
                return;
            }
        }
        if (!phoneStateChecked) {
            phoneStateChecked = true;
            if (!isPermissionGranted()) {
                requestPermission(Manifest.permission.READ_PHONE_STATE, new PermissionGrantedAction(this, 1));
                return;
            }
        }
        if (!specialAccessChecked) {
            specialAccessChecked = true;
            // The special-access request goes through specialAccessLauncher, so its result arrives
            // at PermissionResultCallback index 1.
            if (PermissionStrings.needsExtraPermission(this)) {
                PermissionStrings.requestExtraPermission(this, specialAccessLauncher);
                // Marked after PermissionStrings.requestExtraPermission is handed specialAccessLauncher.
                specialAccessRequested = true;
                return;
            }
        }
        // Once the first three steps are done, the overlay permission decides. If it is missing,
        // the fallback panel is shown; if it is granted, the dispatcher runs the enabled back
        // callback registered in onCreate.
        if (!Settings.canDrawOverlays(this)) {
            showOverlayFallback();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Replaces the permission list with the overlay include, and the next button switches to PermissionClickListener
     * index 1.
     */
    public final void showOverlayFallback() {
        ((LayoutPermissionRowsBinding) binding.K).rootView.setVisibility(View.GONE);
        ((NestedScrollView) ((AlertCountryGuideBinding) binding.L).a).setVisibility(View.VISIBLE);
        ((MaterialTextView) binding.M).setText(getString(R.string.you_can_disable_this_later_in_settings));
        ((MaterialTextView) binding.N).setText(getString(R.string.enable_display_permission));
        ((MaterialTextView) binding.N).setOnClickListener(new PermissionClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // showSystemBars is read from the ad model's preferences before super.onCreate runs, and
        // defaults to false when the key is absent.
        AdModel model = AdPluginState.getAdModel();
        String key = StringDecryptor.decode(-13124035441598L, StringTable.entries);
        showSystemBars = model.preferences.getBoolean(key, false);

        boolean appOpenFlag = AppOpenManager.flag;
        EdgeToEdge.enable(this);

        super.onCreate(savedInstanceState);
        // Inflated with no parent, so root is the layout's own ConstraintLayout.
        View root = getLayoutInflater().inflate(R.layout.activity_permission, null, false);
        // Bind the layout's views, reporting the first one that is missing.
        int missingId = R.id.banner_ad_container;
        // missingId is moved forward before each lookup, so the exception at the end names the
        // first view that is absent.
        View bannerView = ViewBindings.findChildViewById(root, R.id.banner_ad_container);
        if (bannerView != null) {
            LayoutAdContainerBinding bannerBinding = LayoutAdContainerBinding.bind(bannerView);
            missingId = R.id.divider;
            View divider = ViewBindings.findChildViewById(root, R.id.divider);
            if (divider != null) {
                missingId = R.id.incOther;
                View otherView = ViewBindings.findChildViewById(root, R.id.incOther);
                if (otherView != null) {
                    LayoutPermissionRowsBinding otherBinding = LayoutPermissionRowsBinding.bind(otherView);
                    missingId = R.id.incOverlay;
                    View overlayView = ViewBindings.findChildViewById(root, R.id.incOverlay);
                    if (overlayView != null) {
                        AlertCountryGuideBinding overlayBinding = AlertCountryGuideBinding.bindOverlayGuide(overlayView);
                        missingId = R.id.tvPermission;
                        MaterialTextView permissionText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tvPermission);
                        if (permissionText != null) {
                            missingId = R.id.tvPermissionNextButton;
                            MaterialTextView nextButton = (MaterialTextView) ViewBindings.findChildViewById(root,
                                    R.id.tvPermissionNextButton);
                            if (nextButton != null) {
                                // The constructor takes the views by position. The casts below on
                                // J, K, L, M and N depend on this order.
                                this.binding = new PermissionOverlayDialogBinding((ConstraintLayout) root, bannerBinding, divider, otherBinding,
                                        overlayBinding, permissionText, nextButton);
                                this.setContentView((ConstraintLayout) this.binding.rootView);

                                LocaleHelper.onAttach(this);

                                OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
                                Intrinsics.checkNotNullExpressionValue(dispatcher, "onBackPressedDispatcher");
                                // ScreenCallbacks index 5 handles Back. The onBackPressed calls in
                                // this class reach it because it is registered here before them.
                                OnBackPressedDispatcherKt.addCallback(dispatcher, null, true, new ScreenCallbacks(5, this));

                                // When notification and phone permissions are already granted and
                                // PermissionStrings.needsExtraPermission is false, the list is skipped entirely.
                                if (this.areNotificationsEnabled() && this.isPermissionGranted() && !PermissionStrings.needsExtraPermission(this)) {
                                    // The same ending as requestNextPermission's last step,
                                    // reached here without showing the permission list.
                                    if (!Settings.canDrawOverlays(this)) {
                                        this.showOverlayFallback();
                                    } else {
                                        getOnBackPressedDispatcher().onBackPressed();
                                    }
                                } else {

                                    ((LayoutPermissionRowsBinding) this.binding.K).rootView.setVisibility(View.VISIBLE);
                                    ((NestedScrollView) ((AlertCountryGuideBinding) this.binding.L).a).setVisibility(View.GONE);

                                    // The notification row is hidden and its flag set. If the
                                    // phone row's params are ConstraintLayout params, its top
                                    // margin becomes 35 px; otherwise the margin is left as it is.
                                    if (this.areNotificationsEnabled()) {
                                        this.notificationChecked = true;
                                        ((LayoutPermissionRowsBinding) this.binding.K).rowNotification.setVisibility(View.GONE);
                                        ViewGroup.MarginLayoutParams marginParams;
                                        ViewGroup.LayoutParams layoutParams = ((LayoutPermissionRowsBinding) this.binding.K).rowPhone.getLayoutParams();
                                        // The instanceof check yields null for any other params
                                        // type, so the margin change is skipped instead of failing
                                        // a cast.
                                        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                                            marginParams = (ConstraintLayout.LayoutParams) layoutParams;
                                        } else {
                                            marginParams = null;
                                        }
                                        if (marginParams != null) {
                                            marginParams.topMargin = 35;
                                        }
                                    }

                                    // The phone row is hidden and its flag set. The special-access
                                    // row gets the 35 px top margin only when the notification row
                                    // is hidden as well.
                                    if (this.isPermissionGranted()) {
                                        this.phoneStateChecked = true;
                                        ((LayoutPermissionRowsBinding) this.binding.K).rowPhone.setVisibility(View.GONE);
                                        if (this.areNotificationsEnabled()) {
                                            ViewGroup.LayoutParams layoutParams = ((LayoutPermissionRowsBinding) this.binding.K).rowSpecialAccess.getLayoutParams();
                                            ViewGroup.MarginLayoutParams marginParams;
                                            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                                                marginParams = (ConstraintLayout.LayoutParams) layoutParams;
                                            } else {
                                                marginParams = null;
                                            }
                                            if (marginParams != null) {
                                                marginParams.topMargin = 35;
                                            }
                                        }
                                    }

                                    // The special-access row is hidden and its flag set when
                                    // PermissionStrings reports that no extra permission is
                                    // needed.
                                    if (!PermissionStrings.needsExtraPermission(this)) {
                                        this.specialAccessChecked = true;
                                        ((LayoutPermissionRowsBinding) this.binding.K).rowSpecialAccess.setVisibility(View.GONE);
                                    }

                                    ((MaterialTextView) this.binding.N).setOnClickListener(new PermissionClickListener(this, 0));
                                    ((MaterialTextView) this.binding.N).setText(this.getString(R.string.allow_to_continue));
                                    // The privacy-policy label fills the single format argument of
                                    // text_legal_notice. The same label is then used as the
                                    // pattern that gets linked.
                                    String privacyPolicy = this.getString(R.string.text_privacy_policy);
                                    Object[] formatArgs = new Object[1];
                                    formatArgs[0] = privacyPolicy;
                                    String legalNotice = this.getString(R.string.text_legal_notice);
                                    Intrinsics.checkNotNullExpressionValue(legalNotice, "getString(R.string.text_legal_notice)");
                                    // String.format uses the default locale, and the argument
                                    // array holds exactly one element.
                                    String s = String.format(legalNotice, Arrays.copyOf(formatArgs, 1));
                                    Intrinsics.checkNotNullExpressionValue(s, "format(this, *args)");
                                    ((MaterialTextView) this.binding.M).setText(s);
                                    // Every occurrence of the label in the notice becomes a link.
                                    // The scheme and match filter are null, and
                                    // PrivacyPolicyLinkFilter index 1 is the transform filter that
                                    // builds each link's URL.
                                    Linkify.addLinks((MaterialTextView) this.binding.M, Pattern.compile(privacyPolicy),
                                            null, null, new PrivacyPolicyLinkFilter(1));
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId holds the id whose resource name
        // goes into the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
