/*
 * Passes a finished pattern from the pattern dialog to the activity's presenter, together with the
 * activity's saved pattern and current stage, so the presenter decides what the pattern means at
 * that step.
 */
package app.lock.pattern;

import com.security.mastercleanboost.lock.activities.pwd.CreatePwdLockActivity;
import com.security.mastercleanboost.lock.widget.LockPatternView;

import app.core.modules.lock.widget.PatternDialog;

import java.util.List;

public class PatternCompleteListener implements PatternDialog.PatternListener {
    public final CreatePwdLockActivity activity;

    public PatternCompleteListener(CreatePwdLockActivity createPwdLockActivity) {
        this.activity = createPwdLockActivity;
    }

    @Override
    public void onPatternComplete(List<LockPatternView.Cell> list) {
        // savedPattern and stage are read when the pattern completes, not when the listener is
        // built, so they reflect the activity's state at that moment.
        this.activity.presenter.handlePattern(list, this.activity.savedPattern, this.activity.stage);
    }
}
