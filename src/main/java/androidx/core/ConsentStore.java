package androidx.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The consent answer (GDPR_CONSENT_STATUS) and when it was given (GDPR_CONSENT_TIMESTAMP) in the
 * default preferences, with the consent SDK's information (requirement, consentInfo).
 */
public final class ConsentStore {
    public final SharedPreferences prefs;
    public final ConsentInfoClient consentInfo;
    public final ConsentInfoClient requirement;

    public ConsentStore(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.consentInfo = new ConsentInfoClient(context);
        this.requirement = consentInfo;
    }

    public void save(boolean given) {
        prefs.edit().putBoolean("GDPR_CONSENT_STATUS", given).putLong("GDPR_CONSENT_TIMESTAMP", System.currentTimeMillis()).apply();
    }
}
