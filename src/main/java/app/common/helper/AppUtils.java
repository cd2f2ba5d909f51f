/*
 * Static helpers that launch outside activities for feedback mail and the store page, swallowing
 * any launch failure, plus a one-line boolean preference write.
 */
package app.common.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class AppUtils {
    /** Opens a mail app with the address and subject filled in; without one nothing happens. */
    public static void sendFeedback(Context context, String email, String subject) {
        // ACTION_SENDTO with a mailto URI limits matches to mail apps; the address is also put in
        // EXTRA_EMAIL for apps that read that.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            // With no matching app, startActivity throws; the catch makes the call do nothing.
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /** Opens this app's store page. */
    public static void openUpgrade(Context context) {
        try {
            // The page address is built from the running package name, so it follows the
            // application id.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        } catch (Exception ignored) {
        }
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
