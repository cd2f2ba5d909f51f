/*
 * Animation callback that removes the charger splash layout from the SmartChargerActivity screen
 * when it is called.
 */
package app.veltatec.listener;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.security.mastercleanboost.screen.smartCharger.SmartChargerActivity;

public final class HideChargerViewCallback implements YoYo.AnimatorCallback {
    public final SmartChargerActivity activity;

    public HideChargerViewCallback(final SmartChargerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(final Animator animator) {
        // GONE rather than INVISIBLE, so the layout no longer takes up space in its parent.
        this.activity.llSplashCharger.setVisibility(View.GONE);
    }
}
