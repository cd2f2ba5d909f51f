/*
 * Plain record of a notification's package, title, text, time and the PendingIntent it opened on
 * tap.
 */
package app.model;

import android.app.PendingIntent;

/** A notification the cleaner took off the status bar. */
public class CleanedNotification {
    public String packageName;
    public CharSequence title, text;
    public long time;
    public PendingIntent contentIntent;

    public CleanedNotification(String packageName, CharSequence title, CharSequence text, long time, PendingIntent contentIntent) {
        this.packageName = packageName;
        this.title = title;
        this.text = text;
        this.time = time;
        this.contentIntent = contentIntent;
    }
}
