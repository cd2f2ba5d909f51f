/*
 * Looks up the tool fragment's two RecyclerViews by id and assigns them to its fields, failing
 * with the quoted field name if either is missing or not a RecyclerView; unbind does nothing.
 */
package com.security.mastercleanboost.screen.main.tool;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.security.mastercleanboost.R;

public class FragmentTool_ViewBinding implements Unbinder {
  public FragmentTool_ViewBinding(FragmentTool target, View source) {
    target.rcvCleanBoost = Utils.castView(Utils.findRequiredView(source, R.id.rcv_clean_boost, "field 'rcvCleanBoost'"), R.id.rcv_clean_boost, "field 'rcvCleanBoost'", RecyclerView.class);
    target.rcvSecurity = Utils.castView(Utils.findRequiredView(source, R.id.rcv_security, "field 'rcvSecurity'"), R.id.rcv_security, "field 'rcvSecurity'", RecyclerView.class);
  }

  public void unbind() {
  }
}
