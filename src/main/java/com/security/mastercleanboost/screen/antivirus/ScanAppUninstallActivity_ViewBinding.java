/*
 * Binds the uninstall-scan screen: four views are looked up in the source view and written to the
 * target activity, and three more are kept here only to route their clicks to the activity's click
 * method. A missing id or wrong widget type makes the constructor throw; unbind detaches the three
 * listeners.
 */
package com.security.mastercleanboost.screen.antivirus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.security.mastercleanboost.R;

public class ScanAppUninstallActivity_ViewBinding implements Unbinder {
    public View cancelView;
    public View cleanView;
    public View layoutPaddingView;

    public ScanAppUninstallActivity_ViewBinding(final ScanAppUninstallActivity target, View source) {
        // llDeleting and llContent are plain View fields, so only presence is checked.
        target.llDeleting = Utils.findRequiredView(source, R.id.ll_deleting, "field 'llDeleting'");
        target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.imFan = Utils.castView(Utils.findRequiredView(source, R.id.ic_fan, "field 'imFan'"), R.id.ic_fan, "field 'imFan'", ImageView.class);
        target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
        // Cancel, clean and layout_padding each call target.click, so that method must branch on
        // the clicked view; repeat clicks are debounced.
        cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        cleanView = Utils.findRequiredView(source, R.id.tv_clean, "method 'click'");
        cleanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        layoutPaddingView = Utils.findRequiredView(source, R.id.layout_padding, "method 'click'");
        layoutPaddingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }


    /**
     * Only listeners are cleared; the target's fields keep their views.
     */
    public void unbind() {
        cancelView.setOnClickListener(null);
        cleanView.setOnClickListener(null);
        layoutPaddingView.setOnClickListener(null);
    }
}
