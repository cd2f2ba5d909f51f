/*
 * Lists CleanedNotification entries with the source app's icon, title and text, and reports a
 * tapped row's position to itemClickListener. Holder caches the three views. The click handler is
 * attached once per holder at creation, not on every bind.
 */
package com.security.mastercleanboost.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CleanedNotification;

import com.security.mastercleanboost.R;

import java.util.List;

public class NotificationCleanAdapter extends RecyclerView.Adapter<NotificationCleanAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener itemClickListener;
    private final List<CleanedNotification> items;

    public NotificationCleanAdapter(List<CleanedNotification> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the XML root's layout params are dropped and
        // RecyclerView applies its defaults.
        Holder holder = new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_clean, null));
        holder.itemView.setOnClickListener(v -> {
            // A negative position means the row is being removed or is not yet laid out, and such
            // taps are ignored. itemClickListener is not null-checked, so it must be set before
            // rows can be tapped.
            if (holder.getAdapterPosition() >= 0) {
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CleanedNotification item = items.get(position);
        try {
            // Throws NameNotFoundException when the package is no longer installed, so the generic
            // cleaner icon is used instead.
            holder.icon.setImageDrawable(holder.itemView.getContext().getPackageManager().getApplicationIcon(item.packageName));
        } catch (Exception e) {
            holder.icon.setImageResource(R.drawable.ic_notification_cleaner);
        }
        holder.title.setText(item.title);
        holder.text.setText(item.text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static nested holder that keeps no link to the adapter. Its ids must exist in
     * item_notification_clean, or the fields are null.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title, text;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_nc_icon);
            title = view.findViewById(R.id.tv_nc_title);
            text = view.findViewById(R.id.tv_nc_text);
        }
    }
}
