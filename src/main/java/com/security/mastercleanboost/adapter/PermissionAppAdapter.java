/*
 * Shows a list of permission items in a RecyclerView, one row per item with a title and a content
 * line. onCreateViewHolder inflates the row layout and the ViewHolder binds its two TextViews
 * through ButterKnife. onBindViewHolder then copies the item at that position into them.
 */
package com.security.mastercleanboost.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.security.mastercleanboost.R;

import app.util.ChargerActions;

import java.util.List;

public class PermissionAppAdapter extends RecyclerView.Adapter {


    /**
     * Read on every bind and count, so it must be non-null.
     */
    public List<ChargerActions.PermissionItem> items;

    public PermissionAppAdapter(List<ChargerActions.PermissionItem> items) {
        this.items = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView tvTitle;

        @BindView(R.id.tv_content)
        public TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still applies its layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_permission_app, viewGroup, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PermissionAppAdapter.ViewHolder v  = (ViewHolder) holder;

        // A null entry is skipped, so a recycled row keeps the text of the item it showed before.
        if (items.get(position) != null){
            ChargerActions.PermissionItem item = items.get(position);
            v.tvTitle.setText(item.title);
            v.tvContent.setText(item.content);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
