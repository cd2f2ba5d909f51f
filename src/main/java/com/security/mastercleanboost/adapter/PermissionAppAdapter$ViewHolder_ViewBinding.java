/*
 * Fills a PermissionAppAdapter.ViewHolder's two TextViews from an inflated row view by resource
 * id; ButterKnife.bind finds this class by the holder's binary class name plus _ViewBinding.
 */
package com.security.mastercleanboost.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.security.mastercleanboost.R;

public class PermissionAppAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * findRequiredView throws if the row lacks either id, and castView throws if the view found is
   * not a TextView.
   */
  public PermissionAppAdapter$ViewHolder_ViewBinding(PermissionAppAdapter.ViewHolder target, View source) {
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
