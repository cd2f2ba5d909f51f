/*
 * A loading spinner. onDraw paints a fixed three-quarter arc, and an endlessly repeating animator
 * turns the whole view, so the arc appears to spin. start and stop pair visibility with the
 * animator, and the view starts invisible until start is called.
 */
package com.security.mastercleanboost.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.security.mastercleanboost.R;

/** A spinning arc, hidden while stopped. */
public class RotateLoading extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Drives the view's own rotation property by name, from 0 to 360 degrees each cycle.
     */
    private final ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotation", 0, 360);

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        // 800 ms per turn, repeated forever; the linear interpolator keeps the speed even, so
        // there is no pause where one cycle joins the next.
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        setVisibility(INVISIBLE);
    }

    public void start() {
        setVisibility(VISIBLE);
        animator.start();
    }

    public void stop() {
        // cancel leaves the view at whatever angle it had reached; the next start begins again
        // from 0, since the start value is given explicitly.
        animator.cancel();
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Sweeps 270 degrees from the 3 o'clock position, inset 4 px on every side so the 6 px
        // stroke, half of which lies outside the path, is not clipped. For example, a 100 px view
        // draws between 4 and 96.
        canvas.drawArc(4, 4, getWidth() - 4, getHeight() - 4, 0, 270, false, paint);
    }
}
