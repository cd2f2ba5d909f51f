/*
 * Security-question screen used in three modes, passed through start() as a serializable "mode"
 * extra. The question selector, the answer submit and the back control are handed to listener
 * classes that receive this activity and work on its public fields. completeFirstSetup ends the
 * first-time flow by opening LockMainActivity and closing this screen.
 */
package com.security.mastercleanboost.lock.activities.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.lock.activities.main.LockMainActivity;

import app.lock.question.AnswerSubmitListener;
import app.lock.question.BackClickListener;
import app.lock.question.MenuOpenClickListener;
import app.permission.flow.PermissionGateActivity;

public class SecuritySettingActivity extends PermissionGateActivity {
    public enum Mode { SET_PASS, FORGOT_PASS, FIRST_SETUP }

    public EditText answerInput;
    /**
     * The first question is preselected until the menu changes it.
     */
    public int selectedQuestionId = R.id.password_question_01;
    public Mode mode;
    public View questionSelector;
    public TextView questionText;

    public static void start(Activity activity, Mode mode) {
        activity.startActivity(new Intent(activity, SecuritySettingActivity.class).putExtra("mode", mode));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_security_setting);
        // Null when the activity is started without start(), since then no "mode" extra exists.
        this.mode = (Mode) getIntent().getSerializableExtra("mode");
        this.answerInput = findViewById(R.id.lock_answer);
        this.questionText = findViewById(R.id.lock_question_text);
        // Selector and question text are the same view, so tapping the question opens the menu.
        this.questionSelector = this.questionText;
        this.questionSelector.setOnClickListener(new MenuOpenClickListener(this));
        findViewById(R.id.lock_submit).setOnClickListener(new AnswerSubmitListener(this));
        // backButton is not declared here, so it comes from the parent activity and must be set
        // before this line runs.
        this.backButton.setOnClickListener(new BackClickListener(this));
    }

    public void completeFirstSetup() {
        startActivity(new Intent(this, LockMainActivity.class));
        finish();
    }
}
