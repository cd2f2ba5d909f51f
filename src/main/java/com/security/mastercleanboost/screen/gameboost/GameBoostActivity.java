/*
 * Loads installed apps, splits them by ApplicationInfo category into games and others, and lists
 * only the games. Tapping a game starts a BatteryUsageAsyncTask over the other apps, then launches
 * the game if it has a launch intent. The empty text shows only when no game was found.
 */
package com.security.mastercleanboost.screen.gameboost;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mobile.core.task.BatteryUsageAsyncTask;
import app.model.AppInfoItem;
import app.permission.flow.PermissionGateActivity;
import app.task.InstalledAppsTask;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.adapter.AppSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/** The installed games; tapping one stops the other user apps' background processes and starts it. */
public class GameBoostActivity extends PermissionGateActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_game_boost);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.action_game_boost);
        InstalledAppsTask.load(this, list -> {
            List<AppInfoItem> games = new ArrayList<>(), others = new ArrayList<>();
            for (AppInfoItem app : list) {
                (app.appInfo.category == ApplicationInfo.CATEGORY_GAME ? games : others).add(app);
            }
            findViewById(R.id.tv_content).setVisibility(games.isEmpty() ? View.VISIBLE : View.GONE);
            AppSelectAdapter adapter = new AppSelectAdapter(games);
            adapter.itemClickListener = position -> {
                // Each tap starts a new task, and the game launch follows execute at once without
                // waiting for the task.
                new BatteryUsageAsyncTask(this, others).execute();
                Intent launch = getPackageManager().getLaunchIntentForPackage(games.get(position).appInfo.packageName);
                if (launch != null) {
                    startActivity(launch);
                }
            };
            ((RecyclerView) findViewById(R.id.rcv_app)).setAdapter(adapter);
        });
    }
}
