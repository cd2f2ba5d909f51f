/*
 * Lets the user pick which installed apps are on the antivirus white list. onCreate loads
 * installed apps asynchronously and marks each one as selected when its package is already in
 * AntivirusScanner.whiteList(). The selected flags on these shared items are what clickBack reads.
 * It writes the selected package names under AntivirusScanner.WHITE_LIST, replacing the stored
 * set, then closes.
 */
package com.security.mastercleanboost.screen.listAppSelect;

import android.content.*;
import android.os.Bundle;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.security.mastercleanboost.R;
import com.security.mastercleanboost.adapter.AppSelectAdapter;
import app.common.data.store.local.prefs.DebugLogger;
import app.mobile.core.task.AntivirusScanner;
import app.model.AppInfoItem;
import app.permission.flow.PermissionGateActivity;
import app.task.InstalledAppsTask;
import java.util.*;

public class AppSelectActivity extends PermissionGateActivity {
    public enum Mode { WHILE_LIST_VIRUS }

    ImageView imBack, imActionToolbar;
    TextView tvToolbar, tvContent;
    RecyclerView rcvApp;
    GoogleProgressBar mGoogleProgressBar;
    List<AppInfoItem> apps = new ArrayList<>();

    public static void start(Context context, Mode mode) {
        context.startActivity(new Intent(context, AppSelectActivity.class));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_select);
        ButterKnife.bind(this);
        tvToolbar.setText(R.string.av_white_list);
        InstalledAppsTask.load(this, list -> {
            Set<String> whiteList = AntivirusScanner.whiteList();
            for (AppInfoItem app : list) {
                app.selected = whiteList.contains(app.appInfo.packageName);
            }
            // Until this callback runs, apps is the empty initial list, so clickBack would store
            // an empty set.
            apps = list;
            mGoogleProgressBar.setVisibility(View.GONE);
            AppSelectAdapter adapter = new AppSelectAdapter(apps);
            adapter.itemSelectedListener = position -> {
            };
            rcvApp.setAdapter(adapter);
        });
    }

    public void clickBack(View view) {
        // The set is rebuilt from the flags alone, so an app that is not ticked drops off the
        // stored list.
        Set<String> white = new HashSet<>();
        for (AppInfoItem app : apps) {
            if (app.selected) {
                white.add(app.appInfo.packageName);
            }
        }
        DebugLogger.preferences.edit().putStringSet(AntivirusScanner.WHITE_LIST, white).apply();
        finish();
    }
}
