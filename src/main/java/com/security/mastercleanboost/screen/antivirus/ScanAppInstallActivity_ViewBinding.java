/*
 * Finds the install-scan screen's views inside the source view, writes them into the target
 * activity's fields, and sends clicks on the use-now and ok views to the activity's click method.
 * Every lookup happens in the constructor, so the layout must hold each id with the expected
 * widget type; unbind later removes the two listeners.
 */
package com.security.mastercleanboost.screen.antivirus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.security.mastercleanboost.R;

public class ScanAppInstallActivity_ViewBinding implements Unbinder {
    public View useNowView;
    public View tvOkView;

    public ScanAppInstallActivity_ViewBinding(final ScanAppInstallActivity target, View source) {
        // findRequiredView throws, quoting the description, if the id is missing, and castView
        // throws if the view has another type, so a layout mismatch fails at bind time instead of
        // leaving a null field.
        target.avScanView = Utils.castView(Utils.findRequiredView(source, R.id.av_scan, "field 'avScanView'"), R.id.av_scan, "field 'avScanView'", LottieAnimationView.class);
        target.imIconApp = Utils.castView(Utils.findRequiredView(source, R.id.im_iconApp, "field 'imIconApp'"), R.id.im_iconApp, "field 'imIconApp'", ImageView.class);
        target.imIconApp2 = Utils.castView(Utils.findRequiredView(source, R.id.im_iconApp2, "field 'imIconApp2'"), R.id.im_iconApp2, "field 'imIconApp2'", ImageView.class);
        // Stored as plain View, so only presence is checked, not type.
        target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llScan = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan'");
        target.tvAppName = Utils.castView(Utils.findRequiredView(source, R.id.tv_appname, "field 'tvAppName'"), R.id.tv_appname, "field 'tvAppName'", TextView.class);
        target.tvPkgName = Utils.castView(Utils.findRequiredView(source, R.id.tv_pkg_name, "field 'tvPkgName'"), R.id.tv_pkg_name, "field 'tvPkgName'", TextView.class);
        target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvVirusName = Utils.castView(Utils.findRequiredView(source, R.id.tv_virus_name, "field 'tvVirusName'"), R.id.tv_virus_name, "field 'tvVirusName'", TextView.class);
        // One lookup feeds both the field and the listener, hence the combined description.
        View view = Utils.findRequiredView(source, R.id.use_now, "field 'tvUseNow' and method 'click'");
        target.tvUseNow = Utils.castView(view, R.id.use_now, "field 'tvUseNow'", TextView.class);
        useNowView = view;
        // Both listeners call the same target.click, which must tell the views apart by its
        // argument; rapid repeat clicks are debounced.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // Bound for clicks only; the target gets no field for this view.
        tvOkView = Utils.findRequiredView(source, R.id.tv_ok, "method 'click'");
        tvOkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }


    /**
     * Detaches only the listeners; the target's view fields stay set.
     */
    public void unbind() {
        useNowView.setOnClickListener(null);
        tvOkView.setOnClickListener(null);
    }
}
