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
    public final SharedPreferences preferences;
    /**
     * Read once in the constructor; later writes through this class do not refresh it.
     */
    public final String storedValue;
    public final String fixedValue;

    static {
        StringTable.resolve(-30428458677182L);
        StringTable.resolve(-30505768088510L);
        StringTable.resolve(-30574487565246L);
        StringTable.resolve(-30660386911166L);
        StringTable.resolve(-30746286257086L);
        StringTable.resolve(-30845070504894L);
        StringTable.resolve(-30948149719998L);
        StringTable.resolve(-31038344033214L);
        StringTable.resolve(-31137128281022L);
        StringTable.resolve(-31257387365310L);
        StringTable.resolve(-31373351482302L);
        StringTable.resolve(-31442070959038L);
        StringTable.resolve(-31506495468478L);
        StringTable.resolve(-31583804879806L);
        StringTable.resolve(-31656819323838L);
        StringTable.resolve(-31747013637054L);
        StringTable.resolve(-31828618015678L);
        StringTable.resolve(-31953172067262L);
        StringTable.resolve(-32034776445886L);
        StringTable.resolve(-32129265726398L);
        StringTable.resolve(-32262409712574L);
        StringTable.resolve(-32326834222014L);
        StringTable.resolve(-32382668796862L);
        StringTable.resolve(-32447093306302L);
        StringTable.resolve(-32528697684926L);
        StringTable.resolve(-32610302063550L);
        StringTable.resolve(-32704791344062L);
        StringTable.resolve(-32812165526462L);
        StringTable.resolve(-32893769905086L);
        StringTable.resolve(-32966784349118L);
        StringTable.resolve(-33039798793150L);
        StringTable.resolve(-33108518269886L);
        StringTable.resolve(-33211597484990L);
        StringTable.resolve(-33404871013310L);
        StringTable.resolve(-33550899901374L);
    }

    public AdModel(Context context) {
        String[] strArr = StringTable.entries;
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decode(-11247134733246L, strArr));
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String stringValue = this.preferences.getString(StringDecryptor.decode(-11281494471614L, strArr), StringDecryptor.decode(-11354508915646L, strArr));
        // getString returns its default when the key is absent; this second fallback applies only
        // when the result is still null.
        this.storedValue = stringValue == null ? StringDecryptor.decode(-11595027084222L, strArr) : stringValue;
        this.fixedValue = StringDecryptor.decode(-11835545252798L, strArr);
    }

    /**
     * Writes one fixed value per entry, in the same type order as resetState and the first 34
     * entries of saveConfig. A key written as one type and read as another makes getLong or
     * getBoolean throw ClassCastException, so keep the types in step with the readers.
     */
    public final void resetDefaults() {
        SharedPreferences.Editor editor = this.preferences.edit();
        String[] strArr = StringTable.entries;
        editor.putString(StringDecryptor.decode(-25141353935806L, strArr), StringDecryptor.decode(-25218663347134L, strArr));
        editor.putString(StringDecryptor.decode(-25386167071678L, strArr), StringDecryptor.decode(-25454886548414L, strArr));
        // Every long written here is 2. resetState writes 0 at the same positions, except its
        // ninth entry, which is also 2.
        editor.putLong(StringDecryptor.decode(-25570850665406L, strArr), 2L);
        editor.putBoolean(StringDecryptor.decode(-25656750011326L, strArr), true);
        editor.putBoolean(StringDecryptor.decode(-25742649357246L, strArr), false);
        editor.putBoolean(StringDecryptor.decode(-25841433605054L, strArr), false);
        editor.putString(StringDecryptor.decode(-25944512820158L, strArr), StringDecryptor.decode(-26034707133374L, strArr));
        editor.putBoolean(StringDecryptor.decode(-26202210857918L, strArr), true);
        editor.putLong(StringDecryptor.decode(-26300995105726L, strArr), 2L);
        editor.putBoolean(StringDecryptor.decode(-26421254190014L, strArr), true);
        editor.putString(StringDecryptor.decode(-26537218307006L, strArr), StringDecryptor.decode(-26605937783742L, strArr));
        editor.putString(StringDecryptor.decode(-26773441508286L, strArr), StringDecryptor.decode(-26837866017726L, strArr));
        editor.putBoolean(StringDecryptor.decode(-27005369742270L, strArr), true);
        editor.putBoolean(StringDecryptor.decode(-27082679153598L, strArr), true);
        editor.putBoolean(StringDecryptor.decode(-27155693597630L, strArr), false);
        editor.putString(StringDecryptor.decode(-27245887910846L, strArr), StringDecryptor.decode(-27327492289470L, strArr));
        editor.putString(StringDecryptor.decode(-27494996014014L, strArr), StringDecryptor.decode(-27619550065598L, strArr));
        editor.putString(StringDecryptor.decode(-27735514182590L, strArr), StringDecryptor.decode(-27817118561214L, strArr));
        editor.putLong(StringDecryptor.decode(-27907312874430L, strArr), 2L);
        editor.putBoolean(StringDecryptor.decode(-28001802154942L, strArr), false);
        editor.putString(StringDecryptor.decode(-28134946141118L, strArr), StringDecryptor.decode(-28199370650558L, strArr));
        editor.putBoolean(StringDecryptor.decode(-28289564963774L, strArr), true);
        editor.putLong(StringDecryptor.decode(-28345399538622L, strArr), 2L);
        editor.putString(StringDecryptor.decode(-28409824048062L, strArr), StringDecryptor.decode(-28491428426686L, strArr));
        editor.putString(StringDecryptor.decode(-28658932151230L, strArr), StringDecryptor.decode(-28740536529854L, strArr));
        editor.putLong(StringDecryptor.decode(-28830730843070L, strArr), 2L);
        editor.putBoolean(StringDecryptor.decode(-28925220123582L, strArr), false);
        editor.putString(StringDecryptor.decode(-29032594305982L, strArr), StringDecryptor.decode(-29114198684606L, strArr));
        editor.putString(StringDecryptor.decode(-29281702409150L, strArr), StringDecryptor.decode(-29354716853182L, strArr));
        editor.putString(StringDecryptor.decode(-29522220577726L, strArr), StringDecryptor.decode(-29595235021758L, strArr));
        editor.putString(StringDecryptor.decode(-29685429334974L, strArr), StringDecryptor.decode(-29754148811710L, strArr));
        editor.putString(StringDecryptor.decode(-29870112928702L, strArr), StringDecryptor.decode(-29973192143806L, strArr));
        editor.putBoolean(StringDecryptor.decode(-30089156260798L, strArr), true);
        editor.putBoolean(StringDecryptor.decode(-30282429789118L, strArr), true);
        // apply() updates the in-memory map at once and writes to disk in the background without
        // reporting failure. Readers in this process see the new values immediately.
        editor.apply();
    }

    /**
     * Copies 35 entries from config into one editor. Nothing is stored until apply(), so an
     * exception from config part-way through leaves every stored value unchanged.
     */
    public final void saveConfig(FirebaseRemoteConfig config) {
        String[] strArr = StringTable.entries;
        StringDecryptor.decode(-15529217127358L, strArr);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(StringDecryptor.decode(-15559281898430L, strArr), config.getString(StringDecryptor.decode(-15636591309758L, strArr)));
        editor.putString(StringDecryptor.decode(-15713900721086L, strArr), config.getString(StringDecryptor.decode(-15782620197822L, strArr)));
        editor.putLong(StringDecryptor.decode(-15851339674558L, strArr), config.getLong(StringDecryptor.decode(-15937239020478L, strArr)));
        editor.putBoolean(StringDecryptor.decode(-16023138366398L, strArr), config.getBoolean(StringDecryptor.decode(-16109037712318L, strArr)));
        editor.putBoolean(StringDecryptor.decode(-16194937058238L, strArr), config.getBoolean(StringDecryptor.decode(-16293721306046L, strArr)));
        editor.putBoolean(StringDecryptor.decode(-16392505553854L, strArr), config.getBoolean(StringDecryptor.decode(-16495584768958L, strArr)));
        editor.putString(StringDecryptor.decode(-16598663984062L, strArr), config.getString(StringDecryptor.decode(-16688858297278L, strArr)));
        editor.putBoolean(StringDecryptor.decode(-16779052610494L, strArr), config.getBoolean(StringDecryptor.decode(-16877836858302L, strArr)));
        editor.putLong(StringDecryptor.decode(-16976621106110L, strArr), config.getLong(StringDecryptor.decode(-17096880190398L, strArr)));
        editor.putBoolean(StringDecryptor.decode(-17217139274686L, strArr), config.getBoolean(StringDecryptor.decode(-17333103391678L, strArr)));
        editor.putString(StringDecryptor.decode(-17449067508670L, strArr), config.getString(StringDecryptor.decode(-17517786985406L, strArr)));
        editor.putString(StringDecryptor.decode(-17586506462142L, strArr), config.getString(StringDecryptor.decode(-17650930971582L, strArr)));
        editor.putBoolean(StringDecryptor.decode(-17715355481022L, strArr), config.getBoolean(StringDecryptor.decode(-17792664892350L, strArr)));
        editor.putBoolean(StringDecryptor.decode(-17869974303678L, strArr), config.getBoolean(StringDecryptor.decode(-17942988747710L, strArr)));
        editor.putBoolean(StringDecryptor.decode(-18016003191742L, strArr), config.getBoolean(StringDecryptor.decode(-18106197504958L, strArr)));
        editor.putString(StringDecryptor.decode(-18196391818174L, strArr), config.getString(StringDecryptor.decode(-18277996196798L, strArr)));
        editor.putString(StringDecryptor.decode(-18359600575422L, strArr), config.getString(StringDecryptor.decode(-18484154627006L, strArr)));
        editor.putString(StringDecryptor.decode(-18608708678590L, strArr), config.getString(StringDecryptor.decode(-18690313057214L, strArr)));
        editor.putLong(StringDecryptor.decode(-18771917435838L, strArr), config.getLong(StringDecryptor.decode(-18866406716350L, strArr)));
        editor.putBoolean(StringDecryptor.decode(-18960895996862L, strArr), config.getBoolean(StringDecryptor.decode(-19094039983038L, strArr)));
        editor.putString(StringDecryptor.decode(-19227183969214L, strArr), config.getString(StringDecryptor.decode(-19291608478654L, strArr)));
        editor.putBoolean(StringDecryptor.decode(-19356032988094L, strArr), config.getBoolean(StringDecryptor.decode(-19411867562942L, strArr)));
        editor.putLong(StringDecryptor.decode(-19467702137790L, strArr), config.getLong(StringDecryptor.decode(-19532126647230L, strArr)));
        editor.putString(StringDecryptor.decode(-19596551156670L, strArr), config.getString(StringDecryptor.decode(-19678155535294L, strArr)));
        editor.putString(StringDecryptor.decode(-19759759913918L, strArr), config.getString(StringDecryptor.decode(-19841364292542L, strArr)));
        editor.putLong(StringDecryptor.decode(-19922968671166L, strArr), config.getLong(StringDecryptor.decode(-20017457951678L, strArr)));
        editor.putBoolean(StringDecryptor.decode(-20111947232190L, strArr), config.getBoolean(StringDecryptor.decode(-20219321414590L, strArr)));
        editor.putString(StringDecryptor.decode(-20326695596990L, strArr), config.getString(StringDecryptor.decode(-20408299975614L, strArr)));
        editor.putString(StringDecryptor.decode(-20489904354238L, strArr), config.getString(StringDecryptor.decode(-20562918798270L, strArr)));
        editor.putString(StringDecryptor.decode(-20635933242302L, strArr), config.getString(StringDecryptor.decode(-20708947686334L, strArr)));
        editor.putString(StringDecryptor.decode(-20781962130366L, strArr), config.getString(StringDecryptor.decode(-20850681607102L, strArr)));
        editor.putString(StringDecryptor.decode(-20919401083838L, strArr), config.getString(StringDecryptor.decode(-21022480298942L, strArr)));
        editor.putBoolean(StringDecryptor.decode(-21125559514046L, strArr), config.getBoolean(StringDecryptor.decode(-21318833042366L, strArr)));
        editor.putBoolean(StringDecryptor.decode(-21512106570686L, strArr), config.getBoolean(StringDecryptor.decode(-21658135458750L, strArr)));
        // This last entry has no counterpart in resetDefaults or resetState, so a reset leaves its
        // previous value in place.
        editor.putString(StringDecryptor.decode(-21804164346814L, strArr), config.getString(StringDecryptor.decode(-21877178790846L, strArr)));
        editor.apply();
    }

    public final String getPrimaryString() {
        String[] strArr = StringTable.entries;
        String string = this.preferences.getString(StringDecryptor.decode(-14365280990142L, strArr), StringDecryptor.decode(-14446885368766L, strArr));
        return string == null ? StringDecryptor.decode(-14451180336062L, strArr) : string;
    }

    public final String getSecondaryString() {
        String[] strArr = StringTable.entries;
        String string = this.preferences.getString(StringDecryptor.decode(-14455475303358L, strArr), StringDecryptor.decode(-14537079681982L, strArr));
        return string == null ? StringDecryptor.decode(-14541374649278L, strArr) : string;
    }

    /**
     * A missing key reads as 0, so this is false until exactly 3 is stored.
     */
    public final boolean isVersionThreeSet() {
        return this.preferences.getLong(StringDecryptor.decode(-14545669616574L, StringTable.entries), 0L) == 3;
    }

    /**
     * Boolean getters here default to false when the key is absent.
     */
    public final boolean isFlagEnabledA() {
        return this.preferences.getBoolean(StringDecryptor.decode(-15189914710974L, StringTable.entries), false);
    }

    public final String getTertiaryString() {
        String[] strArr = StringTable.entries;
        String string = this.preferences.getString(StringDecryptor.decode(-14172007461822L, strArr), StringDecryptor.decode(-14236431971262L, strArr));
        return string == null ? StringDecryptor.decode(-14240726938558L, strArr) : string;
    }

    public final boolean isFlagEnabledB() {
        return this.preferences.getBoolean(StringDecryptor.decode(-14245021905854L, StringTable.entries), false);
    }

    /** Whether the first-run permission screen was shown once already. */
    public final boolean isShown() {
        return this.preferences.getBoolean("pref_permission_screen_shown", false);
    }

    public final void markShown() {
        this.preferences.edit().putBoolean("pref_permission_screen_shown", true).apply();
    }

    /** The banner unit id: the entry the base screen's banner (BaseAdActivity.loadBannerAd) reads. */
    public final String getBannerId() {
        String[] strArr = StringTable.entries;
        String string = this.preferences.getString(StringDecryptor.decode(-14837727392702L, strArr), StringDecryptor.decode(-14910741836734L, strArr));
        return string == null ? StringDecryptor.decode(-14915036804030L, strArr) : string;
    }

    /** Whether banners take the adaptive size; off until set. */
    public final boolean isAdaptiveBanner() {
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

    /**
     * Returns 0 when the key has never been written.
     */
    public final long getStoredLong() {
        return this.preferences.getLong(StringDecryptor.decode(-13944374195134L, StringTable.entries), 0L);
    }

    public final boolean isFlagEnabledC() {
        return this.preferences.getBoolean(StringDecryptor.decode(-13390323413950L, StringTable.entries), false);
    }

    /**
     * An absent key defaults to 2, so a fresh install reports true here. isVersionOneSet reads the
     * same key with the same default and is false then. The two can never both be true.
     */
    public final boolean isVersionTwoSet() {
        return this.preferences.getLong(StringDecryptor.decode(-13003776357310L, StringTable.entries), 2L) == 2;
    }

    public final boolean isVersionOneSet() {
        return this.preferences.getLong(StringDecryptor.decode(-13003776357310L, StringTable.entries), 2L) == 1;
    }

    /**
     * Strings get the value from StringDecryptor.decode, and most longs and booleans become 0 or false. The ninth
     * entry (long 2) and tenth entry (true) keep the same values resetDefaults writes at those
     * positions.
     */
    public final void resetState() {
        SharedPreferences.Editor editor = this.preferences.edit();
        String[] strArr = StringTable.entries;
        editor.putString(StringDecryptor.decode(-21950193234878L, strArr), StringDecryptor.decode(-22027502646206L, strArr));
        editor.putString(StringDecryptor.decode(-22031797613502L, strArr), StringDecryptor.decode(-22100517090238L, strArr));
        editor.putLong(StringDecryptor.decode(-22104812057534L, strArr), 0L);
        editor.putBoolean(StringDecryptor.decode(-22190711403454L, strArr), false);
        editor.putBoolean(StringDecryptor.decode(-22276610749374L, strArr), false);
        editor.putBoolean(StringDecryptor.decode(-22375394997182L, strArr), false);
        editor.putString(StringDecryptor.decode(-22478474212286L, strArr), StringDecryptor.decode(-22568668525502L, strArr));
        editor.putBoolean(StringDecryptor.decode(-22572963492798L, strArr), false);
        editor.putLong(StringDecryptor.decode(-22671747740606L, strArr), 2L);
        editor.putBoolean(StringDecryptor.decode(-22792006824894L, strArr), true);
        editor.putString(StringDecryptor.decode(-22907970941886L, strArr), StringDecryptor.decode(-22976690418622L, strArr));
        editor.putString(StringDecryptor.decode(-22980985385918L, strArr), StringDecryptor.decode(-23045409895358L, strArr));
        editor.putBoolean(StringDecryptor.decode(-23049704862654L, strArr), false);
        editor.putBoolean(StringDecryptor.decode(-23127014273982L, strArr), false);
        editor.putBoolean(StringDecryptor.decode(-23200028718014L, strArr), false);
        editor.putString(StringDecryptor.decode(-23290223031230L, strArr), StringDecryptor.decode(-23371827409854L, strArr));
        editor.putString(StringDecryptor.decode(-23376122377150L, strArr), StringDecryptor.decode(-23500676428734L, strArr));
        editor.putString(StringDecryptor.decode(-23504971396030L, strArr), StringDecryptor.decode(-23586575774654L, strArr));
        editor.putLong(StringDecryptor.decode(-23590870741950L, strArr), 0L);
        editor.putBoolean(StringDecryptor.decode(-23685360022462L, strArr), false);
        editor.putString(StringDecryptor.decode(-23818504008638L, strArr), StringDecryptor.decode(-23882928518078L, strArr));
        editor.putBoolean(StringDecryptor.decode(-23887223485374L, strArr), false);
        editor.putLong(StringDecryptor.decode(-23943058060222L, strArr), 0L);
        editor.putString(StringDecryptor.decode(-24007482569662L, strArr), StringDecryptor.decode(-24089086948286L, strArr));
        editor.putString(StringDecryptor.decode(-24093381915582L, strArr), StringDecryptor.decode(-24174986294206L, strArr));
        editor.putLong(StringDecryptor.decode(-24179281261502L, strArr), 0L);
        editor.putBoolean(StringDecryptor.decode(-24273770542014L, strArr), false);
        editor.putString(StringDecryptor.decode(-24381144724414L, strArr), StringDecryptor.decode(-24462749103038L, strArr));
        editor.putString(StringDecryptor.decode(-24467044070334L, strArr), StringDecryptor.decode(-24540058514366L, strArr));
        editor.putString(StringDecryptor.decode(-24544353481662L, strArr), StringDecryptor.decode(-24617367925694L, strArr));
        editor.putString(StringDecryptor.decode(-24621662892990L, strArr), StringDecryptor.decode(-24690382369726L, strArr));
        editor.putString(StringDecryptor.decode(-24694677337022L, strArr), StringDecryptor.decode(-24797756552126L, strArr));
        editor.putBoolean(StringDecryptor.decode(-24802051519422L, strArr), false);
        editor.putBoolean(StringDecryptor.decode(-24995325047742L, strArr), false);
        editor.apply();
    }
}
