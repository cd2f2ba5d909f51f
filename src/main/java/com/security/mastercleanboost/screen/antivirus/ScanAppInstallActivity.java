/*
 * Checks one package named by the "package name" extra. It shows the package's icon and label and
 * asks AntivirusScanner.scanPackage for a threat name. After 1.5 s it swaps the scanning view for
 * the verdict. A null threat means safe, and the button opens the app. A non-null threat is shown
 * as the virus name, and the button uninstalls the app. ButterKnife binds the view fields, which
 * is why they are never assigned here.
 */
package com.security.mastercleanboost.screen.antivirus;

import android.content.Intent;
import android.content.pm.*;
import android.os.Bundle;
import android.view.View;
import android.widget.*;
import androidx.appcompat.app.AppCompatActivity;
import butterknife.ButterKnife;
import com.airbnb.lottie.LottieAnimationView;
import com.security.mastercleanboost.R;
import app.mobile.core.task.AntivirusScanner;
import app.util.DelayedHandler;

public class ScanAppInstallActivity extends AppCompatActivity {
    LottieAnimationView avScanView;
    ImageView imIconApp, imIconApp2;
    View llContent, llScan;
    TextView tvAppName, tvPkgName, tvContent, tvVirusName, tvUseNow;
    String pkg, threat;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scan_app_install);
        ButterKnife.bind(this);
        pkg = getIntent().getStringExtra("package name");
        PackageManager pm = getPackageManager();
        // Any failure to look up the package, such as the package already being gone, closes the
        // screen before the scan runs.
        try {
            ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
            imIconApp.setImageDrawable(info.loadIcon(pm));
            imIconApp2.setImageDrawable(info.loadIcon(pm));
            tvAppName.setText(info.loadLabel(pm));
        } catch (Exception e) {
            finish();
            return;
        }
        tvPkgName.setText(pkg);
        threat = AntivirusScanner.scanPackage(this, pkg);
        tvContent.setText(threat == null ? R.string.av_safe : R.string.av_threat);
        tvVirusName.setText(threat);
        tvUseNow.setText(threat == null ? R.string.av_open : R.string.av_uninstall);
        // The verdict is already set before this delay; the 1500 ms wait only keeps the scanning
        // view on screen.
        DelayedHandler.postDelayed(() -> {
            llScan.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
        }, 1500);
    }

    public void click(View view) {
        Intent launch = getPackageManager().getLaunchIntentForPackage(pkg);
        // With a threat, the use-now button uninstalls. Without one, it launches the app if the
        // app has a launch intent. Any other view just closes, and the screen finishes in every
        // case.
        if (view.getId() == R.id.use_now && threat != null) {
            AntivirusScanner.uninstall(this, pkg);
        } else if (view.getId() == R.id.use_now && launch != null) {
            startActivity(launch);
        }
        finish();
    }
}
