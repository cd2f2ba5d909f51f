/*
 * Shows a list of apps, each with its icon, its label and a switch that locks or unlocks it. Items
 * are replaced as a whole through setItems. Each bind reads the label and icon from the
 * PackageManager using the item's application info and sets the switch from the item's locked
 * flag. It then attaches a LockSwitchClickListener, which writes changes back through this
 * adapter's LockRepository.
 */
package app.lock.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.lock.model.CommLockInfo;

import app.core.modules.lock.db.LockRepository;

import java.util.ArrayList;
import java.util.List;

public class LockAppAdapter extends RecyclerView.Adapter<LockAppAdapter.LockAppViewHolder> {
    /**
     * Owned by the adapter: setItems copies the caller's element references into this list, so
     * later changes to the caller's list are not seen until setItems runs again.
     */
    public List<CommLockInfo> items = new ArrayList<>();
    /**
     * Read by LockSwitchClickListener to persist each toggle by package name.
     */
    public LockRepository lockRepository;
    public PackageManager packageManager;

    public class LockAppViewHolder extends RecyclerView.ViewHolder {
        public ImageView appIcon;
        public TextView appName;
        public SwitchCompat switchView;

        public LockAppViewHolder(View view) {
            super(view);
            this.appIcon = view.findViewById(R.id.app_icon);
            this.appName = view.findViewById(R.id.app_name);
            this.switchView = view.findViewById(R.id.switch_compat);
        }
    }

    public LockAppAdapter(Context context) {
        this.packageManager = context.getPackageManager();
        this.lockRepository = new LockRepository(context);
    }

    public void setItems(List<CommLockInfo> list) {
        // Clearing before addAll replaces the rows instead of appending; notifyDataSetChanged then
        // redraws every row because no per-item difference is worked out.
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(LockAppViewHolder lockAppViewHolder, int position) {
        CommLockInfo commLockInfo = this.items.get(position);
        lockAppViewHolder.appName.setText(this.packageManager.getApplicationLabel(commLockInfo.getAppInfo()));
        // The switch has a click listener, not a checked-change listener, so this programmatic
        // setChecked on a recycled row writes nothing to the repository.
        lockAppViewHolder.switchView.setChecked(commLockInfo.isLocked());
        lockAppViewHolder.appIcon.setImageDrawable(this.packageManager.getApplicationIcon(commLockInfo.getAppInfo()));
        // A new listener replaces the one from the row's previous binding, so a recycled holder
        // acts on its current item and position.
        lockAppViewHolder.switchView.setOnClickListener(new LockSwitchClickListener(this, lockAppViewHolder, commLockInfo, position));
    }

    @Override
    public LockAppViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView.
        return new LockAppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lock_main_list, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
