/*
 * Handles a tap on an app row in the dangerous-apps list. It records the tapped position on the
 * fragment, looks up that app in the fragment's appList, and opens a DialogAppInfor for it. The
 * dialog gets a DialogInfoCallback bound to the same fragment.
 */
package app.antivirus.fragment.listener;

import com.security.mastercleanboost.adapter.AppSelectAdapter;
import com.security.mastercleanboost.dialog.DialogAppInfor;
import com.security.mastercleanboost.screen.antivirus.fragment.ListAppDangerousFragment;

import app.model.AppInfoItem;

public final class AppItemClickListener implements AppSelectAdapter.OnItemClickListener {
    public final ListAppDangerousFragment fragment;

    public AppItemClickListener(final ListAppDangerousFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final int position) {
        // The position is stored on the fragment so it is still available after this method
        // returns.
        this.fragment.selectedPosition = position;
        // get throws if position is outside the bounds of appList.
        final AppInfoItem app = this.fragment.appList.get(position);
        final DialogInfoCallback callback = new DialogInfoCallback(this.fragment);
        final DialogAppInfor dialog = new DialogAppInfor();
        dialog.appInfo = app;
        dialog.callback = callback;
        dialog.show(this.fragment.getFragmentManager(), "");
    }
}
