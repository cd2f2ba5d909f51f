/*
 * Sets a one-shot wake-up alarm that broadcasts the given action to AlarmReceiver after a delay
 * counted from now.
 */
package app.base.core.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class AlarmScheduler {
    // The same action gives an equal PendingIntent, so the new alarm replaces the earlier one.
    public static void schedule(Context context, String action, long delayMs) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_IMMUTABLE exists only from API 23, hence the version check on the flags.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class).setAction(action),
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        // RTC_WAKEUP uses wall-clock time, so the trigger is the current time plus the delay.
        long at = System.currentTimeMillis() + delayMs;
        // From API 23, setAndAllowWhileIdle lets the alarm fire during Doze; older versions fall
        // back to set.
        if (Build.VERSION.SDK_INT >= 23) {
            am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pi);
        } else {
            am.set(AlarmManager.RTC_WAKEUP, at, pi);
        }
    }
}
