/*
 * Wires the personal fragment's header TextView and six clickable rows to the fragment. Every row
 * gets its own debouncing listener that forwards the tapped view to target.click, where the id
 * decides the action. Each row view is kept in a field of this binding.
 */
package com.security.mastercleanboost.screen.main.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.security.mastercleanboost.R;

public class FragmentPersional_ViewBinding implements Unbinder {
  /**
   * References to the bound row views, one per clickable id.
   */
  public View viewSettings;
  public View viewFeedback;
  public View viewGame;
  public View viewLikeFb;
  public View viewShare;
  public View viewUpgrade;

  public FragmentPersional_ViewBinding(final FragmentPersional target, View source) {
    // The header field is bound first; it is the only field injected into the fragment.
    target.tvPersionalHeader = Utils.castView(Utils.findRequiredView(source, R.id.tv_header_persional, "field 'tvPersionalHeader'"), R.id.tv_header_persional, "field 'tvPersionalHeader'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_settings, "method 'click'");
    this.viewSettings = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap triggers click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'click'");
    this.viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_game, "method 'click'");
    this.viewGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like_fb, "method 'click'");
    this.viewLikeFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'click'");
    this.viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upgrade, "method 'click'");
    this.viewUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Empty, so listeners stay attached and the row fields remain set after unbinding.
   */
  public void unbind() {
  }
}
