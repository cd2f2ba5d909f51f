/*
 * Acts as the DialogAppInfor callback for a ListAppDangerousFragment; the shown body keeps only
 * that fragment reference and declares no methods.
 */
package app.antivirus.fragment.listener;

import com.security.mastercleanboost.dialog.DialogAppInfor;
import com.security.mastercleanboost.screen.antivirus.fragment.ListAppDangerousFragment;

public final class DialogInfoCallback implements DialogAppInfor.Callback {
    public final ListAppDangerousFragment fragment;

    public DialogInfoCallback(final ListAppDangerousFragment fragment) {
        this.fragment = fragment;
    }
}
