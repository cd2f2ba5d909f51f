/*
 * Follows the normal pattern-creation flow, but after saving it returns RESULT_OK to its caller
 * instead of moving on to question setup.
 */
package com.security.mastercleanboost.lock.activities.lock;

import com.security.mastercleanboost.lock.activities.pwd.CreatePwdLockActivity;

/** Pattern creation after a correct forgot-pattern answer; saves and returns. */
public class GestureCreateLockActivity extends CreatePwdLockActivity {
    @Override
    public void onSaved() {
        setResult(RESULT_OK);
        finish();
    }
}
