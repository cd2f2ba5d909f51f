/*
 * Forwards a tap on a time row to the adapter's listener, passing the chosen LockAutoTime and
 * whether the row is the last entry. Nothing happens when no listener is set.
 */
package app.lock.adapter;

import android.view.View;

import com.security.mastercleanboost.lock.model.LockAutoTime;

import app.core.modules.lock.widget.AutoTimeSelectListener;

public class LockTimeClickListener implements View.OnClickListener {
    public final LockTimeAdapter adapter;
    public final int position;
    public final LockAutoTime time;

    public LockTimeClickListener(LockTimeAdapter lockTimeAdapter, int position, LockAutoTime lockAutoTime) {
        this.adapter = lockTimeAdapter;
        this.position = position;
        this.time = lockAutoTime;
    }

    @Override
    public void onClick(View view) {
        // A listener that is set must also implement AutoTimeSelectListener, or the casts below
        // throw ClassCastException; with 4 times, only position 3 sends true.
        if (this.adapter.listener != null) {
            // The flag tells whether the last entry of the list was picked
            if (this.position == this.adapter.times.size() - 1) {
                ((AutoTimeSelectListener) this.adapter.listener).onTimeSelected(this.time, true);
            } else {
                ((AutoTimeSelectListener) this.adapter.listener).onTimeSelected(this.time, false);
            }
        }
    }
}
