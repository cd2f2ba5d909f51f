/*
 * Runnable that leaves ScanAppUninstallActivity. It opens the result screen with a null argument,
 * then finishes the activity.
 */
package app.antivirus.listener;

import com.security.mastercleanboost.screen.antivirus.ScanAppUninstallActivity;

public final class UninstallFinishRunnable implements Runnable {
    public final ScanAppUninstallActivity activity;

    public UninstallFinishRunnable(final ScanAppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.openResultScreen(null);
        this.activity.finish();
    }
}
