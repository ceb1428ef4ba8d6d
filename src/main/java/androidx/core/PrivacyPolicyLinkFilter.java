/*
 * A Linkify transform filter that ignores both the matched text and the proposed URL. It always
 * returns PRIVACY_POLICY_URL, so every match Linkify finds links to the same page.
 */
package androidx.core;

import android.text.util.Linkify;

import java.util.regex.Matcher;

/** Links the privacy-policy words of the permission screens (0 other-permission, 1 permission) to the policy. */
public final class PrivacyPolicyLinkFilter implements Linkify.TransformFilter {
    public static final String PRIVACY_POLICY_URL = "https://play.google.com/store/apps/details?id=gaj.calendar";
    public final int kind;

    public PrivacyPolicyLinkFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public String transformUrl(Matcher match, String url) {
        return PRIVACY_POLICY_URL;
    }
}
