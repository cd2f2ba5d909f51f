/*
 * A vertical LinearLayout that inflates the antivirus scan layout into itself and looks up its
 * parts. The virus and dangerous rows and both Lottie animations are public fields for callers to
 * drive directly, while the two text views are reached only through the setters. The setters rely
 * on views found in the constructor, so they work only after inflation has finished.
 */
package com.security.mastercleanboost.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.*;
import com.airbnb.lottie.LottieAnimationView;
import com.security.mastercleanboost.R;

public class AntivirusScanView extends LinearLayout {
    public View llVirus, llDangerous;
    public LottieAnimationView animationScan, animationProgress;
    TextView tvContent, tvProgress;

    public AntivirusScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_antivirus_scan, this);
        llVirus = findViewById(R.id.ll_virus);
        llDangerous = findViewById(R.id.ll_dangerous);
        animationScan = findViewById(R.id.animation_scan);
        animationProgress = findViewById(R.id.animation_progress);
        tvContent = findViewById(R.id.tv_content);
        tvProgress = findViewById(R.id.tv_progress);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setProgress(int progress) {
        // Shows the number followed by a percent sign, so 42 becomes "42%"; nothing is clamped, so
        // 150 shows as "150%".
        tvProgress.setText(progress + "%");
    }
}
