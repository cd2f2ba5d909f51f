/*
 * Fills the virus list fragment's toolbar back icon, toolbar title, list title and RecyclerView
 * fields from the source view, and makes the back icon call the fragment's click method. A missing
 * id or wrong widget type throws in the constructor, so the layout must match every lookup.
 */
package com.security.mastercleanboost.screen.antivirus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.security.mastercleanboost.R;

public class ListAppVirusFragment_ViewBinding implements Unbinder {
    public View imBackToolbarView;

    public ListAppVirusFragment_ViewBinding(final ListAppVirusFragment target, View source) {
        // Single lookup shared by the imBackToolbar field and the click listener, with a
        // description naming both.
        View view = Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBackToolbar' and method 'click'");
        target.imBackToolbar = Utils.castView(view, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
        imBackToolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // These three views are fields only; no clicks are routed from them.
        target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        target.rcvApp = Utils.castView(Utils.findRequiredView(source, R.id.rcv_app, "field 'rcvApp'"), R.id.rcv_app, "field 'rcvApp'", RecyclerView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    }


    /**
     * The back icon's listener is the only one set, so it is the only one cleared.
     */
    public void unbind() {
        imBackToolbarView.setOnClickListener(null);
    }
}
