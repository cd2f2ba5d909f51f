/*
 * Opens the list of security questions. It hides the keyboard, builds a PopupMenu anchored to the
 * activity's questionSelector from password_question_menu, and routes the chosen item to
 * SecurityQuestionMenuListener.
 */
package app.lock.question;

import android.view.View;
import android.widget.PopupMenu;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.lock.activities.setting.SecuritySettingActivity;

import app.util.DeviceUtils;

public final class MenuOpenClickListener implements View.OnClickListener {
    public final SecuritySettingActivity activity;

    public MenuOpenClickListener(SecuritySettingActivity securitySettingActivity) {
        this.activity = securitySettingActivity;
    }

    @Override
    public final void onClick(View view) {
        DeviceUtils.hideKeyboard(this.activity);
        PopupMenu popupMenu = new PopupMenu(this.activity, this.activity.questionSelector);
        popupMenu.getMenuInflater().inflate(R.menu.password_question_menu, popupMenu.getMenu());
        // Item ids from this menu become selectedQuestionId, which AnswerSubmitListener maps to
        // question strings; an id it does not list falls to its default case.
        popupMenu.setOnMenuItemClickListener(new SecurityQuestionMenuListener(this.activity));
        popupMenu.show();
    }
}
