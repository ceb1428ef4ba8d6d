/*
 * Wraps the default SharedPreferences for writing the consent answer and keeps one
 * ConsentInformation, reachable under two field names.
 */
package androidx.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.android.ump.ConsentInformation;

/**
 * The consent answer (GDPR_CONSENT_STATUS) and when it was given (GDPR_CONSENT_TIMESTAMP) in the
 * default preferences, with the consent SDK's information (requirement, consentInfo).
 */
public final class ConsentStore {
    public final SharedPreferences prefs;
    public final ConsentInformation consentInfo;
    public final ConsentInformation requirement;

    public ConsentStore(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.consentInfo = new ConsentInformation(context);
        // requirement and consentInfo are the same object.
        this.requirement = consentInfo;
    }

    public void save(boolean given) {
        // Both keys go in one edit, and apply writes them in the background, so the status and its
        // time in milliseconds are stored together.
        prefs.edit().putBoolean("GDPR_CONSENT_STATUS", given).putLong("GDPR_CONSENT_TIMESTAMP", System.currentTimeMillis()).apply();
    }
}
