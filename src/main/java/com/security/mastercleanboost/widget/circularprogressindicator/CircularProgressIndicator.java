/*
 * A ring that draws progress as an arc starting at 12 o'clock and sweeping clockwise. setProgress
 * stores the value and invalidates the view, so onDraw repaints with the new sweep.
 */
package com.security.mastercleanboost.widget.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.security.mastercleanboost.R;

/** A ring arc showing progress in percent. */
public class CircularProgressIndicator extends View {
    public int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 8 dp, converted to pixels with the screen density.
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the arc by half the stroke, so the ring stays inside the view's bounds.
        float inset = paint.getStrokeWidth() / 2;
        // -90 puts the start at the top, and each percent adds 3.6 degrees: 25 sweeps 90 degrees
        // and 100 a full circle. Values above 100 are not clamped.
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, progress * 3.6f, false, paint);
    }
}
