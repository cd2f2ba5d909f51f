/*
 * Pattern-entry screen with two roles set by the "package name" extra. Without it, the screen
 * guards the lock's main screen; with it, it stands over a locked app. check runs on create and
 * again after a result: it first asks for usage access through a dialog, then hands off to
 * CreatePwdLockActivity if no pattern hash is stored. A drawn pattern is hashed and compared with
 * the stored hash. A match opens LockMainActivity or records an unlock time for the package, and a
 * miss shows a toast.
 */
package com.security.mastercleanboost.lock.activities.main;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.dialog.DialogAskPermission;
import com.security.mastercleanboost.lock.activities.pwd.CreatePwdLockActivity;
import com.security.mastercleanboost.lock.activities.setting.SecuritySettingActivity;
import com.security.mastercleanboost.lock.widget.LockPatternView;

import app.common.data.store.local.prefs.DebugLogger;
import app.core.modules.lock.widget.PatternDialog;
import app.lock.fragment.SplashPermissionListener;
import app.permission.flow.PermissionGateActivity;
import app.util.DeviceUtils;

import java.util.List;

/** Lock entry: usage access, then pattern creation or the saved pattern. */
public class SplashLockActivity extends PermissionGateActivity implements PatternDialog.PatternListener {
    public LockPatternView patternView;
    // The locked app this screen is shown over, or null when it is the entry to the lock's lists.
    public String lockedPackage;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_lock_pattern);
        this.patternView = findViewById(R.id.lock_pattern);
        this.patternView.listener = this;
        this.lockedPackage = getIntent().getStringExtra("package name");
        View forgot = findViewById(R.id.lock_forgot);
        // The forgot link is always offered; it opens the security question in FORGOT_PASS mode.
        forgot.setVisibility(View.VISIBLE);
        forgot.setOnClickListener(v -> SecuritySettingActivity.start(this, SecuritySettingActivity.Mode.FORGOT_PASS));
        check();
    }

    public void check() {
        // Order matters: while usage access is missing, the pattern check is not reached until
        // check runs again.
        if (!DeviceUtils.hasUsageStatsAccess(this)) {
            DialogAskPermission.newInstance(Settings.ACTION_USAGE_ACCESS_SETTINGS, new SplashPermissionListener(this))
                    .show(getSupportFragmentManager(), null);
        } else if (DebugLogger.preferences.getString(LockPatternView.PREF, null) == null) {
            startActivity(new Intent(this, CreatePwdLockActivity.class));
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Running the checks again lets newly granted usage access move straight on to the pattern
        // step.
        if (requestCode == 1) {
            check();
        }
    }

    @Override
    public void onPatternComplete(List<LockPatternView.Cell> list) {
        // Cleared before comparing, so the pad is empty for a retry whether or not the pattern
        // matched.
        this.patternView.clear();
        // Hashes are compared, never raw cells. Example: cells (0,0),(1,0),(2,0),(2,1) become
        // "0367", and its SHA-256 hex must equal the stored value.
        if (DeviceUtils.hash(LockPatternView.toString(list)).equals(DebugLogger.preferences.getString(LockPatternView.PREF, ""))) {
            if (this.lockedPackage == null) {
                startActivity(new Intent(this, LockMainActivity.class));
            } else {
                // The moment is stored under a key per package, "unlock time " followed by the
                // package name, and later unlocks overwrite it.
                DebugLogger.preferences.edit().putLong("unlock time " + this.lockedPackage, System.currentTimeMillis()).apply();
            }
            finish();
        } else {
            Toast.makeText(this, R.string.lock_wrong_pattern, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        if (this.lockedPackage == null) {
            super.onBackPressed();
            return;
        }
        // Never back into the locked app.
        startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }
}
