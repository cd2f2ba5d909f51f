/*
 * Tools tab fragment that lists two groups of features in two RecyclerViews, one adapter for the
 * clean and boost actions and one for the security actions. The fragment registers itself as click
 * listener on both adapters, and a selected action is handed to the hosting activity's
 * handleFeature.
 */
package com.security.mastercleanboost.screen.main.tool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.adapter.FunctionAdapter;

import app.common.helper.ScreenHelper;
import app.permission.flow.PermissionGateActivity;
import app.permission.flow.BasePaddingFragment;
import app.util.ChargerActions;

public class FragmentTool extends BasePaddingFragment implements FunctionAdapter.FunctionClickListener {
  public FunctionAdapter cleanBoostAdapter;
  @BindView(R.id.rcv_clean_boost)
  public RecyclerView rcvCleanBoost;
  @BindView(R.id.rcv_security)
  public RecyclerView rcvSecurity;
  public FunctionAdapter securityAdapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_tool_new, container, false);
    ButterKnife.bind(this, view);
    // The action group comes from ChargerActions; the same second argument is passed to both
    // adapters.
    this.cleanBoostAdapter = new FunctionAdapter(ChargerActions.CLEAN_BOOST, 1);
    this.rcvCleanBoost.setAdapter(this.cleanBoostAdapter);
    this.securityAdapter = new FunctionAdapter(ChargerActions.SECURITY, 1);
    this.rcvSecurity.setAdapter(this.securityAdapter);
    // Listeners are set after the adapters are attached, which still precedes any user tap.
    this.cleanBoostAdapter.clickListener = this;
    this.securityAdapter.clickListener = this;
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ScreenHelper.getInstance().setupView(getContext(), view);
  }

  @Override
  public void onFunctionSelected(final ChargerActions.ChargerAction action) {
    // getContext is null once the fragment is detached, so a late click is dropped. The cast
    // requires the host activity to be a PermissionGateActivity; any other host throws
    // ClassCastException.
    if (getContext() != null) {
      ((PermissionGateActivity) getContext()).handleFeature(action);
    }
  }
}
