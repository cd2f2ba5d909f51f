/*
 * Binds DialogAskPermission's content text and sends taps on tv_action_1 to its click method
 * through a debounced listener, which drops repeat taps until the main thread runs its reset.
 */
package com.security.mastercleanboost.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.security.mastercleanboost.R;

public class DialogAskPermission_ViewBinding implements Unbinder {
  public View actionView;

  public DialogAskPermission_ViewBinding(final DialogAskPermission target, View source) {
    // Throws if the layout lacks tv_content or it is not a TextView.
    target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_action_1, "method 'click'");
    // Kept for unbinding, though unbind here clears nothing.
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
