/*
 * Adapter that shows one tile per ChargerAction and passes the tapped action to clickListener. The
 * orientation is chosen once from type when holders are created, so a single adapter never mixes
 * the two layouts.
 */
package com.security.mastercleanboost.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.security.mastercleanboost.R;

import app.util.ChargerActions.ChargerAction;

import java.util.List;

/** One tile per action. Type 0: icon beside the title (a strip); otherwise icon above it (a grid). */
public class FunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface FunctionClickListener {
        void onFunctionSelected(ChargerAction action);
    }

    /**
     * Kept by reference; the lists in ChargerActions are fixed-size and shared.
     */
    public final List<ChargerAction> actions;
    public final int type;
    public FunctionClickListener clickListener;

    public FunctionAdapter(List<ChargerAction> actions, int type) {
        this.actions = actions;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout tile = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_function, parent, false);
        // The root of item_function must be a LinearLayout, or the cast above throws
        // ClassCastException.
        if (type == 0) {
            tile.setOrientation(LinearLayout.HORIZONTAL);
            // The layout params exist because the view was inflated against parent with
            // attachToRoot false. Example: in a type 0 strip each tile shrinks to its content,
            // while other types keep the width from the XML.
            tile.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return new RecyclerView.ViewHolder(tile) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChargerAction action = actions.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.im_function)).setImageResource(action.icon);
        ((TextView) holder.itemView.findViewById(R.id.tv_function)).setText(action.title);
        // action is captured per bind, but clickListener is read at tap time, so it can be
        // assigned after the list is shown.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onFunctionSelected(action);
            }
        });
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }
}
