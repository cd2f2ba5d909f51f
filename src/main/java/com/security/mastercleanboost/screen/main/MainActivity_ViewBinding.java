/*
 * Binds the main screen's bottom navigation, toolbar title and view pager from the given source
 * view into the activity's fields. Each lookup is required and type-checked. No click listeners
 * are attached, so unbinding has nothing to release.
 */
package com.security.mastercleanboost.screen.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.security.mastercleanboost.R;
import com.security.mastercleanboost.widget.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        target.mBottomNavigationView = Utils.castView(Utils.findRequiredView(source, R.id.bottom_control_view, "field 'mBottomNavigationView'"),
                R.id.bottom_control_view, "field 'mBottomNavigationView'", BottomNavigationView.class);
        target.tvTitleToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvTitleToolbar'"), R.id.tv_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.mViewPagerHome = Utils.castView(Utils.findRequiredView(source, R.id.viewpager_home, "field 'mViewPagerHome'"), R.id.viewpager_home, "field 'mViewPagerHome'", CustomViewPager.class);
    }

    /**
     * Left empty because the constructor sets no listeners. The bound fields are not cleared.
     */
    public void unbind() {
    }
}
