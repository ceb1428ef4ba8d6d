/* Stand-in for app-theme-helper's ThemeStore editor (com.kabouzeid), which no registry serves. */
package androidx.core;

import android.content.Context;

/** Edits the theme store's preferences file: w is the context, H the open editor. */
public final class ox4 {
    public final Object w;
    public final Object H;

    public ox4(Context context) {
        this.w = context;
        this.H = context.getSharedPreferences("[[example_app-theme-helper]]", 0).edit();
    }
}
