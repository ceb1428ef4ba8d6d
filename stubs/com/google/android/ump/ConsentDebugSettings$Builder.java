/* Stand-in for Google User Messaging Platform (consent, com.google.android.ump), which no registry here serves: consent is never required. */
package com.google.android.ump;

import android.content.Context;

import androidx.core.DebugSettings;

import java.util.ArrayList;
import java.util.List;

/** ConsentDebugSettings.Builder: a the test devices' hashed ids; a() builds. */
public final class ConsentDebugSettings$Builder {
    public final List<String> a = new ArrayList<>();

    public ConsentDebugSettings$Builder(Context context) {
    }

    public DebugSettings a() {
        return new DebugSettings(a);
    }
}
