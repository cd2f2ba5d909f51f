/*
 * Two-stage pattern creation. The first drawing is held in savedPattern and stage moves to 1. A
 * second drawing must match it, and only then is the SHA-256 hex of the digit string stored under
 * LockPatternView.PREF. onSaved is the hook that decides where to go next, and subclasses override
 * it.
 */
package com.security.mastercleanboost.lock.activities.pwd;

import android.os.Bundle;
import android.widget.TextView;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.lock.activities.setting.SecuritySettingActivity;
import com.security.mastercleanboost.lock.widget.LockPatternView;

import app.common.data.store.local.prefs.DebugLogger;
import app.lock.pattern.PatternCompleteListener;
import app.permission.flow.PermissionGateActivity;
import app.util.DeviceUtils;

import java.util.List;

/** Draw a new pattern twice; its hash is saved. */
public class CreatePwdLockActivity extends PermissionGateActivity {
    public Presenter presenter = new Presenter();
    /**
     * The first drawing is kept as plain digit text in memory only. stage is 0 before the first
     * drawing and 1 while waiting for the confirmation.
     */
    public String savedPattern;
    public int stage;
    public TextView hint;
    public LockPatternView patternView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_lock_pattern);
        this.hint = findViewById(R.id.lock_hint);
        this.hint.setText(R.string.lock_draw_new);
        this.patternView = findViewById(R.id.lock_pattern);
        this.patternView.listener = new PatternCompleteListener(this);
    }

    /**
     * After a save, the default path is question setup in FIRST_SETUP mode; this screen then
     * closes.
     */
    public void onSaved() {
        SecuritySettingActivity.start(this, SecuritySettingActivity.Mode.FIRST_SETUP);
        finish();
    }

    /**
     * An inner, non-static class so it can update the activity's savedPattern, stage, hint and
     * patternView.
     */
    public class Presenter {
        public void handlePattern(List<LockPatternView.Cell> pattern, String saved, int stage) {
            String text = LockPatternView.toString(pattern);
            patternView.clear();
            // Example: the first drawing "0367" is held and stage becomes 1. A second "0367" saves
            // the hash; a second "0368" resets stage to 0 with a mismatch hint.
            if (stage == 0) {
                savedPattern = text;
                CreatePwdLockActivity.this.stage = 1;
                hint.setText(R.string.lock_draw_again);
            } else if (text.equals(saved)) {
                DebugLogger.preferences.edit().putString(LockPatternView.PREF, DeviceUtils.hash(text)).apply();
                onSaved();
            } else {
                // savedPattern is left as is, but the next stage 0 drawing overwrites it, so the
                // user starts over.
                CreatePwdLockActivity.this.stage = 0;
                hint.setText(R.string.lock_pattern_mismatch);
            }
        }
    }
}
