/* Stand-in for app-theme-helper's ThemeStore editor (com.kabouzeid), which no registry serves. */
package com.kabouzeid.appthemehelper;

import android.content.Context;
import android.content.SharedPreferences;

/** Edits the theme store's preferences file through an open editor. */
public final class ThemeStore {
    public final Context context;
    public final SharedPreferences.Editor editor;

    public ThemeStore(Context context) {
        this.context = context;
        this.editor = context.getSharedPreferences("[[example_app-theme-helper]]", Context.MODE_PRIVATE).edit();
    }
}
