/*
 * Receives progress and completion events from AntivirusScanner and drives the scan view of
 * AntivirusActivity. Each progress event updates the view's text and numeric progress, and fades
 * in the virus row or the dangerous row once there is something to show. On finish it copies both
 * result lists into the activity and shows the results. It also swaps the toolbar title for the
 * menu icon, sets scanFinished, stops the scan animations and hides the scan view after a
 * one-second delay.
 */
package app.antivirus.listener;

import android.os.Handler;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.security.mastercleanboost.screen.antivirus.AntivirusActivity;
import com.security.mastercleanboost.widget.AntivirusScanView;

import app.model.AppInfoItem;
import app.mobile.core.task.AntivirusScanner;
import app.mobile.core.widget.ScanViewHideRunnable;

import java.util.List;

public class AntivirusScanCallback implements AntivirusScanner.ScanListener {
    public final AntivirusActivity activity;

    public AntivirusScanCallback(final AntivirusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanProgress(final String content, final String virus, final String dangerousCount, final String progress) {
        this.activity.mAntivirusScanView.setContent(content);
        // progress arrives as a string, so parseInt throws on non-numeric text; for example, "42"
        // sets the progress to 42.
        this.activity.mAntivirusScanView.setProgress(Integer.parseInt(progress));
        if (virus != null && !virus.isEmpty()) {
            final AntivirusScanView scanView = this.activity.mAntivirusScanView;
            // Alpha 0 means the row has not faded in yet, so later progress events do not restart
            // the one-second fade.
            if (scanView.llVirus.getAlpha() == 0.0f) {
                YoYo.with(Techniques.FadeIn).duration(1000L).playOn(scanView.llVirus);
            }
        } else if (dangerousCount != null && !dangerousCount.isEmpty() && Integer.parseInt(dangerousCount) != 0) {
            final AntivirusScanView scanView = this.activity.mAntivirusScanView;
            if (scanView.llDangerous.getAlpha() == 0.0f) {
                YoYo.with(Techniques.FadeIn).duration(1000L).playOn(scanView.llDangerous);
            }
        }
    }

    @Override
    public void onScanFinished(final List<AppInfoItem> virusApps, final List<AppInfoItem> dangerousApps) {
        YoYo.with(Techniques.FadeOut).duration(1000L).playOn(this.activity.mAntivirusScanView);
        // Both activity lists are cleared before copying, so a second finish event replaces the
        // entries instead of duplicating them.
        this.activity.virusApps.clear();
        this.activity.virusApps.addAll(virusApps);
        this.activity.dangerousApps.clear();
        this.activity.dangerousApps.addAll(dangerousApps);
        this.activity.showResults();
        // INVISIBLE, so the toolbar title keeps its space.
        this.activity.tvToolbar.setVisibility(View.INVISIBLE);
        this.activity.scanFinished = true;
        final AntivirusScanView scanView = this.activity.mAntivirusScanView;
        scanView.animationScan.cancelAnimation();
        scanView.animationProgress.cancelAnimation();
        // The hide waits 1000 ms, the same length as the fade-out started at the top of this
        // method.
        new Handler().postDelayed(new ScanViewHideRunnable(scanView), 1000L);
        this.activity.imMenuToolbar.setVisibility(View.VISIBLE);
    }
}
