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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.a03;
import androidx.core.ad6;
import androidx.core.bb3;
import androidx.core.cb3;
import androidx.core.db3;
import androidx.core.eb3;
import androidx.core.j34;
import androidx.core.jb0;
import androidx.core.kd2;
import androidx.core.km5;
import androidx.core.kx4;
import androidx.core.m;
import androidx.core.ob;
import androidx.core.pe6;
import androidx.core.ra0;
import androidx.core.sg4;
import androidx.core.u60;
import androidx.core.xq1;
import androidx.core.y33;

import com.google.android.material.textview.MaterialTextView;

import gaj.calendar.R;
import gaj.calendar.utils.PreferencesUtility;

import java.util.Arrays;
import java.util.regex.Pattern;

import plugin.adsdk.service.AdModel;
import plugin.adsdk.service.AppOpenManager;

/**
 * Walks through the notification, phone-state and overlay permissions in that order, hiding rows
 * for steps that are already satisfied.
 */
public final class OtherPermissionActivity extends m {

	public ob binding;

	public boolean notificationChecked;
	public boolean phoneChecked;
	public boolean overlayChecked;
	public boolean settingsRequested;

	// ✅ Permission request launcher
	public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new bb3(this, 0));

	public final ActivityResultLauncher settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new bb3(this, 1));

	@Override
	public final void X(boolean hasFocus) {
		super.X(hasFocus);
		if (hasFocus) {
			RelativeLayout adContainer = (RelativeLayout) ((a03) this.binding.H).w;
			M(adContainer);

		} else {
			((RelativeLayout) ((a03) binding.H).w).setVisibility(View.GONE);
		}

	}


	public static final int DEFAULT_VALUE = 0;

	// Requests the permission, or offers the settings dialog after repeated denials
	public final void requestPermission(String permission, eb3 callback) {
		// If already granted
		if (jb0.a(this, permission)
				== PackageManager.PERMISSION_GRANTED) {
			// Already granted: the callback runs at once and no denial count changes.
			callback.b();
			return;
		}

		// Both counts are read because the dialog branch below needs both.
		int permissionCount = PreferencesUtility.getPhoneDenialCount(this);
		int notificationCount = PreferencesUtility.getNotificationDenialCount(this);
		// Get the denial count based on the permission
		int denialCount = permission.equals(Manifest.permission.READ_PHONE_STATE) ? permissionCount : notificationCount;

		// The count rises before each system prompt, so the third request shows this dialog: 0
		// prompts and stores 1, 1 prompts and stores 2, 2 shows the dialog.
		if (denialCount >= 2) {
			sg4 dialogBinding = sg4.q(getLayoutInflater());
			Dialog dialog = new Dialog(this);

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			dialog.setContentView(((RelativeLayout) dialogBinding.H));

			dialog.setCancelable(true);


			Window window = dialog.getWindow();

			if (window != null) {
				window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			}

			((TextView) dialogBinding.M).setOnClickListener(new db3(dialog, this, 0));

			((TextView) dialogBinding.L).setOnClickListener(new db3(dialog, this, 1));

			dialog.show();

			// The width is set after show() so it replaces the size the window gets when shown.
			Window window1 = dialog.getWindow();

			if (window1 != null) {
				window1.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}

			// Once both permissions have hit the limit, both steps are marked done so
			// checkPermissions moves on.
			if (notificationCount >= 2 && permissionCount >= 2) {
				notificationChecked = true;
				phoneChecked = true;
			}
		} else {
			// Increment the denial count for the appropriate permission
			if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
				PreferencesUtility.setPhoneDenialCount(this, permissionCount + 1);
			} else {  // POST_NOTIFICATIONS
				PreferencesUtility.setNotificationDenialCount(this, notificationCount + 1);
			}
			permissionLauncher.launch(permission);
		}
	}

	/**
	 * Each step marks itself checked before acting, so the next call advances. A step that
	 * launches something returns and waits for the result to call back in.
	 */
	public final void checkPermissions() {
		if (!notificationChecked) {
			notificationChecked = true;
			if (!P()) {
				// Below API 33 nothing is requested, but the flag is already set, so the next call
				// moves on.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					requestPermission(Manifest.permission.POST_NOTIFICATIONS, new eb3(this, 0));
				}
				return;
			}
		}

		if (!phoneChecked) {
			phoneChecked = true;
			if (!R()) {
				requestPermission(Manifest.permission.READ_PHONE_STATE, new eb3(this, 1));
				return;
			}
		}

		if (!overlayChecked) {
			overlayChecked = true;
			if (km5.r(this)) {
				km5.q(this, settingsLauncher);
				settingsRequested = true;
				return;
			}
		}

		// Runs on every pass that reaches it, whatever the flags. Without overlay access this
		// screen is replaced, otherwise it goes back.
		if (!Settings.canDrawOverlays(this)) {
			startActivity(new Intent(this, OverlayPermissionActivity.class));
			finish();

		} else {
			getOnBackPressedDispatcher().onBackPressed();
		}
	}


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		AdModel adModel = u60.a();
		String key = xq1.v(-13124035441598L, kx4.a);
		// Read before super.onCreate.
		j0 = adModel.preferences.getBoolean(key, false);
		boolean adShowInProgress = AppOpenManager.adShowInProgress;
		pe6.m(this);
		super.onCreate(savedInstanceState);
		View view = getLayoutInflater().inflate(R.layout.activity_other_permission, null, false);
		// Id of the child view being looked up, reported if it is missing
		int missingId = R.id.banner_ad_container;
		// missingId is updated before each lookup, so the exception names the first view that is
		// absent.
		View bannerView = kx4.w(view, R.id.banner_ad_container);
		if (bannerView != null) {
			a03 banner = a03.a(bannerView);
			missingId = R.id.divider;
			View divider = kx4.w(view, R.id.divider);
			if (divider != null) {
				missingId = R.id.incOther;
				View incView = kx4.w(view, R.id.incOther);
				if (incView != null) {
					ra0 inc = ra0.a(incView);
					missingId = R.id.tvPermission;
					MaterialTextView permissionText = (MaterialTextView) kx4.w(view, R.id.tvPermission);
					if (permissionText != null) {
						missingId = R.id.tvPermissionNextButton;
						MaterialTextView nextButton = (MaterialTextView) kx4.w(view, R.id.tvPermissionNextButton);
						if (nextButton != null) {
							ConstraintLayout rootView = (ConstraintLayout) view;
							binding = new ob(rootView, banner, divider, inc, permissionText, nextButton, 6);
							setContentView(rootView);
							y33.z(this);

							// Notification row
							if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || P()) {
								notificationChecked = true;
								((ra0) binding.J).c.setVisibility(View.GONE);
								ViewGroup.LayoutParams lp = ((ra0) binding.J).d.getLayoutParams();
								if (lp instanceof ConstraintLayout.LayoutParams) {
									ViewGroup.MarginLayoutParams params;
									params = (ConstraintLayout.LayoutParams) lp;
									params.topMargin = 35;
								}
							}

							// Phone row
							if (R()) {
								phoneChecked = true;
								((ra0) binding.J).d.setVisibility(View.GONE);
								// The phone row is hidden too, so when the notification step is
								// also done the margin moves to row b.
								if (P()) {
									ViewGroup.LayoutParams lp = ((ra0) binding.J).b.getLayoutParams();
									if (lp instanceof ConstraintLayout.LayoutParams) {
										ViewGroup.MarginLayoutParams params;
										params = (ConstraintLayout.LayoutParams) lp;
										params.topMargin = 35;
									}
								}
							}

							// When km5.r is false, the overlay row and its step are skipped.
							if (!km5.r(this)) {
								overlayChecked = true;
								((ra0) binding.J).b.setVisibility(View.GONE);
							}

							((MaterialTextView) binding.L).setOnClickListener((new kd2(5, this)));

							Object[] formatArgs = new Object[1];
							String privacyPolicy = this.getString(R.string.text_privacy_policy);
							formatArgs[0] = privacyPolicy;
							String legalNotice = this.getString(R.string.text_legal_notice);
							// The privacy-policy text fills the single format argument in the
							// legal notice.
							String formattedLegalNotice = String.format(legalNotice, Arrays.copyOf(formatArgs, 1));

							((MaterialTextView) binding.K).setText(formattedLegalNotice);

							// The localized privacy-policy text is compiled as a regex, so only
							// that substring becomes a link. Characters with regex meaning in it
							// change what matches.
							Linkify.addLinks(
									(MaterialTextView) binding.K,
									Pattern.compile(privacyPolicy),
									null,
									null,
									new cb3(0)
							);

							// Handle back press
							OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
							ad6.a(dispatcher, new j34(3, this));
							return;
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}

}
