/* Stand-in for Google User Messaging Platform (consent, com.google.android.ump), which no registry here serves: consent is never required. */
package com.google.android.ump;

import android.content.Context;

import androidx.core.ConsentRequester;

/** Whether consent is required (never here), and the running request. */
public final class ConsentInformation {
    public final Object lock = new Object();
    public boolean requestStarted;
    public final ConsentRequester requester = new ConsentRequester();

    public ConsentInformation(Context context) {
    }

    public boolean isRequired() {
        return false;
    }
}
