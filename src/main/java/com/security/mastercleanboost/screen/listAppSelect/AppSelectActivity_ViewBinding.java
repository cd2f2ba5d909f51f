/*
 * Binds the app selection screen's toolbar, app list, progress bar and content text into the
 * activity's fields. It also routes clicks on the toolbar menu icon, through a debouncing
 * listener, to the activity's clickBack method, passing along the clicked view. unbind removes
 * only that listener.
 */
package com.security.mastercleanboost.screen.listAppSelect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.security.mastercleanboost.R;

public class AppSelectActivity_ViewBinding implements Unbinder {
    public AppSelectActivity_ViewBinding(final AppSelectActivity target, View source) {
        target.imBack = Utils.castView(Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBack'"), R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
        target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        target.rcvApp = Utils.castView(Utils.findRequiredView(source, R.id.rcv_app, "field 'rcvApp'"), R.id.rcv_app, "field 'rcvApp'", RecyclerView.class);
        target.mGoogleProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.google_progress, "field 'mGoogleProgressBar'"),
                R.id.google_progress, "field 'mGoogleProgressBar'", GoogleProgressBar.class);
        target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
        // The click handler named clickBack is attached to the menu icon id, not to the back image
        // bound to imBack. One lookup feeds both the field and the listener.
        View view = Utils.findRequiredView(source, R.id.id_menu_toolbar, "field 'imActionToolbar' and method 'clickBack'");
        target.imActionToolbar = Utils.castView(view, R.id.id_menu_toolbar, "field 'imActionToolbar'", ImageView.class);
        // Stored so that unbind can detach the listener from this view.
        mMenuToolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, so clickBack receives the menu icon itself.
                target.clickBack(v);
            }
        });
    }

    public View mMenuToolbarView;

    public void unbind() {
        mMenuToolbarView.setOnClickListener(null);
    }

}
