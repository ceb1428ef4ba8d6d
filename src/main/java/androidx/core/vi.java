/*
 * Holds six strings and gives them value semantics: equals compares all six, hashCode folds them
 * in the same order, and toString prints them with a fixed organization=null slot. Fields a and b
 * are used without a null check, so both must be non-null, while the other four may be null.
 */
package androidx.core;

public final class vi extends ae0 {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;

    public vi(String identifier, String version, String displayVersion, String installationUuid, String developmentPlatform, String developmentPlatformVersion) {
        this.a = identifier;
        this.b = version;
        this.c = displayVersion;
        this.d = installationUuid;
        this.e = developmentPlatform;
        this.f = developmentPlatformVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ae0) {
            // Any ae0 passed in is treated as a vi through this cast.
            vi other = (vi) ((ae0) obj);
            if (this.a.equals(other.a) && this.b.equals(other.b)) {
                String displayVersion = this.c;
                String otherDisplayVersion = other.c;
                String installationUuid = this.d;
                String otherInstallationUuid = other.d;
                // A nullable field matches when both sides are null or when they are equal by
                // equals.
                if ((displayVersion == null ? otherDisplayVersion == null : displayVersion.equals(otherDisplayVersion))
                        && (installationUuid == null ? otherInstallationUuid == null : installationUuid.equals(otherInstallationUuid))) {
                    String platform = this.e;
                    String otherPlatform = other.e;
                    String platformVersion = this.f;
                    String otherPlatformVersion = other.f;
                    if ((platform == null ? otherPlatform == null : platform.equals(otherPlatform))
                            && (platformVersion == null ? otherPlatformVersion == null : platformVersion.equals(otherPlatformVersion))) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as h = (h ^ hash) * 1000003, with null counting as 0 and no
        // multiply after the last field. With c to f all null, the result is ((a ^ 1000003) *
        // 1000003 ^ b) times 1000003 to the fifth power, wrapping within int.
        int xor = ((this.a.hashCode() ^ 1000003) * 1000003 ^ this.b.hashCode()) * 1000003;
        String displayVersion = this.c;
        // -721379959 is 1000003 squared; the always-null organization contributes 0.
        int hashCode = (xor ^ (displayVersion == null ? 0 : displayVersion.hashCode())) * (-721379959);
        String installationUuid = this.d;
        int hashCode2 = (hashCode ^ (installationUuid == null ? 0 : installationUuid.hashCode())) * 1000003;
        String platform = this.e;
        int hashCode3 = (hashCode2 ^ (platform == null ? 0 : platform.hashCode())) * 1000003;
        String platformVersion = this.f;
        return hashCode3 ^ (platformVersion != null ? platformVersion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The last field and the closing brace are passed to f64.p together with the builder to
        // finish the text.
        return f64.p(new StringBuilder("Application{identifier=").append(this.a).append(", version=").append(this.b)
                .append(", displayVersion=").append(this.c).append(", organization=null, installationUuid=").append(this.d)
                .append(", developmentPlatform=").append(this.e).append(", developmentPlatformVersion="), this.f, "}");
    }
}
