/*
 * Looks up every view the junk file screen needs in the source hierarchy, casts each to its
 * expected widget type and stores it in the matching field of the activity. The clean-up button
 * also gets a debouncing click listener that calls clickClean on the activity. That button view is
 * kept in a field so unbind can detach the listener later. Each lookup is required, so the
 * constructor must run after the layout holding all these ids has been inflated.
 */
package com.security.mastercleanboost.screen.junkfile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.security.mastercleanboost.R;
import com.security.mastercleanboost.widget.AnimatedExpandableListView;
import com.security.mastercleanboost.widget.CleanJunkFileView;
import com.security.mastercleanboost.widget.RotateLoading;

public class JunkFileActivity_ViewBinding implements Unbinder {
    public JunkFileActivity_ViewBinding(final JunkFileActivity target, View source) {
        // findRequiredView throws if the id is missing from the source view, and castView throws
        // if the view is not of the given class. The quoted field description is the text those
        // error messages use.
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", AnimatedExpandableListView.class);
        target.mTvTotalCache = Utils.castView(Utils.findRequiredView(source, R.id.tvTotalCache, "field 'mTvTotalCache'"), R.id.tvTotalCache, "field 'mTvTotalCache'", TextView.class);
        target.mTvType = Utils.castView(Utils.findRequiredView(source, R.id.tvType, "field 'mTvType'"), R.id.tvType, "field 'mTvType'", TextView.class);
        target.mTvNoJunk = Utils.castView(Utils.findRequiredView(source, R.id.tvNoJunk, "field 'mTvNoJunk'"), R.id.tvNoJunk, "field 'mTvNoJunk'", TextView.class);
        // The button is looked up once into a local so that the same view serves both the field
        // and the click handler, which is why the description names both bindings.
        View view = Utils.findRequiredView(source, R.id.btnCleanUp, "field 'mBtnCleanUp' and method 'clickClean'");
        target.mBtnCleanUp = Utils.castView(view, R.id.btnCleanUp, "field 'mBtnCleanUp'", Button.class);
        // Kept so that unbind can clear the listener on exactly this view.
        mBtnCleanUpView = view;
        // The debouncing listener drops rapid repeat taps, so one burst of clicks leads to a
        // single clickClean call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickClean();
            }
        });
        // Bound without castView, so any View subclass at this id is accepted.
        target.mViewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'mViewLoading'");
        target.mRotateloadingApks = Utils.castView(Utils.findRequiredView(source, R.id.rotateloadingApks, "field 'mRotateloadingApks'"),
                R.id.rotateloadingApks, "field 'mRotateloadingApks'", RotateLoading.class);
        target.mRotateloadingCache = Utils.castView(Utils.findRequiredView(source, R.id.rotateloadingCache, "field 'mRotateloadingCache'"),
                R.id.rotateloadingCache, "field 'mRotateloadingCache'", RotateLoading.class);
        target.mRotateloadingDownloadFiles = Utils.castView(Utils.findRequiredView(source, R.id.rotateloadingDownload, "field 'mRotateloadingDownloadFiles'"),
                R.id.rotateloadingDownload, "field 'mRotateloadingDownloadFiles'", RotateLoading.class);
        target.mRotateloadingLargeFiles = Utils.castView(Utils.findRequiredView(source, R.id.rotateloadingLargeFiles, "field 'mRotateloadingLargeFiles'"),
                R.id.rotateloadingLargeFiles, "field 'mRotateloadingLargeFiles'", RotateLoading.class);
        target.tvPkgName = Utils.castView(Utils.findRequiredView(source, R.id.tv_pkg_name, "field 'tvPkgName'"), R.id.tv_pkg_name, "field 'tvPkgName'", TextView.class);
        target.avProgress = Utils.castView(Utils.findRequiredView(source, R.id.av_progress, "field 'avProgress'"), R.id.av_progress, "field 'avProgress'", LottieAnimationView.class);
        target.tvCalculating = Utils.castView(Utils.findRequiredView(source, R.id.tv_calculating, "field 'tvCalculating'"), R.id.tv_calculating, "field 'tvCalculating'", TextView.class);
        target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        target.imBack = Utils.castView(Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBack'"), R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
        target.mCleanJunkFileView = Utils.castView(Utils.findRequiredView(source, R.id.cleanJunkFileView, "field 'mCleanJunkFileView'"),
                R.id.cleanJunkFileView, "field 'mCleanJunkFileView'", CleanJunkFileView.class);
    }

    public View mBtnCleanUpView;

    /**
     * Only the click listener is removed here. The activity fields keep their view references
     * after unbinding.
     */
    public void unbind() {
        mBtnCleanUpView.setOnClickListener(null);
    }

}
