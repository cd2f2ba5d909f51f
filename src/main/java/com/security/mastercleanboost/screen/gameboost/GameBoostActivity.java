package com.security.mastercleanboost.screen.gameboost;

import android.os.Bundle;
import android.widget.TextView;

import app.permission.flow.PermissionGateActivity;

import com.security.mastercleanboost.R;

public class GameBoostActivity extends PermissionGateActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_game_boost);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.action_game_boost);
    }
}
