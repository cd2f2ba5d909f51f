/*
 * Handles a tap on a row's lock switch. It reads the switch state after the tap and copies it into
 * the CommLockInfo model. It saves the state by package name through the adapter's LockRepository
 * and then asks the adapter to rebind that one row.
 */
package app.lock.adapter;

import android.view.View;
import android.widget.CompoundButton;

import com.security.mastercleanboost.lock.model.CommLockInfo;

public class LockSwitchClickListener implements View.OnClickListener {
    public final LockAppAdapter adapter;
    public final LockAppAdapter.LockAppViewHolder holder;
    public final CommLockInfo lockInfo;
    public final int position;

    public LockSwitchClickListener(LockAppAdapter lockAppAdapter, LockAppAdapter.LockAppViewHolder lockAppViewHolder, CommLockInfo commLockInfo, int position) {
        this.adapter = lockAppAdapter;
        this.holder = lockAppViewHolder;
        this.lockInfo = commLockInfo;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CompoundButton switchView = this.holder.switchView;
        // By the time onClick runs the switch has already toggled, so isChecked gives the new
        // state; the two branches differ only in the boolean they write.
        if (switchView.isChecked()) {
            this.lockInfo.setLocked(true);
            this.adapter.lockRepository.setAppLocked(this.lockInfo.getPackageName(), true);
        } else {
            this.lockInfo.setLocked(false);
            this.adapter.lockRepository.setAppLocked(this.lockInfo.getPackageName(), false);
        }
        // A range of one starting at the position captured at bind time, so that row rebinds from
        // the updated model.
        this.adapter.notifyItemRangeChanged(this.position, 1);
    }
}
