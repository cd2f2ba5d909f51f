/*
 * Makes a back button in SecuritySettingActivity act like the system back key by calling the
 * activity's onBackPressed, so any override of that method also applies to this click.
 */
package app.lock.question;

import android.view.View;

import com.security.mastercleanboost.lock.activities.setting.SecuritySettingActivity;

public final class BackClickListener implements View.OnClickListener {
    public final SecuritySettingActivity activity;

    public BackClickListener(SecuritySettingActivity securitySettingActivity) {
        this.activity = securitySettingActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
