/*
 * Acts as the ListAppDangerousFragment callback for an AntivirusActivity; the shown body holds
 * only that activity reference and declares no methods.
 */
package app.antivirus.listener;

import com.security.mastercleanboost.screen.antivirus.AntivirusActivity;
import com.security.mastercleanboost.screen.antivirus.fragment.ListAppDangerousFragment;

public final class DangerousAppCallback implements ListAppDangerousFragment.Callback {
    public final AntivirusActivity activity;

    public DangerousAppCallback(final AntivirusActivity activity) {
        this.activity = activity;
    }
}
