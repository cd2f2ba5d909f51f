/*
 * Connects the dangerous-apps list fragment to its layout: the toolbar back icon, toolbar and
 * title text and the RecyclerView are written into the fragment's fields, and the back icon and
 * skip-all view both forward clicks to the fragment's click method. Lookups fail fast on a missing
 * id or wrong type; unbind drops both listeners.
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

public class ListAppDangerousFragment_ViewBinding implements Unbinder {
    public View imBackToolbarView;
    public View skipAllView;

    public ListAppDangerousFragment_ViewBinding(final ListAppDangerousFragment target, View source) {
        // The back icon is both a field and a click source, so one found view is cast, stored and
        // given a listener.
        View view = Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBackToolbar' and method 'click'");
        target.imBackToolbar = Utils.castView(view, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
        imBackToolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        // castView checks the view is a RecyclerView before assigning rcvApp.
        target.rcvApp = Utils.castView(Utils.findRequiredView(source, R.id.rcv_app, "field 'rcvApp'"), R.id.rcv_app, "field 'rcvApp'", RecyclerView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Skip-all gets a listener but no fragment field; this holder is its only reference here.
        skipAllView = Utils.findRequiredView(source, R.id.tv_skip_all, "method 'click'");
        skipAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }


    /**
     * Leaves the fragment's fields set; only clicks stop arriving.
     */
    public void unbind() {
        imBackToolbarView.setOnClickListener(null);
        skipAllView.setOnClickListener(null);
    }
}
