/*
 * Lists the apps a scan flagged and keeps that list current. onCreateView binds the views and
 * calls the overridable showList before the title counts appList. onResume removes apps that are
 * no longer installed. "Skip all" clears the list and hands control back to
 * AntivirusActivity.showResults for the next step.
 */
package com.security.mastercleanboost.screen.antivirus.fragment;

import android.os.Bundle;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import com.security.mastercleanboost.R;
import com.security.mastercleanboost.adapter.VirusAdapter;
import com.security.mastercleanboost.screen.antivirus.AntivirusActivity;
import app.antivirus.fragment.listener.VirusAdapterCallback;
import app.model.AppInfoItem;
import app.permission.flow.BasePaddingFragment;
import java.util.List;

/** Also the base of ListAppDangerousFragment. */
public class ListAppVirusFragment extends BasePaddingFragment {
    ImageView imBackToolbar;
    TextView tvToolbar, tvTitle;
    RecyclerView rcvApp;
    public List<AppInfoItem> appList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_list_app, container, false);
        ButterKnife.bind(this, view);
        view.findViewById(R.id.tv_skip_all).setOnClickListener(this::click);
        // Must run before the title line, because in this class showList is what assigns appList.
        showList();
        tvTitle.setText(getString(R.string.av_found, appList.size()));
        return view;
    }

    void showList() {
        appList = ((AntivirusActivity) getActivity()).virusApps;
        tvToolbar.setText(R.string.av_virus_found);
        rcvApp.setAdapter(new VirusAdapter(appList, new VirusAdapterCallback(this)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from an uninstall: drop the apps that are gone.
        for (int i = appList.size() - 1; i >= 0; i--) {
            // Walking from the end keeps the indexes still to be checked valid after a removal;
            // removing index 3 of 5 leaves 0 to 2 unchanged. Any lookup failure counts as
            // uninstalled.
            try {
                getActivity().getPackageManager().getApplicationInfo(appList.get(i).appInfo.packageName, 0);
            } catch (Exception e) {
                appList.remove(i);
                rcvApp.getAdapter().notifyItemRemoved(i);
            }
        }
        tvTitle.setText(getString(R.string.av_found, appList.size()));
    }

    public void click(View view) {
        AntivirusActivity activity = (AntivirusActivity) getActivity();
        if (view.getId() == R.id.tv_skip_all) {
            // Then the next list, or the result screen.
            appList.clear();
            activity.showResults();
        } else {
            // Any clicked view other than skip-all closes the whole antivirus screen.
            activity.finish();
        }
    }
}
