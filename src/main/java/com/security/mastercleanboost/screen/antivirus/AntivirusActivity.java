/*
 * Runs an antivirus scan and then shows what it found. onCreate starts the scan with a callback
 * that gets this activity. showResults reads virusApps and dangerousApps: it shows the virus list
 * first, then the dangerous list, and otherwise opens the result screen and closes. If the
 * fragment state is already saved, showResults only sets resultsPending, and onResume calls it
 * again. The flag returned by AntivirusScanner.scan is set false on both finish and destroy.
 */
package com.security.mastercleanboost.screen.antivirus;

import android.os.Bundle;
import android.widget.*;
import com.security.mastercleanboost.R;
import com.security.mastercleanboost.screen.antivirus.fragment.*;
import com.security.mastercleanboost.widget.AntivirusScanView;
import app.antivirus.listener.*;
import app.mobile.core.task.AntivirusScanner;
import app.model.AppInfoItem;
import app.permission.flow.PermissionGateActivity;
import app.util.ChargerActions;
import java.util.*;
import java.util.concurrent.atomic.AtomicBoolean;

public class AntivirusActivity extends PermissionGateActivity {
    public AntivirusScanView mAntivirusScanView;
    /**
     * The fragments share these lists. ListAppVirusFragment reads virusApps directly, and
     * ListAppDangerousFragment is handed dangerousApps. Skipping a list clears it, so the next
     * showResults call moves on to the next one.
     */
    public List<AppInfoItem> virusApps = new ArrayList<>(), dangerousApps = new ArrayList<>();
    public TextView tvToolbar;
    public ImageView imMenuToolbar;
    /**
     * resultsPending is true when showResults ran after state was saved; onResume then calls
     * showResults again.
     */
    public boolean scanFinished, resultsPending;
    public AtomicBoolean scan;

    @Override
    public void onCreate(Bundle bundle) {
        // No lists are restored: the fresh scan below shows its own.
        super.onCreate(null);
        setContentView(R.layout.activity_antivirus);
        mAntivirusScanView = findViewById(R.id.antivirus_scan_view);
        tvToolbar = findViewById(R.id.tv_toolbar);
        imMenuToolbar = findViewById(R.id.im_menu_toolbar);
        imMenuToolbar.setOnClickListener(v -> {
            PopupMenu menu = new PopupMenu(this, v);
            menu.getMenu().add(R.string.av_white_list);
            menu.setOnMenuItemClickListener(new WhiteListMenuListener(this));
            menu.show();
        });
        // The returned flag is kept so that finish and onDestroy can both set it false.
        scan = AntivirusScanner.scan(this, new AntivirusScanCallback(this));
    }

    public void showResults() {
        // A scan that ends while the screen is stopped shows its results in onResume.
        resultsPending = getSupportFragmentManager().isStateSaved();
        if (resultsPending) {
            return;
        }
        // The lists have their own toolbar under this bar's arrow and menu.
        findViewById(R.id.layout_padding).setBackground(null);
        // Viruses come first, then dangerous apps. If a scan finds nothing, or the user skips both
        // lists, both lists are empty, so the result screen opens and this activity finishes.
        if (!virusApps.isEmpty()) {
            showFragment(new ListAppVirusFragment(), "virus");
        } else if (!dangerousApps.isEmpty()) {
            ListAppDangerousFragment fragment = new ListAppDangerousFragment();
            // The dangerous fragment is handed its list by field, while the virus fragment reads
            // virusApps from the activity itself.
            fragment.appList = dangerousApps;
            fragment.callback = new DangerousAppCallback(this);
            showFragment(fragment, "dangerous");
        } else {
            openResultScreen(ChargerActions.ChargerAction.ANTIVIRUS);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resultsPending) {
            showResults();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always closes the whole screen, even while a list fragment is showing.
        finish();
    }

    @Override
    public void finish() {
        // Sets the scan flag false before finishing. onDestroy does the same, which covers a
        // destroy that never went through finish.
        scan.set(false);
        super.finish();
    }

    @Override
    public void onDestroy() {
        scan.set(false);
        super.onDestroy();
    }
}
