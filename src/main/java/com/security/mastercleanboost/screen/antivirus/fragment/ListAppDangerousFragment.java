package com.security.mastercleanboost.screen.antivirus.fragment;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.adapter.AppSelectAdapter;
import app.antivirus.fragment.listener.AppItemClickListener;

public class ListAppDangerousFragment extends ListAppVirusFragment {
    public interface Callback {}

    public int selectedPosition = -1;
    public Callback callback;

    @Override
    void showList() {
        tvToolbar.setText(R.string.av_dangerous_found);
        AppSelectAdapter adapter = new AppSelectAdapter(appList);
        adapter.itemClickListener = new AppItemClickListener(this);
        rcvApp.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the info dialog's uninstall: drop the app if it is gone.
        try {
            getActivity().getPackageManager().getApplicationInfo(appList.get(selectedPosition).appInfo.packageName, 0);
        } catch (Exception e) {
            if (selectedPosition >= 0) {
                appList.remove(selectedPosition);
                rcvApp.getAdapter().notifyItemRemoved(selectedPosition);
                tvTitle.setText(getString(R.string.av_found, appList.size()));
            }
        }
        selectedPosition = -1;
    }
}
