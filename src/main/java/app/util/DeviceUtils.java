/*
 * Stateless static helpers that query the system for this app and adjust its UI. Three of them
 * check grants (usage-stats access, notification-listener access, notifications enabled). Three
 * handle the window (status-bar height, a transparent status bar, hiding the keyboard). One
 * classifies installed apps, and one produces the SHA-256 hex that the lock screens store and
 * compare for patterns. Every helper reads from the Context or Activity passed in, except
 * canShowNotification, which uses CleanMasterApp.instance and so needs the Application to have
 * been created first.
 */
package app.util;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NotificationManagerCompat;

import com.security.mastercleanboost.CleanMasterApp;

import java.security.MessageDigest;

public final class DeviceUtils {
    public static boolean hasUsageStatsAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow returns a mode instead of throwing. Only MODE_ALLOWED counts, so
        // MODE_DEFAULT or MODE_IGNORED both give false.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean isNotificationListenerEnabled(Context context) {
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        // The setting is null when no listener is enabled, which gives false. Otherwise it lists
        // component names in "package/class" form, hence the trailing slash in the match.
        return listeners != null && listeners.contains(context.getPackageName() + "/");
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, so 0 is returned and callers add no
        // padding.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void makeStatusBarTransparent(Activity activity) {
        // setStatusBarColor only exists from API 21, so older devices keep their default bar.
        if (activity == null || Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        // These flags let content draw under the now transparent bar. getStatusBarHeight gives the
        // inset needed to keep views clear of it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** An updated system app counts as a system app. */
    public static boolean isUserApp(ApplicationInfo info) {
        // Example: flags holding only FLAG_UPDATED_SYSTEM_APP mask to a non-zero value, so the
        // result is false.
        return (info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0;
    }

    public static boolean canShowNotification() {
        return NotificationManagerCompat.from(CleanMasterApp.instance).areNotificationsEnabled();
    }

    /** SHA-256 of the text as lowercase hex. */
    public static String hash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // The digest is 32 bytes, so the output is always 64 characters. %02x formats a
            // negative Byte as unsigned, which keeps the two-digit width.
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, including a null text raising NullPointerException inside the try,
            // reaches callers as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With nothing focused, the decor view still supplies a window token, so the call can
        // close the keyboard either way.
        imm.hideSoftInputFromWindow((view != null ? view : activity.getWindow().getDecorView()).getWindowToken(), 0);
    }
}
