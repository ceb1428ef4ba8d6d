/*
 * Runs a permission onboarding screen with rows for notifications, phone state and one extra
 * access, then hands over to the overlay permission screen. onCreate builds the view binding by
 * hand, hides each row whose requirement is already met and sets the matching checked flag, so
 * that step is skipped. checkPermissions visits the steps in a fixed order and sets each flag
 * before acting, so each call starts at most one request and a later call moves on.
 * requestPermission runs the callback at once when the permission is held; otherwise it launches
 * the system prompt, or, after two stored prompts, a dialog.
 */
package gaj.calendar.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.core.BaseActivity;
import androidx.core.EdgeToEdge;
import androidx.core.LayoutAdContainerBinding;
import androidx.core.LayoutPermissionRowsBinding;
import androidx.core.LocaleHelper;
import androidx.core.OtherOrOverlayPermissionBinding;
import androidx.core.OtherPermissionDialogClickListener;
import androidx.core.OtherPermissionGrantedAction;
import androidx.core.OtherPermissionResultCallback;
import androidx.core.PermissionOverlayDialogBinding;
import androidx.core.PermissionStrings;
import androidx.core.PrivacyPolicyLinkFilter;
import androidx.core.ScreenCallbacks;
import androidx.core.SharedClickListener;
import androidx.core.StringDecryptor;
import androidx.core.StringTable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import gaj.calendar.R;
import gaj.calendar.utils.PreferencesUtility;

import java.util.Arrays;
import java.util.regex.Pattern;

import plugin.adsdk.service.AdModel;
import plugin.adsdk.service.AppOpenManager;

public final class OtherPermissionActivity extends BaseActivity {

	public OtherOrOverlayPermissionBinding binding;

	/**
	 * A flag is set once checkPermissions has taken that step or onCreate found it satisfied. The
	 * flags are never cleared in this class, so each step runs at most once per activity instance.
	 */
	public boolean notificationChecked;
	public boolean phoneChecked;
	public boolean overlayChecked;
	/**
	 * Set only just after the extra-permission request is handed to settingsLauncher.
	 */
	public boolean settingsRequested;

	// ✅ Permission request launcher
	public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new OtherPermissionResultCallback(this, 0));

	/**
	 * Both launchers are registered as field initializers, before the activity starts, which the
	 * Activity Result API requires. They share OtherPermissionResultCallback and differ only by
	 * code 0 or 1.
	 */
	public final ActivityResultLauncher settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new OtherPermissionResultCallback(this, 1));

	@Override
	public final void onAdStateChanged(boolean hasFocus) {
		super.onAdStateChanged(hasFocus);
		if (hasFocus) {
			// On focus the banner container goes to loadFlaggedBannerAd; on focus loss only that
			// container is hidden.
			RelativeLayout adContainer = ((LayoutAdContainerBinding) this.binding.banner).root;
			loadFlaggedBannerAd(adContainer);

		} else {
			((LayoutAdContainerBinding) binding.banner).root.setVisibility(View.GONE);
		}

	}


	public static final int DEFAULT_VALUE = 0;

	// Requests the permission, or offers the settings dialog after repeated denials
	public final void requestPermission(String permission, OtherPermissionGrantedAction callback) {
		// If already granted
		if (ContextCompat.checkSelfPermission(this, permission)
				== PackageManager.PERMISSION_GRANTED) {
			// A held permission runs the callback at once, with no prompt and no change to the
			// stored counts.
			callback.perform();
			return;
		}

		// Both counts are read because the dialog branch checks them together. READ_PHONE_STATE
		// selects the phone count and any other permission selects the notification count.
		int permissionCount = PreferencesUtility.getPhoneDenialCount(this);
		int notificationCount = PreferencesUtility.getNotificationDenialCount(this);
		// Get the denial count based on the permission
		int denialCount = permission.equals(Manifest.permission.READ_PHONE_STATE) ? permissionCount : notificationCount;

		// A count rises each time the system prompt is launched, whatever the user answers. With
		// counts of 0 and then 1 the prompt appears, and the third request for the same permission
		// shows this titleless, cancelable dialog instead. Its two text views get
		// OtherPermissionDialogClickListener codes 0 and 1.
		if (denialCount >= 2) {
			PermissionOverlayDialogBinding dialogBinding = PermissionOverlayDialogBinding.inflateSettingsDialog(getLayoutInflater());
			Dialog dialog = new Dialog(this);

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			dialog.setContentView(((RelativeLayout) dialogBinding.rootView));

			dialog.setCancelable(true);


			Window window = dialog.getWindow();

			if (window != null) {
				// A transparent window background lets only the inflated layout's own shape show.
				window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			}

			((TextView) dialogBinding.M).setOnClickListener(new OtherPermissionDialogClickListener(dialog, this, 0));

			((TextView) dialogBinding.L).setOnClickListener(new OtherPermissionDialogClickListener(dialog, this, 1));

			dialog.show();

			Window window1 = dialog.getWindow();

			if (window1 != null) {
				// After show(), the dialog window spans the full width and wraps its content
				// vertically.
				window1.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}

			// Once both counts have reached the dialog threshold, both steps are marked done so
			// checkPermissions does not return to either.
			if (notificationCount >= 2 && permissionCount >= 2) {
				notificationChecked = true;
				phoneChecked = true;
			}
		} else {
			// Increment the denial count for the appropriate permission
			if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
				// The count is stored before the prompt launches, so it counts requests and not
				// answers.
				PreferencesUtility.setPhoneDenialCount(this, permissionCount + 1);
			} else {  // POST_NOTIFICATIONS
				PreferencesUtility.setNotificationDenialCount(this, notificationCount + 1);
			}
			permissionLauncher.launch(permission);
		}
	}

	/**
	 * Steps run in order: notifications, phone state, extra access, then the overlay check. A step
	 * needing action returns right after starting it, while a satisfied step falls through to the
	 * next one in the same call.
	 */
	public final void checkPermissions() {
		if (!notificationChecked) {
			notificationChecked = true;
			if (!areNotificationsEnabled()) {
				// POST_NOTIFICATIONS only exists as a runtime permission from API 33. Below that,
				// with notifications off, this call ends without doing anything and the next call
				// moves on to phone state.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					requestPermission(Manifest.permission.POST_NOTIFICATIONS, new OtherPermissionGrantedAction(this, 0));
				}
				return;
			}
		}

		if (!phoneChecked) {
			phoneChecked = true;
			if (!isPermissionGranted()) {
				requestPermission(Manifest.permission.READ_PHONE_STATE, new OtherPermissionGrantedAction(this, 1));
				return;
			}
		}

		if (!overlayChecked) {
			overlayChecked = true;
			if (PermissionStrings.needsExtraPermission(this)) {
				PermissionStrings.requestExtraPermission(this, settingsLauncher);
				settingsRequested = true;
				return;
			}
		}

		// This final check runs on every call that gets past the three steps. Without overlay
		// permission, this screen is replaced by OverlayPermissionActivity; with it, the back
		// dispatcher runs the callback registered in onCreate.
		if (!Settings.canDrawOverlays(this)) {
			startActivity(new Intent(this, OverlayPermissionActivity.class));
			finish();

		} else {
			getOnBackPressedDispatcher().onBackPressed();
		}
	}


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// showSystemBars comes from the ad model's preferences, under a key taken from the string
		// table with a default of false. It and EdgeToEdge.enable are both set before
		// super.onCreate.
		AdModel adModel = AdPluginState.getAdModel();
		String key = StringDecryptor.decode(-13124035441598L, StringTable.entries);
		showSystemBars = adModel.preferences.getBoolean(key, false);
		boolean adShowInProgress = AppOpenManager.adShowInProgress;
		EdgeToEdge.enable(this);
		super.onCreate(savedInstanceState);
		View view = getLayoutInflater().inflate(R.layout.activity_other_permission, null, false);
		// Id of the child view being looked up, reported if it is missing
		int missingId = R.id.banner_ad_container;
		View bannerView = ViewBindings.findChildViewById(view, R.id.banner_ad_container);
		if (bannerView != null) {
			LayoutAdContainerBinding banner = LayoutAdContainerBinding.bind(bannerView);
			// missingId is updated before each lookup, so the exception at the end names the first
			// absent view. All five views must exist for the screen to be set up.
			missingId = R.id.divider;
			View divider = ViewBindings.findChildViewById(view, R.id.divider);
			if (divider != null) {
				missingId = R.id.incOther;
				View incView = ViewBindings.findChildViewById(view, R.id.incOther);
				if (incView != null) {
					LayoutPermissionRowsBinding inc = LayoutPermissionRowsBinding.bind(incView);
					missingId = R.id.tvPermission;
					MaterialTextView permissionText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvPermission);
					if (permissionText != null) {
						missingId = R.id.tvPermissionNextButton;
						MaterialTextView nextButton = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvPermissionNextButton);
						if (nextButton != null) {
							ConstraintLayout rootView = (ConstraintLayout) view;
							binding = new OtherOrOverlayPermissionBinding(rootView, banner, divider, inc, permissionText, nextButton, 6);
							setContentView(rootView);
							LocaleHelper.onAttach(this);

							// Notification row
							if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || areNotificationsEnabled()) {
								notificationChecked = true;
								((LayoutPermissionRowsBinding) binding.content).rowNotification.setVisibility(View.GONE);
								ViewGroup.LayoutParams lp = ((LayoutPermissionRowsBinding) binding.content).rowPhone.getLayoutParams();
								if (lp instanceof ConstraintLayout.LayoutParams) {
									ViewGroup.MarginLayoutParams params;
									params = (ConstraintLayout.LayoutParams) lp;
									params.topMargin = 35;
								}
							}

							// Phone row
							if (isPermissionGranted()) {
								phoneChecked = true;
								((LayoutPermissionRowsBinding) binding.content).rowPhone.setVisibility(View.GONE);
								if (areNotificationsEnabled()) {
									ViewGroup.LayoutParams lp = ((LayoutPermissionRowsBinding) binding.content).rowSpecialAccess.getLayoutParams();
									if (lp instanceof ConstraintLayout.LayoutParams) {
										ViewGroup.MarginLayoutParams params;
										params = (ConstraintLayout.LayoutParams) lp;
										params.topMargin = 35;
									}
								}
							}

							// When PermissionStrings.needsExtraPermission is false, the overlay row and its step are skipped.
							if (!PermissionStrings.needsExtraPermission(this)) {
								overlayChecked = true;
								((LayoutPermissionRowsBinding) binding.content).rowSpecialAccess.setVisibility(View.GONE);
							}

							((MaterialTextView) binding.L).setOnClickListener((new SharedClickListener(5, this)));

							// The legal notice is a format string with one slot, which is filled
							// with the privacy-policy text.
							Object[] formatArgs = new Object[1];
							String privacyPolicy = this.getString(R.string.text_privacy_policy);
							formatArgs[0] = privacyPolicy;
							String legalNotice = this.getString(R.string.text_legal_notice);
							String formattedLegalNotice = String.format(legalNotice, Arrays.copyOf(formatArgs, 1));

							((MaterialTextView) binding.K).setText(formattedLegalNotice);

							// Linkify compiles that same privacy-policy text as a regular
							// expression to find it inside the notice. The scheme and match filter
							// are null, and PrivacyPolicyLinkFilter serves as the transform
							// filter.
							Linkify.addLinks(
									(MaterialTextView) binding.K,
									Pattern.compile(privacyPolicy),
									null,
									null,
									new PrivacyPolicyLinkFilter(0)
							);

							// Handle back press
							OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
							// The callback is added enabled and with no lifecycle owner, so it
							// stays registered and handles every Back, including the dispatch at
							// the end of checkPermissions.
							OnBackPressedDispatcherKt.addCallback(dispatcher, null, true, new ScreenCallbacks(3, this));
							return;
						}
					}
				}
			}
		}
		// Reached only when a required view is missing; the message gives the resource name held
		// in missingId.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}

}
