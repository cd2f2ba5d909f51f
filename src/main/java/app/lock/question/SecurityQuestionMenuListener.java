/*
 * Records the question chosen from the popup: it stores the item id in selectedQuestionId for
 * AnswerSubmitListener and shows the item's title in questionText.
 */
package app.lock.question;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.security.mastercleanboost.lock.activities.setting.SecuritySettingActivity;

public final class SecurityQuestionMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final SecuritySettingActivity activity;

    public SecurityQuestionMenuListener(SecuritySettingActivity securitySettingActivity) {
        this.activity = securitySettingActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.activity.selectedQuestionId = menuItem.getItemId();
        this.activity.questionText.setText(menuItem.getTitle().toString());
        // Returning true marks the menu click as handled.
        return true;
    }
}
