package com.google.firebase.analytics;

import android.content.Context;

/**
 * Stand-in for Firebase Analytics, which no registry here serves: an analytics host is not
 * rebuilt. Only MainActivity's one call exists, and it records nothing.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /**
     * Ignores context, which the real getInstance uses.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
