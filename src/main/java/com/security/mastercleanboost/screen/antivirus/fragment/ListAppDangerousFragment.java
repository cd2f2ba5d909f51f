/*
 * Reuses the virus list screen for dangerous apps. Only showList differs: it keeps the appList
 * that AntivirusActivity set and uses a selectable adapter with an item click listener.
 */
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
        // appList is not reassigned here, so it must be set before the fragment's view is created.
        tvToolbar.setText(R.string.av_dangerous_found);
        AppSelectAdapter adapter = new AppSelectAdapter(appList);
        adapter.itemClickListener = new AppItemClickListener(this);
        rcvApp.setAdapter(adapter);
    }
}
