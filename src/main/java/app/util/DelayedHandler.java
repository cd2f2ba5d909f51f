/*
 * Runs a Runnable on the main thread's looper after the given number of milliseconds.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

public final class DelayedHandler {
    public static void postDelayed(Runnable runnable, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMs);
    }
}
