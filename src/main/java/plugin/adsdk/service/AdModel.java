package plugin.adsdk.service;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.kx4;
import androidx.core.x21;
import androidx.core.xq1;
import androidx.core.y33;
import androidx.preference.PreferenceManager;

/**
 * Wraps the default SharedPreferences file (PreferenceManager). Every key and default
 * comes from xq1.v over kx4.a at the call site, so sites passing the same number read the same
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
        kx4.D(-30428458677182L);
        kx4.D(-30505768088510L);
        kx4.D(-30574487565246L);
        kx4.D(-30660386911166L);
        kx4.D(-30746286257086L);
        kx4.D(-30845070504894L);
        kx4.D(-30948149719998L);
        kx4.D(-31038344033214L);
        kx4.D(-31137128281022L);
        kx4.D(-31257387365310L);
        kx4.D(-31373351482302L);
        kx4.D(-31442070959038L);
        kx4.D(-31506495468478L);
        kx4.D(-31583804879806L);
        kx4.D(-31656819323838L);
        kx4.D(-31747013637054L);
        kx4.D(-31828618015678L);
        kx4.D(-31953172067262L);
        kx4.D(-32034776445886L);
        kx4.D(-32129265726398L);
        kx4.D(-32262409712574L);
        kx4.D(-32326834222014L);
        kx4.D(-32382668796862L);
        kx4.D(-32447093306302L);
        kx4.D(-32528697684926L);
        kx4.D(-32610302063550L);
        kx4.D(-32704791344062L);
        kx4.D(-32812165526462L);
        kx4.D(-32893769905086L);
        kx4.D(-32966784349118L);
        kx4.D(-33039798793150L);
        kx4.D(-33108518269886L);
        kx4.D(-33211597484990L);
        kx4.D(-33404871013310L);
        kx4.D(-33550899901374L);
    }

    public AdModel(Context context) {
        String[] strArr = kx4.a;
        y33.g(context, xq1.v(-11247134733246L, strArr));
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String stringValue = this.preferences.getString(xq1.v(-11281494471614L, strArr), xq1.v(-11354508915646L, strArr));
        // getString returns its default when the key is absent; this second fallback applies only
        // when the result is still null.
        this.storedValue = stringValue == null ? xq1.v(-11595027084222L, strArr) : stringValue;
        this.fixedValue = xq1.v(-11835545252798L, strArr);
    }

    /**
     * Writes one fixed value per entry, in the same type order as resetState and the first 34
     * entries of saveConfig. A key written as one type and read as another makes getLong or
     * getBoolean throw ClassCastException, so keep the types in step with the readers.
     */
    public final void resetDefaults() {
        SharedPreferences.Editor editor = this.preferences.edit();
        String[] strArr = kx4.a;
        editor.putString(xq1.v(-25141353935806L, strArr), xq1.v(-25218663347134L, strArr));
        editor.putString(xq1.v(-25386167071678L, strArr), xq1.v(-25454886548414L, strArr));
        // Every long written here is 2. resetState writes 0 at the same positions, except its
        // ninth entry, which is also 2.
        editor.putLong(xq1.v(-25570850665406L, strArr), 2L);
        editor.putBoolean(xq1.v(-25656750011326L, strArr), true);
        editor.putBoolean(xq1.v(-25742649357246L, strArr), false);
        editor.putBoolean(xq1.v(-25841433605054L, strArr), false);
        editor.putString(xq1.v(-25944512820158L, strArr), xq1.v(-26034707133374L, strArr));
        editor.putBoolean(xq1.v(-26202210857918L, strArr), true);
        editor.putLong(xq1.v(-26300995105726L, strArr), 2L);
        editor.putBoolean(xq1.v(-26421254190014L, strArr), true);
        editor.putString(xq1.v(-26537218307006L, strArr), xq1.v(-26605937783742L, strArr));
        editor.putString(xq1.v(-26773441508286L, strArr), xq1.v(-26837866017726L, strArr));
        editor.putBoolean(xq1.v(-27005369742270L, strArr), true);
        editor.putBoolean(xq1.v(-27082679153598L, strArr), true);
        editor.putBoolean(xq1.v(-27155693597630L, strArr), false);
        editor.putString(xq1.v(-27245887910846L, strArr), xq1.v(-27327492289470L, strArr));
        editor.putString(xq1.v(-27494996014014L, strArr), xq1.v(-27619550065598L, strArr));
        editor.putString(xq1.v(-27735514182590L, strArr), xq1.v(-27817118561214L, strArr));
        editor.putLong(xq1.v(-27907312874430L, strArr), 2L);
        editor.putBoolean(xq1.v(-28001802154942L, strArr), false);
        editor.putString(xq1.v(-28134946141118L, strArr), xq1.v(-28199370650558L, strArr));
        editor.putBoolean(xq1.v(-28289564963774L, strArr), true);
        editor.putLong(xq1.v(-28345399538622L, strArr), 2L);
        editor.putString(xq1.v(-28409824048062L, strArr), xq1.v(-28491428426686L, strArr));
        editor.putString(xq1.v(-28658932151230L, strArr), xq1.v(-28740536529854L, strArr));
        editor.putLong(xq1.v(-28830730843070L, strArr), 2L);
        editor.putBoolean(xq1.v(-28925220123582L, strArr), false);
        editor.putString(xq1.v(-29032594305982L, strArr), xq1.v(-29114198684606L, strArr));
        editor.putString(xq1.v(-29281702409150L, strArr), xq1.v(-29354716853182L, strArr));
        editor.putString(xq1.v(-29522220577726L, strArr), xq1.v(-29595235021758L, strArr));
        editor.putString(xq1.v(-29685429334974L, strArr), xq1.v(-29754148811710L, strArr));
        editor.putString(xq1.v(-29870112928702L, strArr), xq1.v(-29973192143806L, strArr));
        editor.putBoolean(xq1.v(-30089156260798L, strArr), true);
        editor.putBoolean(xq1.v(-30282429789118L, strArr), true);
        // apply() updates the in-memory map at once and writes to disk in the background without
        // reporting failure. Readers in this process see the new values immediately.
        editor.apply();
    }

    /**
     * Copies 35 entries from config into one editor. Nothing is stored until apply(), so an
     * exception from config part-way through leaves every stored value unchanged.
     */
    public final void saveConfig(x21 config) {
        String[] strArr = kx4.a;
        xq1.v(-15529217127358L, strArr);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(xq1.v(-15559281898430L, strArr), config.g(xq1.v(-15636591309758L, strArr)));
        editor.putString(xq1.v(-15713900721086L, strArr), config.g(xq1.v(-15782620197822L, strArr)));
        editor.putLong(xq1.v(-15851339674558L, strArr), config.f(xq1.v(-15937239020478L, strArr)));
        editor.putBoolean(xq1.v(-16023138366398L, strArr), config.d(xq1.v(-16109037712318L, strArr)));
        editor.putBoolean(xq1.v(-16194937058238L, strArr), config.d(xq1.v(-16293721306046L, strArr)));
        editor.putBoolean(xq1.v(-16392505553854L, strArr), config.d(xq1.v(-16495584768958L, strArr)));
        editor.putString(xq1.v(-16598663984062L, strArr), config.g(xq1.v(-16688858297278L, strArr)));
        editor.putBoolean(xq1.v(-16779052610494L, strArr), config.d(xq1.v(-16877836858302L, strArr)));
        editor.putLong(xq1.v(-16976621106110L, strArr), config.f(xq1.v(-17096880190398L, strArr)));
        editor.putBoolean(xq1.v(-17217139274686L, strArr), config.d(xq1.v(-17333103391678L, strArr)));
        editor.putString(xq1.v(-17449067508670L, strArr), config.g(xq1.v(-17517786985406L, strArr)));
        editor.putString(xq1.v(-17586506462142L, strArr), config.g(xq1.v(-17650930971582L, strArr)));
        editor.putBoolean(xq1.v(-17715355481022L, strArr), config.d(xq1.v(-17792664892350L, strArr)));
        editor.putBoolean(xq1.v(-17869974303678L, strArr), config.d(xq1.v(-17942988747710L, strArr)));
        editor.putBoolean(xq1.v(-18016003191742L, strArr), config.d(xq1.v(-18106197504958L, strArr)));
        editor.putString(xq1.v(-18196391818174L, strArr), config.g(xq1.v(-18277996196798L, strArr)));
        editor.putString(xq1.v(-18359600575422L, strArr), config.g(xq1.v(-18484154627006L, strArr)));
        editor.putString(xq1.v(-18608708678590L, strArr), config.g(xq1.v(-18690313057214L, strArr)));
        editor.putLong(xq1.v(-18771917435838L, strArr), config.f(xq1.v(-18866406716350L, strArr)));
        editor.putBoolean(xq1.v(-18960895996862L, strArr), config.d(xq1.v(-19094039983038L, strArr)));
        editor.putString(xq1.v(-19227183969214L, strArr), config.g(xq1.v(-19291608478654L, strArr)));
        editor.putBoolean(xq1.v(-19356032988094L, strArr), config.d(xq1.v(-19411867562942L, strArr)));
        editor.putLong(xq1.v(-19467702137790L, strArr), config.f(xq1.v(-19532126647230L, strArr)));
        editor.putString(xq1.v(-19596551156670L, strArr), config.g(xq1.v(-19678155535294L, strArr)));
        editor.putString(xq1.v(-19759759913918L, strArr), config.g(xq1.v(-19841364292542L, strArr)));
        editor.putLong(xq1.v(-19922968671166L, strArr), config.f(xq1.v(-20017457951678L, strArr)));
        editor.putBoolean(xq1.v(-20111947232190L, strArr), config.d(xq1.v(-20219321414590L, strArr)));
        editor.putString(xq1.v(-20326695596990L, strArr), config.g(xq1.v(-20408299975614L, strArr)));
        editor.putString(xq1.v(-20489904354238L, strArr), config.g(xq1.v(-20562918798270L, strArr)));
        editor.putString(xq1.v(-20635933242302L, strArr), config.g(xq1.v(-20708947686334L, strArr)));
        editor.putString(xq1.v(-20781962130366L, strArr), config.g(xq1.v(-20850681607102L, strArr)));
        editor.putString(xq1.v(-20919401083838L, strArr), config.g(xq1.v(-21022480298942L, strArr)));
        editor.putBoolean(xq1.v(-21125559514046L, strArr), config.d(xq1.v(-21318833042366L, strArr)));
        editor.putBoolean(xq1.v(-21512106570686L, strArr), config.d(xq1.v(-21658135458750L, strArr)));
        // This last entry has no counterpart in resetDefaults or resetState, so a reset leaves its
        // previous value in place.
        editor.putString(xq1.v(-21804164346814L, strArr), config.g(xq1.v(-21877178790846L, strArr)));
        editor.apply();
    }

    public final String getPrimaryString() {
        String[] strArr = kx4.a;
        String string = this.preferences.getString(xq1.v(-14365280990142L, strArr), xq1.v(-14446885368766L, strArr));
        return string == null ? xq1.v(-14451180336062L, strArr) : string;
    }

    public final String getSecondaryString() {
        String[] strArr = kx4.a;
        String string = this.preferences.getString(xq1.v(-14455475303358L, strArr), xq1.v(-14537079681982L, strArr));
        return string == null ? xq1.v(-14541374649278L, strArr) : string;
    }

    /**
     * A missing key reads as 0, so this is false until exactly 3 is stored.
     */
    public final boolean isVersionThreeSet() {
        return this.preferences.getLong(xq1.v(-14545669616574L, kx4.a), 0L) == 3;
    }

    /**
     * Boolean getters here default to false when the key is absent.
     */
    public final boolean isFlagEnabledA() {
        return this.preferences.getBoolean(xq1.v(-15189914710974L, kx4.a), false);
    }

    public final String getTertiaryString() {
        String[] strArr = kx4.a;
        String string = this.preferences.getString(xq1.v(-14172007461822L, strArr), xq1.v(-14236431971262L, strArr));
        return string == null ? xq1.v(-14240726938558L, strArr) : string;
    }

    public final boolean isFlagEnabledB() {
        return this.preferences.getBoolean(xq1.v(-14245021905854L, kx4.a), false);
    }

    /** Whether the first-run permission screen was shown once already. */
    public final boolean isShown() {
        return this.preferences.getBoolean("pref_permission_screen_shown", false);
    }

    public final void markShown() {
        this.preferences.edit().putBoolean("pref_permission_screen_shown", true).apply();
    }

    /** The banner unit id: the entry the base screen's banner (zl.K) reads. */
    public final String getBannerId() {
        String[] strArr = kx4.a;
        String string = this.preferences.getString(xq1.v(-14837727392702L, strArr), xq1.v(-14910741836734L, strArr));
        return string == null ? xq1.v(-14915036804030L, strArr) : string;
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
        return this.preferences.getLong(xq1.v(-13944374195134L, kx4.a), 0L);
    }

    public final boolean isFlagEnabledC() {
        return this.preferences.getBoolean(xq1.v(-13390323413950L, kx4.a), false);
    }

    /**
     * An absent key defaults to 2, so a fresh install reports true here. isVersionOneSet reads the
     * same key with the same default and is false then. The two can never both be true.
     */
    public final boolean isVersionTwoSet() {
        return this.preferences.getLong(xq1.v(-13003776357310L, kx4.a), 2L) == 2;
    }

    public final boolean isVersionOneSet() {
        return this.preferences.getLong(xq1.v(-13003776357310L, kx4.a), 2L) == 1;
    }

    /**
     * Strings get the value from xq1.v, and most longs and booleans become 0 or false. The ninth
     * entry (long 2) and tenth entry (true) keep the same values resetDefaults writes at those
     * positions.
     */
    public final void resetState() {
        SharedPreferences.Editor editor = this.preferences.edit();
        String[] strArr = kx4.a;
        editor.putString(xq1.v(-21950193234878L, strArr), xq1.v(-22027502646206L, strArr));
        editor.putString(xq1.v(-22031797613502L, strArr), xq1.v(-22100517090238L, strArr));
        editor.putLong(xq1.v(-22104812057534L, strArr), 0L);
        editor.putBoolean(xq1.v(-22190711403454L, strArr), false);
        editor.putBoolean(xq1.v(-22276610749374L, strArr), false);
        editor.putBoolean(xq1.v(-22375394997182L, strArr), false);
        editor.putString(xq1.v(-22478474212286L, strArr), xq1.v(-22568668525502L, strArr));
        editor.putBoolean(xq1.v(-22572963492798L, strArr), false);
        editor.putLong(xq1.v(-22671747740606L, strArr), 2L);
        editor.putBoolean(xq1.v(-22792006824894L, strArr), true);
        editor.putString(xq1.v(-22907970941886L, strArr), xq1.v(-22976690418622L, strArr));
        editor.putString(xq1.v(-22980985385918L, strArr), xq1.v(-23045409895358L, strArr));
        editor.putBoolean(xq1.v(-23049704862654L, strArr), false);
        editor.putBoolean(xq1.v(-23127014273982L, strArr), false);
        editor.putBoolean(xq1.v(-23200028718014L, strArr), false);
        editor.putString(xq1.v(-23290223031230L, strArr), xq1.v(-23371827409854L, strArr));
        editor.putString(xq1.v(-23376122377150L, strArr), xq1.v(-23500676428734L, strArr));
        editor.putString(xq1.v(-23504971396030L, strArr), xq1.v(-23586575774654L, strArr));
        editor.putLong(xq1.v(-23590870741950L, strArr), 0L);
        editor.putBoolean(xq1.v(-23685360022462L, strArr), false);
        editor.putString(xq1.v(-23818504008638L, strArr), xq1.v(-23882928518078L, strArr));
        editor.putBoolean(xq1.v(-23887223485374L, strArr), false);
        editor.putLong(xq1.v(-23943058060222L, strArr), 0L);
        editor.putString(xq1.v(-24007482569662L, strArr), xq1.v(-24089086948286L, strArr));
        editor.putString(xq1.v(-24093381915582L, strArr), xq1.v(-24174986294206L, strArr));
        editor.putLong(xq1.v(-24179281261502L, strArr), 0L);
        editor.putBoolean(xq1.v(-24273770542014L, strArr), false);
        editor.putString(xq1.v(-24381144724414L, strArr), xq1.v(-24462749103038L, strArr));
        editor.putString(xq1.v(-24467044070334L, strArr), xq1.v(-24540058514366L, strArr));
        editor.putString(xq1.v(-24544353481662L, strArr), xq1.v(-24617367925694L, strArr));
        editor.putString(xq1.v(-24621662892990L, strArr), xq1.v(-24690382369726L, strArr));
        editor.putString(xq1.v(-24694677337022L, strArr), xq1.v(-24797756552126L, strArr));
        editor.putBoolean(xq1.v(-24802051519422L, strArr), false);
        editor.putBoolean(xq1.v(-24995325047742L, strArr), false);
        editor.apply();
    }
}
