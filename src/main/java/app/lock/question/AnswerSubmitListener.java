/*
 * Submits the security question answer in SecuritySettingActivity. It builds a string from the
 * English text of the selected question followed by the typed answer and hashes it with
 * DeviceUtils.hash. Depending on the activity's mode it then stores the hash, compares it with the
 * stored hash, or stores it and completes first setup. A match in FORGOT_PASS opens
 * GestureCreateLockActivity.
 */
package app.lock.question;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Toast;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.lock.activities.lock.GestureCreateLockActivity;
import com.security.mastercleanboost.lock.activities.setting.SecuritySettingActivity;

import app.common.data.store.local.prefs.DebugLogger;

import app.util.DeviceUtils;

import java.util.Locale;

public final class AnswerSubmitListener implements View.OnClickListener {
    public final SecuritySettingActivity activity;

    public AnswerSubmitListener(SecuritySettingActivity securitySettingActivity) {
        this.activity = securitySettingActivity;
    }

    @Override
    public final void onClick(View view) {
        SecuritySettingActivity settingActivity = this.activity;
        // Only an empty field stops here with a toast; text made only of spaces is not empty and
        // goes on to be hashed.
        if (settingActivity.answerInput.getText().toString().isEmpty()) {
            Toast.makeText(settingActivity, settingActivity.getString(R.string.answer_blank), Toast.LENGTH_LONG).show();
        } else {
            int questionResId;
            // Maps the menu item id chosen through SecurityQuestionMenuListener to the question's
            // string resource; with no selection the default case gives 0, and getString(0) below
            // throws Resources.NotFoundException.
            switch (settingActivity.selectedQuestionId) {
                case R.id.password_question_01:
                    questionResId = R.string.password_question_01;
                    break;
                case R.id.password_question_02:
                    questionResId = R.string.password_question_02;
                    break;
                case R.id.password_question_03:
                    questionResId = R.string.password_question_03;
                    break;
                case R.id.password_question_04:
                    questionResId = R.string.password_question_04;
                    break;
                case R.id.password_question_05:
                    questionResId = R.string.password_question_05;
                    break;
                case R.id.password_question_06:
                    questionResId = R.string.password_question_06;
                    break;
                case R.id.password_question_07:
                    questionResId = R.string.password_question_07;
                    break;
                case R.id.password_question_08:
                    questionResId = R.string.password_question_08;
                    break;
                case R.id.password_question_09:
                    questionResId = R.string.password_question_09;
                    break;
                default:
                    questionResId = 0;
                    break;
            }
            // Question text read in English, followed by the typed answer
            Configuration configuration = new Configuration(settingActivity.getResources().getConfiguration());
            // Reading the question in English rather than the device language keeps the hashed
            // text the same after a language change, so the question text plus "rex" hashes the
            // same before and after.
            configuration.setLocale(Locale.ENGLISH);
            String answer = settingActivity.createConfigurationContext(configuration).getResources().getString(questionResId)
                    + settingActivity.answerInput.getText().toString();
            SecuritySettingActivity.Mode mode = settingActivity.mode;
            if (mode == SecuritySettingActivity.Mode.SET_PASS) {
                String hashedAnswer = DeviceUtils.hash(answer);
                // The answer is stored under the key "answer secutiry question"; apply writes in
                // the background and overwrites any earlier answer, and the activity then finishes
                // at the end of the method.
                DebugLogger.preferences.edit().putString("answer secutiry question", hashedAnswer).apply();
                Toast.makeText(settingActivity, settingActivity.getString(R.string.password_answer_set_toast), Toast.LENGTH_LONG).show();
            } else if (mode == SecuritySettingActivity.Mode.FORGOT_PASS) {
                // Hashes are compared, not text; a mismatch clears the field and returns, leaving
                // the activity open for another try.
                if (!DebugLogger.preferences.getString("answer secutiry question", "").equals(DeviceUtils.hash(answer))) {
                    Toast.makeText(settingActivity, settingActivity.getString(R.string.answer_question_error), Toast.LENGTH_LONG).show();
                    settingActivity.answerInput.setText("");
                    return;
                }
                // On a match the user goes on to create a new gesture, with the result returning
                // under request code 3; the activity then finishes below.
                settingActivity.startActivityForResult(new Intent(settingActivity, GestureCreateLockActivity.class), 3);
                settingActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                // FIRST_SETUP stores the hash like SET_PASS but calls completeFirstSetup instead
                // of finishing; any other mode returns without doing anything.
                if (mode == SecuritySettingActivity.Mode.FIRST_SETUP) {
                    String hashedAnswer = DeviceUtils.hash(answer);
                    DebugLogger.preferences.edit().putString("answer secutiry question", hashedAnswer).apply();
                    Toast.makeText(settingActivity, settingActivity.getString(R.string.password_answer_set_toast), Toast.LENGTH_LONG).show();
                    settingActivity.completeFirstSetup();
                }
                return;
            }
            // Reached only after SET_PASS, or after FORGOT_PASS with a matching answer.
            settingActivity.finish();
        }
    }
}
