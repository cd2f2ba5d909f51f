/*
 * Runnable that hides the given AntivirusScanView, so hiding it can be posted or delayed.
 */
package app.mobile.core.widget;

import android.view.View;
import com.security.mastercleanboost.widget.AntivirusScanView;

public final class ScanViewHideRunnable implements Runnable {
    public final AntivirusScanView view;

    public ScanViewHideRunnable(AntivirusScanView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        view.setVisibility(View.GONE);
    }
}
