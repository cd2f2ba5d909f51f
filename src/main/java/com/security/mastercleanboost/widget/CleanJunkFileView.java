/*
 * An image view that plays a one-shot clean animation and then hands control back to the caller
 * through a callback.
 */
package com.security.mastercleanboost.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Shows itself, spins and shrinks away, then runs the callback. */
public class CleanJunkFileView extends AppCompatImageView {
    public CleanJunkFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startClean(Runnable onEnd) {
        setVisibility(VISIBLE);
        // Makes two full turns while scaling to zero over 1.2 s, and onEnd runs when the animation
        // ends. The target values are absolute, so the view stays at rotation 720 and scale 0
        // afterward.
        animate().rotation(720).scaleX(0).scaleY(0).setDuration(1200).withEndAction(onEnd);
    }
}
