/*
 * A single click listener serves several screens, and kind picks both the branch and the type that
 * target is cast to. The branches cover a permission check, the overlay-permission request,
 * closing the overlay panel, leaving search, debounced taps on a day's events and, by default, a
 * settings launch from BaseAdActivity. The overlay and default branches set
 * AppOpenManager.adShowInProgress before leaving the app. The overlay branch also registers an
 * app-op watcher that stays active after the click returns.
 */
package androidx.core

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.EditText
import gaj.calendar.activity.OtherPermissionActivity
import gaj.calendar.activity.OverlayPermissionActivity
import gaj.calendar.activity.OverlayTransparentActivity
import gaj.calendar.activity.SearchActivity
import gaj.calendar.utils.AppUtils
import plugin.adsdk.service.AppOpenManager
import java.util.Locale

/**
 * Shared click listener; [kind] selects which kind of owner [target] is and how the click is handled.
 */
class SharedClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // kind decides how target is cast. A kind that does not match target's actual type fails with
        // ClassCastException.
        when (kind) {
            5 -> {
                val activity = target as OtherPermissionActivity
                activity.checkPermissions()
            }

            6 -> {
                val activity = target as OverlayPermissionActivity
                // With the permission already granted, no settings screen is opened.
                if (Settings.canDrawOverlays(activity)) {
                    // Already granted: the screen is closed through the back dispatcher, just as a
                    // back press would close it.
                    activity.onBackPressedDispatcher.onBackPressed()
                } else {
                    // Every settings launch below goes through this launcher, so all their results
                    // return to the callback registered on the activity.
                    val launcher = activity.overlayPermissionLauncher
                    val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    val op = "android:system_alert_window"
                    // Watches the overlay app-op for this package, so a change made in settings is
                    // noticed while that screen is in front.
                    appOps.startWatchingMode(
                        op,
                        activity.applicationContext.packageName,
                        OverlayPermissionWatcher(appOps, activity, 0)
                    )
                    // Set before any launch, and nothing in this branch clears it again.
                    AppOpenManager.adShowInProgress = true
                    try {
                        val mfr = Build.MANUFACTURER
                        // Locale.ROOT keeps the device locale from changing the manufacturer
                        // match.
                        if ("xiaomi" == mfr.lowercase(Locale.ROOT)) {
                            // On Xiaomi devices the permission editor is addressed by explicit
                            // class name. If that activity is absent, the launcher throws and the
                            // catch below opens the generic page instead.
                            launcher.launch(
                                Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                                    setClassName(
                                        "com.miui.securitycenter",
                                        "com.miui.permcenter.permissions.PermissionsEditorActivity"
                                    )
                                    putExtra("extra_pkgname", activity.packageName)
                                }
                            )
                        } else {
                            // The same fragment key is passed both as a plain extra and inside a
                            // Bundle.
                            launcher.launch(
                                Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:${activity.packageName}")
                                ).putExtra(":settings:fragment_args_key", "system_alert_window")
                                    .putExtra(":settings:show_fragment_args", Bundle().apply {
                                        putString(":settings:fragment_args_key", "system_alert_window")
                                    })
                            )
                        }
                    } catch (e: Exception) {
                        // If the first launch throws, the plain overlay settings page for this
                        // package opens instead.
                        e.printStackTrace()
                        // NO_HISTORY keeps this fallback settings page out of the back stack once
                        // the user leaves it.
                        launcher.launch(
                            Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:${activity.packageName}")
                            ).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        )
                    }
                    // Traced: on a non-Xiaomi device the helper starts even when the catch
                    // fallback ran; on Xiaomi it is skipped even when the fallback opened the
                    // generic page.
                    val mfr2 = Build.MANUFACTURER
                    // The transparent helper is shown only on the non-manufacturer path, and
                    // NO_HISTORY keeps it off the back stack.
                    if ("xiaomi" != mfr2.lowercase(Locale.ROOT)) {
                        activity.startActivity(
                            Intent(activity.applicationContext, OverlayTransparentActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        )
                    }
                }
            }

            7 -> {
                val activity = target as OverlayTransparentActivity
                // Clicks while the slide animation runs are ignored.
                if (!activity.slideAnimation.hasStarted()) {
                    activity.hidePermissionPanel()
                }
            }

            8 -> {
                val activity = target as SearchActivity
                // The keyboard is hidden from the search field first, while that field is still
                // attached, and only then does the screen go back.
                AppUtils.hideKeyboard(activity, activity.binding.i as EditText)
                activity.onBackPressed()
            }

            9 -> {
                val holder = target as DayEventViewHolder
                val now = System.currentTimeMillis()
                val adapter = holder.adapter
                // Ignore clicks that follow the previous one within two seconds
                if (now - adapter.lastClickTime > 2000L) {
                    // Only accepted clicks move the timestamp. With clicks at 0, 1500 and 2500 ms,
                    // 1500 is dropped and 2500 passes, since 2500 > 2000.
                    adapter.lastClickTime = now
                    // A missing listener consumes the click quietly, but lastClickTime has already
                    // moved, so taps in the next two seconds are still blocked.
                    adapter.listener?.let { listener ->
                        val pos = holder.adapterPosition
                        // Positions at or past the end of the list are skipped.
                        adapter.events?.takeIf { it.size > pos }?.let { events ->
                            listener.onEventClick(events[pos], adapter.date, pos)
                        }
                    }
                }
            }

            else -> {
                // Default branch: every kind outside 5 to 9, including 0 to 4, needs a
                // BaseAdActivity target.
                val activity = target as BaseAdActivity
                val table = StringTable.entries
                AppOpenManager.adShowInProgress = true
                // Every key, value, action and scheme comes from StringTable.entries through StringDecryptor.decode.
                val k1 = StringDecryptor.decode(-47762946683838L, table)
                val k2 = StringDecryptor.decode(-47883205768126L, table)
                val v2 = StringDecryptor.decode(-48007759819710L, table)
                val action = StringDecryptor.decode(-48128018903998L, table)
                val scheme = StringDecryptor.decode(-48093659165630L, table)
                val extras = Bundle().apply {
                    putString(k1, v2)
                }
                // Uri.fromParts builds scheme:packageName with no fragment, which points the
                // action at this app's own entry.
                val uri = Uri.fromParts(scheme, activity.getPackageName(), null)
                // k1 is sent both as a plain extra and inside the Bundle under k2.
                activity.settingsLauncher.launch(
                    Intent(action)
                        .setData(uri)
                        .putExtra(k1, v2)
                        .putExtra(k2, extras)
                )
            }
        }
    }
}
