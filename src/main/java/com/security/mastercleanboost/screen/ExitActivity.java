/*
 * Finishes every activity listed in CleanMasterApp.activities and then itself, so one call to
 * start closes all open screens; this activity never shows content because it finishes inside
 * onCreate.
 */
package com.security.mastercleanboost.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.security.mastercleanboost.CleanMasterApp;

import java.util.ArrayList;

/** Closes the app: finishes every open screen, then itself. */
public class ExitActivity extends Activity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ExitActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loops over a copy, so the loop stays valid if the shared list changes while activities
        // finish.
        for (Activity activity : new ArrayList<>(CleanMasterApp.activities)) {
            activity.finish();
        }
        finish();
    }
}
