/*
 * Shared final step for phone boost, CPU cooler and power saving once usage access is handled. One
 * class serves all three because the chosen ChargerAction travels in the feature field.
 */
package app.permission.flow;

import android.content.Intent;

import app.common.data.store.local.prefs.FeaturePrefs;
import app.util.ChargerActions;

import com.security.mastercleanboost.screen.phoneboost.PhoneBoostActivity;

import java.util.concurrent.Callable;

/**
 * Runs after usage access is handled. When FeaturePrefs.isCoolDownOver returns true for the feature,
 * PhoneBoostActivity opens; otherwise the result screen opens directly.
 */
public final class OpenPhoneBoost implements Callable {
    public final PermissionGateActivity activity;
    /**
     * The feature that started the chain. It is the key for the cool-down check and is handed to
     * whichever screen opens.
     */
    public final ChargerActions.ChargerAction feature;

    public OpenPhoneBoost(PermissionGateActivity activity, ChargerActions.ChargerAction feature) {
        this.activity = activity;
        this.feature = feature;
    }

    @Override
    public final Object call() {
        if (FeaturePrefs.isCoolDownOver(feature)) {
            Intent intent = new Intent(activity, PhoneBoostActivity.class);
            intent.putExtra("data open boost screen", feature);
            activity.startActivity(intent);
        } else {
            // openResultScreen puts feature.code into its intent, not the enum value passed to the
            // boost screen above.
            activity.openResultScreen(feature);
        }
        return null;
    }
}
