/*
 * Main app-lock screen. Two fragments list user apps and system apps from the same LockRepository
 * data. One button opens the security-question screen in SET_PASS mode, and another toggles a list
 * of auto-lock delays. Picking a delay stores its milliseconds under "lock auto time", hides the
 * list and shows the choice in a toast.
 */
package com.security.mastercleanboost.lock.activities.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.lock.activities.setting.SecuritySettingActivity;
import com.security.mastercleanboost.lock.model.LockAutoTime;

import app.common.data.store.local.prefs.DebugLogger;
import app.core.modules.lock.db.LockRepository;
import app.core.modules.lock.widget.AutoTimeSelectListener;
import app.lock.adapter.LockTimeAdapter;
import app.lock.fragment.SystemAppListFragment;
import app.lock.fragment.UserAppListFragment;
import app.permission.flow.PermissionGateActivity;

import java.util.Arrays;

/** User and system app lists, question change and lock time. */
public class LockMainActivity extends PermissionGateActivity implements LockTimeAdapter.TimeSelectListener, AutoTimeSelectListener {
    public RecyclerView timeList;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_lock_main);
        // Fragments are added only on first creation. After a configuration change the
        // FragmentManager restores them, and adding again would stack duplicates.
        if (bundle == null) {
            Bundle args = new Bundle();
            // Both fragments get the same Bundle, and so the same full app list.
            args.putParcelableArrayList("data", new LockRepository(this).getApps());
            Fragment user = new UserAppListFragment(), system = new SystemAppListFragment();
            user.setArguments(args);
            system.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.lock_user_list, user).add(R.id.lock_system_list, system).commit();
        }
        // Each delay is in milliseconds: "now" stores 0, one minute stores 60000 and five minutes
        // stores 300000.
        LockTimeAdapter adapter = new LockTimeAdapter(Arrays.asList(new LockAutoTime(R.string.lock_time_now, 0),
                new LockAutoTime(R.string.lock_time_1min, 60000), new LockAutoTime(R.string.lock_time_5min, 300000)), this);
        adapter.listener = this;
        this.timeList = findViewById(R.id.lock_time_list);
        this.timeList.setLayoutManager(new LinearLayoutManager(this));
        this.timeList.setAdapter(adapter);
        findViewById(R.id.lock_question).setOnClickListener(v -> SecuritySettingActivity.start(this, SecuritySettingActivity.Mode.SET_PASS));
        // isShown is also false when an ancestor is hidden, in which case a tap makes the list
        // visible.
        findViewById(R.id.lock_time).setOnClickListener(v -> this.timeList.setVisibility(this.timeList.isShown() ? View.GONE : View.VISIBLE));
    }

    @Override
    public void onTimeSelected(LockAutoTime time, boolean isLast) {
        // Overwrites any earlier choice; the value is read back from the shared preferences.
        DebugLogger.preferences.edit().putLong("lock auto time", time.time).apply();
        this.timeList.setVisibility(View.GONE);
        Toast.makeText(this, time.getTitle(), Toast.LENGTH_SHORT).show();
    }
}
