/*
 * Keeps the network group's select-all switch in step after one app's selection changes:
 * deselecting any app turns the switch off, and selecting one turns it on only when every network
 * app is now selected.
 */
package app.ui.cleannotification;

import com.security.mastercleanboost.adapter.AppSelectAdapter;
import com.security.mastercleanboost.screen.cleanNotification.NotificationCleanSettingActivity;

import app.model.AppInfoItem;

import java.util.Iterator;

public final class NetworkAppSelectListener implements AppSelectAdapter.OnItemSelectedListener {
    public final NotificationCleanSettingActivity activity;

    @Override
    public final void onItemSelected(int position) {
        boolean allSelected;
        // Reads the item's selected flag as already updated by the adapter, so this must run after
        // the change is stored.
        if (this.activity.networkApps.get(position).selected) {
            Iterator<AppInfoItem> it = this.activity.networkApps.iterator();
            while (it.hasNext()) {
                // the switch is left as it is while any app stays unselected
                if (!it.next().selected) {
                    return;
                }
            }
            allSelected = true;
        } else {
            allSelected = false;
        }
        this.activity.swNetworkAll.setChecked(allSelected);
    }

    public NetworkAppSelectListener(NotificationCleanSettingActivity notificationCleanSettingActivity) {
        this.activity = notificationCleanSettingActivity;
    }
}
