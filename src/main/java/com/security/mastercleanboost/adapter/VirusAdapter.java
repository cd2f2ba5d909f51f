/*
 * Reuses AppSelectAdapter's row for flagged apps. After the base bind it adds the app's threat
 * text under the name and shows an uninstall control that passes the package to
 * AntivirusScanner.uninstall.
 */
package com.security.mastercleanboost.adapter;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.security.mastercleanboost.R;
import app.mobile.core.task.AntivirusScanner;
import app.model.AppInfoItem;
import java.util.List;

public class VirusAdapter extends AppSelectAdapter {
    public interface Callback {}

    public Callback callback;

    public VirusAdapter(List<AppInfoItem> items, Callback callback) {
        super(items);
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfoItem item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).append("\n" + item.threat);
        View uninstall = holder.itemView.findViewById(R.id.tv_uninstall);
        // Set on every bind because item_app_select is shared with the plain selection list.
        uninstall.setVisibility(View.VISIBLE);
        uninstall.setOnClickListener(v -> AntivirusScanner.uninstall(v.getContext(), item.appInfo.packageName));
    }
}
