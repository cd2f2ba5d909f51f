/*
 * RecyclerView adapter over AppInfoItem rows, each showing an icon, a label and a check box.
 * Setting itemSelectedListener turns on selection mode: the box appears, and a tap flips the
 * item's selected flag, rebinds the row, then reports the position. itemClickListener, if set, is
 * told after that. The list is held by reference, so outside changes need a notify call.
 */
package com.security.mastercleanboost.adapter;

import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.security.mastercleanboost.R;
import app.model.AppInfoItem;
import java.util.List;

public class AppSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener { void onItemClick(int position); }

    public interface OnItemSelectedListener { void onItemSelected(int position); }

    /**
     * Package-private so subclasses such as VirusAdapter can read rows in their own bind.
     */
    List<AppInfoItem> items;
    public OnItemClickListener itemClickListener;
    public OnItemSelectedListener itemSelectedListener;

    public AppSelectAdapter(List<AppInfoItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Empty anonymous subclass because ViewHolder is abstract. Views are looked up on every
        // bind rather than cached.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_select, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppInfoItem item = items.get(position);
        View view = holder.itemView;
        ((ImageView) view.findViewById(R.id.im_icon)).setImageDrawable(item.appInfo.loadIcon(view.getContext().getPackageManager()));
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.label);
        CheckBox checkBox = view.findViewById(R.id.cb_select);
        checkBox.setChecked(item.selected);
        // The listener is read at bind time, so set it before rows bind, or rebind afterwards for
        // the box to appear.
        checkBox.setVisibility(itemSelectedListener == null ? View.GONE : View.VISIBLE);
        view.setOnClickListener(v -> {
            // The position is read when the tap happens, not captured at bind, so a row that has
            // moved reports where it is now.
            int pos = holder.getAdapterPosition();
            if (itemSelectedListener != null) {
                // XOR with true flips the flag: false becomes true and true becomes false.
                items.get(pos).selected ^= true;
                notifyItemChanged(pos);
                itemSelectedListener.onItemSelected(pos);
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
