/*
 * Binds six views of the home fragment's inflated layout into its fields: two RecyclerViews, two
 * circular progress indicators and two TextViews for memory and storage use. Each lookup uses
 * ButterKnife's Utils, which finds the view by id and casts it to the expected class, and puts the
 * quoted field description in the exception thrown when the view is absent or of another type. The
 * binding keeps no state of its own.
 */
package com.security.mastercleanboost.screen.main.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.widget.circularprogressindicator.CircularProgressIndicator;

public class FragmentHome_ViewBinding implements Unbinder {
  /**
   * All lookups run here at construction, so the source view must already contain every listed id
   * or binding fails on the first missing one.
   */
  public FragmentHome_ViewBinding(FragmentHome target, View source) {
    target.rcvHorizontal = Utils.castView(Utils.findRequiredView(source, R.id.rcv_home_horizontal, "field 'rcvHorizontal'"), R.id.rcv_home_horizontal, "field 'rcvHorizontal'", RecyclerView.class);
    target.rcvVertical = Utils.castView(Utils.findRequiredView(source, R.id.rcv_home_vertical, "field 'rcvVertical'"), R.id.rcv_home_vertical, "field 'rcvVertical'", RecyclerView.class);
    target.prgStorageUsed = Utils.castView(Utils.findRequiredView(source, R.id.prg_storage_used, "field 'prgStorageUsed'"), R.id.prg_storage_used, "field 'prgStorageUsed'", CircularProgressIndicator.class);
    target.prgMemoryUsed = Utils.castView(Utils.findRequiredView(source, R.id.prg_memory_used, "field 'prgMemoryUsed'"), R.id.prg_memory_used, "field 'prgMemoryUsed'", CircularProgressIndicator.class);
    target.tvMemoryUsed = Utils.castView(Utils.findRequiredView(source, R.id.tv_memory_used, "field 'tvMemoryUsed'"), R.id.tv_memory_used, "field 'tvMemoryUsed'", TextView.class);
    target.tvStorageUsed = Utils.castView(Utils.findRequiredView(source, R.id.tv_storage_used, "field 'tvStorageUsed'"), R.id.tv_storage_used, "field 'tvStorageUsed'", TextView.class);
  }

  /**
   * Empty, so unbinding leaves the target's view fields set.
   */
  public void unbind() {
  }
}
