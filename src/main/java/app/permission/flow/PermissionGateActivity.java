/*
 * Base activity that keeps feature screens behind Android permissions by using a queue of pending
 * callables. Each request method puts one callable in the queue in place of what was there. If the
 * permission is present or the API level does not need it, the callable runs at once. Otherwise
 * DialogAskPermission shows, and its Request listener opens a settings screen or the runtime
 * prompt. When the result comes back, onActivityResult or onRequestPermissionsResult checks the
 * permission again and runs the queue. Callables can start further requests, which is how
 * handleFeature builds chains such as overlay, then usage access, then app lock.
 */
package app.permission.flow;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.data.store.local.prefs.FeaturePrefs;
import app.util.ChargerActions;
import app.util.DeviceUtils;

import com.security.mastercleanboost.CleanMasterApp;
import com.security.mastercleanboost.R;
import com.security.mastercleanboost.dialog.DialogAskPermission;
import com.security.mastercleanboost.screen.appManager.AppManagerActivity;
import com.security.mastercleanboost.screen.cleanNotification.NotificationCleanGuildActivity;
import com.security.mastercleanboost.screen.gameboost.GameBoostActivity;
import com.security.mastercleanboost.screen.result.ResultAcitvity;
import com.security.mastercleanboost.screen.smartCharger.SmartChargerActivity;
import com.testapp.duplicatefileremover.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PermissionGateActivity extends AppCompatActivity {
    /**
     * Found in setContentView from im_back_toolbar; null if the layout has no such view.
     */
    public ImageView backButton;
    /**
     * The layout_padding view, padded by the status bar height; null if the layout has no such
     * view.
     */
    public View paddingLayout;
    // Actions to run once the requested permission has been granted.
    public List<Callable<Void>> pendingCallables = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each code matches one Request* listener: 112 usage, 113 overlay, 114 notification
        // listener, 115 write settings. The result code is ignored and only the current
        // permission state counts, so backing out without granting runs nothing.
        switch (requestCode) {
            case 112:
                if (DeviceUtils.hasUsageStatsAccess(this)) {
                    // The queue is not cleared after running, unlike in
                    // onRequestPermissionsResult; the next request call replaces it.
                    runPendingCallables();
                    return;
                }
                return;
            case 113:
                // canDrawOverlays exists only from API 23, and requestOverlayPermission shows the
                // dialog that leads here only on API 23 and up.
                if (Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(this)) {
                    runPendingCallables();
                    return;
                }
                return;
            case 114:
                if (DeviceUtils.isNotificationListenerEnabled(this)) {
                    runPendingCallables();
                    return;
                }
                return;
            case 115:
                if (Build.VERSION.SDK_INT >= 23 && Settings.System.canWrite(this)) {
                    runPendingCallables();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Adds this activity to the static CleanMasterApp.activities list for its lifetime.
        // onDestroy removes it, so the two calls must stay paired.
        CleanMasterApp.activities.add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CleanMasterApp.activities.remove(this);
    }

    /**
     * On API 22 and up without listener access, shows the dialog, whose
     * RequestNotificationListener returns through code 114. Otherwise runs the callable at once,
     * and any exception it throws reaches the caller.
     */
    public void requestNotificationAccess(Callable<Void> callable) throws Exception {
        // Clearing first means a new request drops any action still waiting from an earlier one.
        this.pendingCallables.clear();
        this.pendingCallables.add(callable);
        if (Build.VERSION.SDK_INT >= 22 && !DeviceUtils.isNotificationListenerEnabled(this)) {
            DialogAskPermission.newInstance(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, new RequestNotificationListener(this)).show(getSupportFragmentManager(), DialogAskPermission.class.getName());
        } else {
            callable.call();
        }
    }

    /**
     * Same pattern for drawing over other apps, from API 23 only; the result returns with code
     * 113.
     */
    public void requestOverlayPermission(Callable<Void> callable) throws Exception {
        this.pendingCallables.clear();
        this.pendingCallables.add(callable);
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            DialogAskPermission.newInstance(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, new RequestOverlayPermission(this)).show(getSupportFragmentManager(), DialogAskPermission.class.getName());
        } else {
            callable.call();
        }
    }

    /**
     * Same pattern for storage. The dialog's RequestStoragePermission opens the runtime prompt, so
     * the answer comes to onRequestPermissionsResult with code 111.
     */
    public void requestStoragePermission(Callable<Void> callable) throws Exception {
        this.pendingCallables.clear();
        this.pendingCallables.add(callable);
        // The dialog appears unless both storage permissions are granted. Below API 23 neither is
        // checked.
        if (Build.VERSION.SDK_INT >= 23 && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            // Only READ_EXTERNAL_STORAGE goes to the dialog, while the prompt it leads to asks for
            // both permissions.
            DialogAskPermission.newInstance(Manifest.permission.READ_EXTERNAL_STORAGE, new RequestStoragePermission(this)).show(getSupportFragmentManager(), DialogAskPermission.class.getName());
        } else {
            callable.call();
        }
    }

    /**
     * Same pattern for usage stats access from API 21; the result returns with code 112. Most
     * chains in handleFeature begin here.
     */
    public void requestUsageAccess(Callable<Void> callable) throws Exception {
        this.pendingCallables.clear();
        this.pendingCallables.add(callable);
        if (Build.VERSION.SDK_INT >= 21 && !DeviceUtils.hasUsageStatsAccess(this)) {
            DialogAskPermission.newInstance(Settings.ACTION_USAGE_ACCESS_SETTINGS, new RequestUsageAccess(this)).show(getSupportFragmentManager(), DialogAskPermission.class.getName());
        } else {
            callable.call();
        }
    }

    /**
     * Runs the queued callables in order. An exception from one is printed and the rest still run.
     */
    public void runPendingCallables() {
        for (Callable call : this.pendingCallables) {
            try {
                call.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // The super call must come first, because the views looked up below exist only once the
        // layout is inflated.
        super.setContentView(layoutResID);
        this.backButton = findViewById(R.id.im_back_toolbar);
        this.paddingLayout = findViewById(R.id.layout_padding);
        if (this.paddingLayout != null) {
            // Example: a status bar height of 63 px gives layout_padding a top padding of 63 px,
            // which keeps content below the transparent bar. A height of 0 leaves the padding as
            // it is.
            if (Build.VERSION.SDK_INT >= 21 && DeviceUtils.getStatusBarHeight(this) > 0) {
                this.paddingLayout.setPadding(0, DeviceUtils.getStatusBarHeight(this), 0, 0);
            }
            DeviceUtils.makeStatusBarTransparent(this);
        }
        if (this.backButton != null) {
            this.backButton.setOnClickListener(new BackButtonListener(this));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0] is checked, which is READ_EXTERNAL_STORAGE for the request
        // RequestStoragePermission sends with 111. A denial or an empty result leaves the queue in
        // place.
        if (requestCode == 111 || requestCode == 118) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                for (Callable call : this.pendingCallables) {
                    try {
                        call.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Cleared after running, so a later permission result cannot run these actions
                // again.
                this.pendingCallables.clear();
            }
        }
    }

    // Opens the screen for the given feature, asking for the permissions it needs first.
    public void handleFeature(ChargerActions.ChargerAction chargerAction) {
        // Set only by the cases that open a screen with no permission step. They break to the
        // shared startActivity at the end, while the permission cases return early.
        Intent intent;
        switch (chargerAction) {
            // Exceptions from the request chains are dropped here and in most cases; SMART_CHARGE
            // and NOTIFICATION_CLEANER log them.
            case JUNK_FILES:
                try {
                    // Chain: usage access, then RequestStorageThenJunk asks for storage, then
                    // OpenJunkFile runs.
                    requestUsageAccess(new RequestStorageThenJunk(this));
                } catch (Exception ignored) {
                }
                return;
            case PHONE_BOOST:
            case CPU_COOLER:
            case POWER_SAVING:
                try {
                    // All three features share one chain; OpenPhoneBoost carries the action to
                    // choose its screen.
                    requestUsageAccess(new OpenPhoneBoost(this, chargerAction));
                } catch (Exception ignored) {
                }
                return;
            case ANTIVIRUS:
                try {
                    requestStoragePermission(new OpenAntivirus(this));
                } catch (Exception ignored) {
                }
                return;
            case GAME_BOOST:
            case GAME_SPACE:
                // The game features open with no permission step.
                intent = new Intent(this, GameBoostActivity.class);
                break;
            case APP_LOCK:
                try {
                    // Chain: overlay, then CheckUsageThenSplashLock asks for usage access, then
                    // OpenSplashLock runs.
                    requestOverlayPermission(new CheckUsageThenSplashLock(this));
                } catch (Exception ignored) {
                }
                return;
            case SMART_CHARGE:
                // Stays true below API 23, where writing system settings needs no grant.
                boolean canWriteSettings = true;
                if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(this)) {
                    canWriteSettings = false;
                }
                if (canWriteSettings) {
                    intent = new Intent(this, SmartChargerActivity.class);
                    break;
                }
                try {
                    // Reached only when write access is missing. It asks for usage access first,
                    // then CheckWriteSettingsThenCharger asks for write access. If write access is
                    // already held, the charger opens with no usage check.
                    requestUsageAccess(new CheckWriteSettingsThenCharger(this));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case DUPLICATE_FILES:
                // The MainActivity imported from the duplicatefileremover package.
                intent = new Intent(this, MainActivity.class);
                break;
            case APP_MANAGER:
                intent = new Intent(this, AppManagerActivity.class);
                break;
            case NOTIFICATION_CLEANER:
                // When FeaturePrefs.isGuidePending returns true for the action,
                // NotificationCleanGuildActivity opens with no permission check.
                if (FeaturePrefs.isGuidePending(chargerAction)) {
                    intent = new Intent(this, NotificationCleanGuildActivity.class);
                    break;
                }
                try {
                    requestNotificationAccess(new OpenNotificationClean(this));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Unlisted features open nothing.
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * Passes chargerAction.code, not the enum, under the key "data open result screen". A null
     * action opens the result screen with no extra.
     */
    public void openResultScreen(ChargerActions.ChargerAction chargerAction) {
        Intent intent = new Intent(this, ResultAcitvity.class);
        if (chargerAction != null) {
            intent.putExtra("data open result screen", chargerAction.code);
        }
        startActivity(intent);
    }

    /**
     * Calls finish through super, so any finish override in a subclass is skipped.
     */
    public final void finishActivity() {
        super.finish();
    }

    /**
     * Sets four slide animations and commits the fragment into layout_fragment. It throws
     * IllegalStateException when adding to the back stack is not allowed.
     */
    public void showFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.pull_in_right, R.anim.push_out_left, R.anim.pull_in_left, R.anim.push_out_right);
        // Because of the back stack entry, back pops the fragment and plays the last two
        // animations.
        if (transaction.isAddToBackStackAllowed()) {
            transaction.addToBackStack(null);
            // The fragment is added, not replaced, so the earlier fragment stays underneath it.
            transaction.add(R.id.layout_fragment, fragment, tag);
            transaction.commit();
            return;
        }
        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
    }
}
