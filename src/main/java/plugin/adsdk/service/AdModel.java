/*
 * Stores ad settings in the app's default SharedPreferences and reads them back as typed values.
 * saveConfig copies values out of a FirebaseRemoteConfig, resetDefaults writes a fixed set of
 * starting values, and resetState writes a set that clears most switches. Each of the three ends
 * with a single apply, so its writes become visible to readers of the same preferences object at
 * once, while the disk write happens later. The getters read one entry each, and the string
 * getters swap in a second fallback when getString yields null. The constructor reads one string
 * entry once, so later writes to that entry do not change storedValue.
 */
package plugin.adsdk.service;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.StringDecryptor;
import androidx.core.StringTable;
import androidx.preference.PreferenceManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the default SharedPreferences file (PreferenceManager). Every key and default
 * comes from StringDecryptor.decode over StringTable.entries at the call site, so sites passing the same number read the same
 * entry; isVersionTwoSet and isVersionOneSet share one.
 */
public final class AdModel {
    /**
     * The one preferences object every method here uses; AppOpenManager also reads it directly
     * through adModel.preferences to fetch its ad unit ids.
     */
    public final SharedPreferences preferences;
    /**
     * Snapshot taken in the constructor and never refreshed, so it can differ from the stored
     * entry after saveConfig or a reset runs.
     */
    public final String storedValue;
    /**
     * A decoded constant that is never read from or written to preferences.
     */
    public final String fixedValue;

    public AdModel(Context context) {
        String[] table = StringTable.entries;
        // Throws NullPointerException for a null context before any preferences access; the second
        // argument only names the parameter in that exception's message.
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decode(-11247134733246L, table));
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // getString returns the first decoded default when the key is absent; the null check on
        // the next line only matters if getString yields null anyway.
        String stringValue = this.preferences.getString(StringDecryptor.decode(-11281494471614L, table), StringDecryptor.decode(-11354508915646L, table));
        this.storedValue = stringValue == null ? StringDecryptor.decode(-11595027084222L, table) : stringValue;
        this.fixedValue = StringDecryptor.decode(-11835545252798L, table);
    }

    /**
     * Writes thirty-four entries in one batch. Its order of types (string, string, long, three
     * booleans, and so on) matches resetState line for line, and matches saveConfig's first
     * thirty-four lines, which eases pairing the three methods when one entry is added or moved.
     */
    public final void resetDefaults() {
        SharedPreferences.Editor editor = this.preferences.edit();
        String[] table = StringTable.entries;
        editor.putString(StringDecryptor.decode(-25141353935806L, table), StringDecryptor.decode(-25218663347134L, table));
        editor.putString(StringDecryptor.decode(-25386167071678L, table), StringDecryptor.decode(-25454886548414L, table));
        // The three other long entries in this method also receive 2, which is the value
        // isVersionTwoSet tests for.
        editor.putLong(StringDecryptor.decode(-25570850665406L, table), 2L);
        editor.putBoolean(StringDecryptor.decode(-25656750011326L, table), true);
        editor.putBoolean(StringDecryptor.decode(-25742649357246L, table), false);
        editor.putBoolean(StringDecryptor.decode(-25841433605054L, table), false);
        editor.putString(StringDecryptor.decode(-25944512820158L, table), StringDecryptor.decode(-26034707133374L, table));
        editor.putBoolean(StringDecryptor.decode(-26202210857918L, table), true);
        editor.putLong(StringDecryptor.decode(-26300995105726L, table), 2L);
        editor.putBoolean(StringDecryptor.decode(-26421254190014L, table), true);
        editor.putString(StringDecryptor.decode(-26537218307006L, table), StringDecryptor.decode(-26605937783742L, table));
        editor.putString(StringDecryptor.decode(-26773441508286L, table), StringDecryptor.decode(-26837866017726L, table));
        editor.putBoolean(StringDecryptor.decode(-27005369742270L, table), true);
        editor.putBoolean(StringDecryptor.decode(-27082679153598L, table), true);
        editor.putBoolean(StringDecryptor.decode(-27155693597630L, table), false);
        editor.putString(StringDecryptor.decode(-27245887910846L, table), StringDecryptor.decode(-27327492289470L, table));
        editor.putString(StringDecryptor.decode(-27494996014014L, table), StringDecryptor.decode(-27619550065598L, table));
        editor.putString(StringDecryptor.decode(-27735514182590L, table), StringDecryptor.decode(-27817118561214L, table));
        editor.putLong(StringDecryptor.decode(-27907312874430L, table), 2L);
        editor.putBoolean(StringDecryptor.decode(-28001802154942L, table), false);
        editor.putString(StringDecryptor.decode(-28134946141118L, table), StringDecryptor.decode(-28199370650558L, table));
        editor.putBoolean(StringDecryptor.decode(-28289564963774L, table), true);
        editor.putLong(StringDecryptor.decode(-28345399538622L, table), 2L);
        editor.putString(StringDecryptor.decode(-28409824048062L, table), StringDecryptor.decode(-28491428426686L, table));
        editor.putString(StringDecryptor.decode(-28658932151230L, table), StringDecryptor.decode(-28740536529854L, table));
        editor.putLong(StringDecryptor.decode(-28830730843070L, table), 2L);
        editor.putBoolean(StringDecryptor.decode(-28925220123582L, table), false);
        editor.putString(StringDecryptor.decode(-29032594305982L, table), StringDecryptor.decode(-29114198684606L, table));
        editor.putString(StringDecryptor.decode(-29281702409150L, table), StringDecryptor.decode(-29354716853182L, table));
        editor.putString(StringDecryptor.decode(-29522220577726L, table), StringDecryptor.decode(-29595235021758L, table));
        editor.putString(StringDecryptor.decode(-29685429334974L, table), StringDecryptor.decode(-29754148811710L, table));
        editor.putString(StringDecryptor.decode(-29870112928702L, table), StringDecryptor.decode(-29973192143806L, table));
        editor.putBoolean(StringDecryptor.decode(-30089156260798L, table), true);
        editor.putBoolean(StringDecryptor.decode(-30282429789118L, table), true);
        // apply reports no error, so a failed disk write goes unnoticed here. If two keys in this
        // batch decoded to the same name, the later put would win.
        editor.apply();
    }

    /**
     * Copies thirty-five remote values into preferences, each put paired with a config getter of
     * the matching type. FirebaseRemoteConfig getters return activated values, so this should run
     * after fetched values have been activated. A key that has no remote or in-app default comes
     * back as "", 0 or false, and that value then overwrites the stored entry. For example, a
     * boolean that is missing remotely is saved as false.
     */
    public final void saveConfig(FirebaseRemoteConfig config) {
        String[] table = StringTable.entries;
        SharedPreferences.Editor editor = this.preferences.edit();
        // Each line holds two decode ids, the preference key and the remote key. Changing one
        // without the other breaks only that single copy, and the rest still succeed.
        editor.putString(StringDecryptor.decode(-15559281898430L, table), config.getString(StringDecryptor.decode(-15636591309758L, table)));
        editor.putString(StringDecryptor.decode(-15713900721086L, table), config.getString(StringDecryptor.decode(-15782620197822L, table)));
        // getLong keeps the full 64-bit remote value, and putLong stores it unchanged.
        editor.putLong(StringDecryptor.decode(-15851339674558L, table), config.getLong(StringDecryptor.decode(-15937239020478L, table)));
        editor.putBoolean(StringDecryptor.decode(-16023138366398L, table), config.getBoolean(StringDecryptor.decode(-16109037712318L, table)));
        editor.putBoolean(StringDecryptor.decode(-16194937058238L, table), config.getBoolean(StringDecryptor.decode(-16293721306046L, table)));
        editor.putBoolean(StringDecryptor.decode(-16392505553854L, table), config.getBoolean(StringDecryptor.decode(-16495584768958L, table)));
        editor.putString(StringDecryptor.decode(-16598663984062L, table), config.getString(StringDecryptor.decode(-16688858297278L, table)));
        editor.putBoolean(StringDecryptor.decode(-16779052610494L, table), config.getBoolean(StringDecryptor.decode(-16877836858302L, table)));
        editor.putLong(StringDecryptor.decode(-16976621106110L, table), config.getLong(StringDecryptor.decode(-17096880190398L, table)));
        editor.putBoolean(StringDecryptor.decode(-17217139274686L, table), config.getBoolean(StringDecryptor.decode(-17333103391678L, table)));
        editor.putString(StringDecryptor.decode(-17449067508670L, table), config.getString(StringDecryptor.decode(-17517786985406L, table)));
        editor.putString(StringDecryptor.decode(-17586506462142L, table), config.getString(StringDecryptor.decode(-17650930971582L, table)));
        editor.putBoolean(StringDecryptor.decode(-17715355481022L, table), config.getBoolean(StringDecryptor.decode(-17792664892350L, table)));
        editor.putBoolean(StringDecryptor.decode(-17869974303678L, table), config.getBoolean(StringDecryptor.decode(-17942988747710L, table)));
        editor.putBoolean(StringDecryptor.decode(-18016003191742L, table), config.getBoolean(StringDecryptor.decode(-18106197504958L, table)));
        editor.putString(StringDecryptor.decode(-18196391818174L, table), config.getString(StringDecryptor.decode(-18277996196798L, table)));
        editor.putString(StringDecryptor.decode(-18359600575422L, table), config.getString(StringDecryptor.decode(-18484154627006L, table)));
        editor.putString(StringDecryptor.decode(-18608708678590L, table), config.getString(StringDecryptor.decode(-18690313057214L, table)));
        editor.putLong(StringDecryptor.decode(-18771917435838L, table), config.getLong(StringDecryptor.decode(-18866406716350L, table)));
        editor.putBoolean(StringDecryptor.decode(-18960895996862L, table), config.getBoolean(StringDecryptor.decode(-19094039983038L, table)));
        editor.putString(StringDecryptor.decode(-19227183969214L, table), config.getString(StringDecryptor.decode(-19291608478654L, table)));
        editor.putBoolean(StringDecryptor.decode(-19356032988094L, table), config.getBoolean(StringDecryptor.decode(-19411867562942L, table)));
        editor.putLong(StringDecryptor.decode(-19467702137790L, table), config.getLong(StringDecryptor.decode(-19532126647230L, table)));
        editor.putString(StringDecryptor.decode(-19596551156670L, table), config.getString(StringDecryptor.decode(-19678155535294L, table)));
        editor.putString(StringDecryptor.decode(-19759759913918L, table), config.getString(StringDecryptor.decode(-19841364292542L, table)));
        editor.putLong(StringDecryptor.decode(-19922968671166L, table), config.getLong(StringDecryptor.decode(-20017457951678L, table)));
        editor.putBoolean(StringDecryptor.decode(-20111947232190L, table), config.getBoolean(StringDecryptor.decode(-20219321414590L, table)));
        editor.putString(StringDecryptor.decode(-20326695596990L, table), config.getString(StringDecryptor.decode(-20408299975614L, table)));
        editor.putString(StringDecryptor.decode(-20489904354238L, table), config.getString(StringDecryptor.decode(-20562918798270L, table)));
        editor.putString(StringDecryptor.decode(-20635933242302L, table), config.getString(StringDecryptor.decode(-20708947686334L, table)));
        editor.putString(StringDecryptor.decode(-20781962130366L, table), config.getString(StringDecryptor.decode(-20850681607102L, table)));
        editor.putString(StringDecryptor.decode(-20919401083838L, table), config.getString(StringDecryptor.decode(-21022480298942L, table)));
        editor.putBoolean(StringDecryptor.decode(-21125559514046L, table), config.getBoolean(StringDecryptor.decode(-21318833042366L, table)));
        editor.putBoolean(StringDecryptor.decode(-21512106570686L, table), config.getBoolean(StringDecryptor.decode(-21658135458750L, table)));
        // The thirty-fifth copy has no thirty-fifth write in resetDefaults or resetState, so
        // neither reset changes this entry unless one of their keys decodes to the same name.
        editor.putString(StringDecryptor.decode(-21804164346814L, table), config.getString(StringDecryptor.decode(-21877178790846L, table)));
        editor.apply();
    }

    /**
     * Two separate decoded fallbacks are used here: the first goes to getString for an absent key,
     * and the second is returned only when getString yields null.
     */
    public final String getPrimaryString() {
        String[] table = StringTable.entries;
        String string = this.preferences.getString(StringDecryptor.decode(-14365280990142L, table), StringDecryptor.decode(-14446885368766L, table));
        return string == null ? StringDecryptor.decode(-14451180336062L, table) : string;
    }

    public final String getSecondaryString() {
        String[] table = StringTable.entries;
        String string = this.preferences.getString(StringDecryptor.decode(-14455475303358L, table), StringDecryptor.decode(-14537079681982L, table));
        return string == null ? StringDecryptor.decode(-14541374649278L, table) : string;
    }

    public final boolean isVersionThreeSet() {
        // True only when the stored long is exactly 3. An absent entry reads as 0 and gives false,
        // and SharedPreferences throws ClassCastException if the entry exists but holds some other
        // type.
        return this.preferences.getLong(StringDecryptor.decode(-14545669616574L, StringTable.entries), 0L) == 3;
    }

    public final boolean isFlagEnabledA() {
        // An absent entry reads as false.
        return this.preferences.getBoolean(StringDecryptor.decode(-15189914710974L, StringTable.entries), false);
    }

    public final String getTertiaryString() {
        String[] table = StringTable.entries;
        // The same entry backs getNativeId, so changing this key or its fallbacks also changes the
        // native-ad unit id.
        String string = this.preferences.getString(StringDecryptor.decode(-14172007461822L, table), StringDecryptor.decode(-14236431971262L, table));
        return string == null ? StringDecryptor.decode(-14240726938558L, table) : string;
    }

    public final boolean isFlagEnabledB() {
        // Also serves as isNativeEnabled, so an absent entry means native ads are off.
        return this.preferences.getBoolean(StringDecryptor.decode(-14245021905854L, StringTable.entries), false);
    }

    /** Whether the first-run permission screen was shown once already. */
    public final boolean isShown() {
        // Uses a literal key rather than a decoded one, and markShown writes the same literal.
        return this.preferences.getBoolean("pref_permission_screen_shown", false);
    }

    /**
     * apply updates memory first, so an isShown call right after this returns true even before the
     * disk write finishes.
     */
    public final void markShown() {
        this.preferences.edit().putBoolean("pref_permission_screen_shown", true).apply();
    }

    /** The banner unit id: the entry the base screen's banner (BaseAdActivity.loadBannerAd) reads. */
    public final String getBannerId() {
        String[] table = StringTable.entries;
        // Same null-fallback shape as the other string getters, with its own pair of decoded
        // fallbacks.
        String string = this.preferences.getString(StringDecryptor.decode(-14837727392702L, table), StringDecryptor.decode(-14910741836734L, table));
        return string == null ? StringDecryptor.decode(-14915036804030L, table) : string;
    }

    /** Whether banners take the adaptive size; off until set. */
    public final boolean isAdaptiveBanner() {
        // A literal key like the permission-screen entry, read with getBoolean, so it must be
        // stored as a boolean.
        return this.preferences.getBoolean("adaptive_banner", false);
    }

    /** The native-ad switch: the same entry as isFlagEnabledB. */
    public final boolean isNativeEnabled() {
        return isFlagEnabledB();
    }

    /** The native-ad unit id: the same entry as getTertiaryString. */
    public final String getNativeId() {
        return getTertiaryString();
    }

    public final long getStoredLong() {
        // An absent entry reads as 0.
        return this.preferences.getLong(StringDecryptor.decode(-13944374195134L, StringTable.entries), 0L);
    }

    public final boolean isFlagEnabledC() {
        // AppOpenManager checks this before both loading and showing the app-open ad of the target
        // activity; while it is false that screen gets neither.
        return this.preferences.getBoolean(StringDecryptor.decode(-13390323413950L, StringTable.entries), false);
    }

    public final boolean isVersionTwoSet() {
        // The default here is 2, so an absent entry counts as version two. For example, on a fresh
        // install this returns true and isVersionOneSet returns false.
        return this.preferences.getLong(StringDecryptor.decode(-13003776357310L, StringTable.entries), 2L) == 2;
    }

    public final boolean isVersionOneSet() {
        // Reads the same key with the same default as isVersionTwoSet, so the two are never both
        // true. A stored value such as 3 or 0 makes both false.
        return this.preferences.getLong(StringDecryptor.decode(-13003776357310L, StringTable.entries), 2L) == 1;
    }

    /**
     * Strings get the value from StringDecryptor.decode, and most longs and booleans become 0 or false. The ninth
     * entry (long 2) and tenth entry (true) keep the same values resetDefaults writes at those
     * positions.
     */
    public final void resetState() {
        SharedPreferences.Editor editor = this.preferences.edit();
        String[] table = StringTable.entries;
        // Most string entries are reset to decoded values that differ from the ones resetDefaults
        // writes at the same positions.
        editor.putString(StringDecryptor.decode(-21950193234878L, table), StringDecryptor.decode(-22027502646206L, table));
        editor.putString(StringDecryptor.decode(-22031797613502L, table), StringDecryptor.decode(-22100517090238L, table));
        // Longs go to 0 here rather than 2, except the one at the ninth position.
        editor.putLong(StringDecryptor.decode(-22104812057534L, table), 0L);
        editor.putBoolean(StringDecryptor.decode(-22190711403454L, table), false);
        editor.putBoolean(StringDecryptor.decode(-22276610749374L, table), false);
        editor.putBoolean(StringDecryptor.decode(-22375394997182L, table), false);
        editor.putString(StringDecryptor.decode(-22478474212286L, table), StringDecryptor.decode(-22568668525502L, table));
        editor.putBoolean(StringDecryptor.decode(-22572963492798L, table), false);
        editor.putLong(StringDecryptor.decode(-22671747740606L, table), 2L);
        editor.putBoolean(StringDecryptor.decode(-22792006824894L, table), true);
        editor.putString(StringDecryptor.decode(-22907970941886L, table), StringDecryptor.decode(-22976690418622L, table));
        editor.putString(StringDecryptor.decode(-22980985385918L, table), StringDecryptor.decode(-23045409895358L, table));
        editor.putBoolean(StringDecryptor.decode(-23049704862654L, table), false);
        editor.putBoolean(StringDecryptor.decode(-23127014273982L, table), false);
        editor.putBoolean(StringDecryptor.decode(-23200028718014L, table), false);
        editor.putString(StringDecryptor.decode(-23290223031230L, table), StringDecryptor.decode(-23371827409854L, table));
        editor.putString(StringDecryptor.decode(-23376122377150L, table), StringDecryptor.decode(-23500676428734L, table));
        editor.putString(StringDecryptor.decode(-23504971396030L, table), StringDecryptor.decode(-23586575774654L, table));
        editor.putLong(StringDecryptor.decode(-23590870741950L, table), 0L);
        editor.putBoolean(StringDecryptor.decode(-23685360022462L, table), false);
        editor.putString(StringDecryptor.decode(-23818504008638L, table), StringDecryptor.decode(-23882928518078L, table));
        editor.putBoolean(StringDecryptor.decode(-23887223485374L, table), false);
        editor.putLong(StringDecryptor.decode(-23943058060222L, table), 0L);
        editor.putString(StringDecryptor.decode(-24007482569662L, table), StringDecryptor.decode(-24089086948286L, table));
        editor.putString(StringDecryptor.decode(-24093381915582L, table), StringDecryptor.decode(-24174986294206L, table));
        editor.putLong(StringDecryptor.decode(-24179281261502L, table), 0L);
        editor.putBoolean(StringDecryptor.decode(-24273770542014L, table), false);
        editor.putString(StringDecryptor.decode(-24381144724414L, table), StringDecryptor.decode(-24462749103038L, table));
        editor.putString(StringDecryptor.decode(-24467044070334L, table), StringDecryptor.decode(-24540058514366L, table));
        editor.putString(StringDecryptor.decode(-24544353481662L, table), StringDecryptor.decode(-24617367925694L, table));
        editor.putString(StringDecryptor.decode(-24621662892990L, table), StringDecryptor.decode(-24690382369726L, table));
        editor.putString(StringDecryptor.decode(-24694677337022L, table), StringDecryptor.decode(-24797756552126L, table));
        editor.putBoolean(StringDecryptor.decode(-24802051519422L, table), false);
        editor.putBoolean(StringDecryptor.decode(-24995325047742L, table), false);
        // One batch, like the other bulk writers, so a reader never sees this reset half applied
        // in memory.
        editor.apply();
    }
}
