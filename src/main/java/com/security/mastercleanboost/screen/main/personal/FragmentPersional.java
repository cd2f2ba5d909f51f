/*
 * Personal tab fragment that shows how many days the app has been installed and sends taps on six
 * rows to feedback mail, a store page, a social page, settings, a share sheet or an upgrade
 * screen. The header count is computed once in onCreateView from the install time kept in shared
 * preferences. Click wiring lives in the matching ViewBinding, which calls click for every row,
 * and click switches on the tapped view's id. onViewCreated then hands the finished view to
 * ScreenHelper.
 */
package com.security.mastercleanboost.screen.main.personal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.screen.setting.SettingActivity;

import app.common.helper.AppUtils;
import app.common.helper.ScreenHelper;
import app.common.data.store.local.prefs.DebugLogger;
import app.permission.flow.BasePaddingFragment;

public class FragmentPersional extends BasePaddingFragment {
  @BindView(R.id.tv_header_persional)
  public TextView tvPersionalHeader;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_persional_new, container, false);
    ButterKnife.bind(this, view);
    // Whole days since install; shown as at least one day
    int times = (int) ((System.currentTimeMillis() - DebugLogger.preferences.getLong("time install app", 0)) / DateUtils.DAY_IN_MILLIS);
    // Zero occurs only during the first 24 hours after install.
    if (times == 0) {
      times = 1;
    }
    // The string resource receives the app name as its first argument and the day count as its
    // second.
    this.tvPersionalHeader.setText(getString(R.string.has_protected_your_phone, getString(R.string.app_name), String.valueOf(times)));
    return view;
  }

  /**
   * No ids are listed here; the ViewBinding attaches this method to each row by id.
   */
  @OnClick
  public void click(View view) {
    switch (view.getId()) {
      case R.id.ll_feedback:
        AppUtils.sendFeedback(getContext(), getString(R.string.email_feedback), getString(R.string.Title_email));
        return;
      case R.id.ll_game:
        String storeLink = getResources().getString(R.string.link_store_more_app);
        // Any failure to start the view intent, such as no app able to open the link, is swallowed
        // and the tap does nothing.
        try {
          getContext().startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(storeLink)));
          return;
        } catch (Exception e) {
          return;
        }
      case R.id.ll_like_fb:
        String fbLink = getResources().getString(R.string.link_fb);
        try {
          getContext().startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(fbLink)));
          return;
        } catch (Exception e) {
          return;
        }
      case R.id.ll_settings:
        // Uses the fragment's own startActivity rather than the context's.
        startActivity(new Intent(getContext(), SettingActivity.class));
        return;
      case R.id.ll_share:
        Context context = getContext();
        // The store link is built from the running package name, so it follows whatever package
        // the app is installed under.
        String shareBody = "Check out the App at: https://play.google.com/store/apps/details?id=" + context.getPackageName();
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.setType("text/plain");
        // Started directly with no chooser wrapper.
        context.startActivity(sharingIntent);
        return;
      case R.id.ll_upgrade:
        AppUtils.openUpgrade(getContext());
        return;
      default:
        return;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ScreenHelper.getInstance().setupView(getContext(), view);
  }
}
