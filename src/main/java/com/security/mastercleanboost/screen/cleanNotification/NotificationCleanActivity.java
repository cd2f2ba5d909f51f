/*
 * Shows the notifications that the listener service has collected and lets the user clear them
 * all. The list is the running service instance's own list, or a fresh empty one when no instance
 * exists. Clean-all empties that list, asks NotificationController to cancel its notification,
 * opens the result screen and closes this one.
 */
package com.security.mastercleanboost.screen.cleanNotification;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.CleanedNotification;
import app.notification.NotificationController;
import app.permission.flow.PermissionGateActivity;
import app.ui.cleannotification.NotificationCleanCallback;
import app.ui.cleannotification.NotificationCleanLayoutParams;
import app.ui.cleannotification.NotificationCleanReporter;
import app.util.ChargerActions.ChargerAction;
import app.util.DelayedHandler;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.adapter.NotificationCleanAdapter;
import com.security.mastercleanboost.service.NotificationListener;

import java.util.ArrayList;
import java.util.List;

/** The notifications the cleaner took off the status bar. */
public class NotificationCleanActivity extends PermissionGateActivity {
    public List<CleanedNotification> notifications;
    public NotificationCleanAdapter adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notification_clean);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(ChargerAction.NOTIFICATION_CLEANER.title);
        // The list is taken by reference, so clearing it below empties the service's list too.
        notifications = NotificationListener.instance == null ? new ArrayList<>() : NotificationListener.instance.notifications;
        adapter = new NotificationCleanAdapter(notifications);
        adapter.itemClickListener = new NotificationCleanCallback(this);
        RecyclerView list = findViewById(R.id.rv_nc);
        // Rows come without layout params; the layout manager gives each a full-width one.
        list.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new NotificationCleanLayoutParams(NotificationCleanActivity.this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        list.setAdapter(adapter);
        // The reporter is posted, not run here, and only when the list holds anything.
        if (!notifications.isEmpty()) {
            DelayedHandler.postDelayed(new NotificationCleanReporter(this), 0);
        }
        findViewById(R.id.btn_nc_clean_all).setOnClickListener(v -> {
            // Clears before opening the result screen, so the shared list is already empty when
            // that screen appears.
            notifications.clear();
            NotificationController.getInstance().cancelCleanNotification();
            openResultScreen(ChargerAction.NOTIFICATION_CLEANER);
            // Finishing after opening the result screen keeps Back from returning to an emptied
            // list.
            finish();
        });
    }
}
