/*
 * Runnable that moves from the splash screen to MainActivity and then finishes the splash
 * activity.
 */
package app.splash;

import android.content.Intent;

import com.security.mastercleanboost.screen.main.MainActivity;
import com.security.mastercleanboost.screen.splash.SplashActivity;

public final class SplashToMainRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashToMainRunnable(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final Intent intent = new Intent(this.activity, MainActivity.class);
        // If a MainActivity already exists in the task, CLEAR_TOP closes the activities above it
        // instead of adding another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
