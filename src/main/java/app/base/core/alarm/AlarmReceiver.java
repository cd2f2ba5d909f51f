/*
 * Turns a reminder alarm broadcast into a notification. The intent's action is looked up in
 * ACTIONS, and its index picks both the feature from FEATURES and the notification id.
 */
package app.base.core.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.base.core.notification.NotificationHelper;
import app.util.ChargerActions.ChargerAction;

import java.util.Arrays;

public class AlarmReceiver extends BroadcastReceiver {
    // Reminder i has notification id 10004 + i.
    public static final String[] ACTIONS = {"alarm phone boost", "alarm cpu cooler", "alarm battery save", "alarm junk files"};
    /**
     * Must keep the same order and length as ACTIONS, since one index reads both arrays.
     */
    static final ChargerAction[] FEATURES = {ChargerAction.PHONE_BOOST, ChargerAction.CPU_COOLER, ChargerAction.POWER_SAVING, ChargerAction.JUNK_FILES};

    @Override
    public void onReceive(Context context, Intent intent) {
        // indexOf gives -1 for an unknown or null action, which the check drops; for example
        // "alarm cpu cooler" gives index 1, CPU_COOLER and id 10005.
        int i = Arrays.asList(ACTIONS).indexOf(intent.getAction());
        if (i >= 0) {
            NotificationHelper.getInstance().showReminder(10004 + i, FEATURES[i]);
        }
    }
}
