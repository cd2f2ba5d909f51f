/*
 * Shows the done message for the action whose id arrives in the "data open result screen" extra,
 * looked up with ChargerActions.fromId. Leaving with back posts a HomeRefreshEvent.
 */
package com.security.mastercleanboost.screen.result;

import android.os.Bundle;
import android.widget.TextView;

import com.security.mastercleanboost.R;

import app.base.core.event.bus.EventBus;
import app.base.core.event.bus.model.HomeRefreshEvent;
import app.permission.flow.PermissionGateActivity;
import app.util.ChargerActions;
import app.util.ChargerActions.ChargerAction;

/** The done message of a feature, or a general one without the extra. */
public class ResultAcitvity extends PermissionGateActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // A missing extra yields id 0; whenever fromId returns null the general text is shown.
        ChargerAction action = ChargerActions.fromId(getIntent().getIntExtra("data open result screen", 0));
        TextView title = findViewById(R.id.tv_toolbar);
        TextView text = findViewById(R.id.tv_result);
        if (action == null) {
            title.setText(R.string.shell_result);
            text.setText(R.string.shell_result_general);
        } else {
            title.setText(action.title);
            // The done string is formatted with the action's title.
            text.setText(getString(R.string.shell_result_done, getString(action.title)));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // In this class only the back press posts the refresh event.
        EventBus.getInstance().post(new HomeRefreshEvent());
    }
}
