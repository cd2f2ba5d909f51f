/*
 * Dialog whose three controls each dismiss it first and then report one outcome through
 * DialogCallback.
 */
package app.rate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.RatingBar;

import com.security.mastercleanboost.R;

import app.common.data.store.local.prefs.DebugLogger;
import app.common.helper.AppUtils;

/** Asks for a rating: 5 stars opens the store page, fewer send feedback by email. */
public class RateDialog extends Dialog {
    public RateDialog(final Context context, final String email, final String title, final DialogCallback callback) {
        super(context);
        setContentView(R.layout.dialog_rate);
        ((RatingBar) findViewById(R.id.rb_rate)).setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            // Stores true under Show_rate for any rating before acting on it, so it is saved even
            // if no store or mail app opens.
            DebugLogger.setBoolean("Show_rate", true);
            dismiss();
            // A 5-star rating opens the store page and reports onResume; any lower rating starts a
            // feedback mail and reports onFeedback.
            if (rating >= 5) {
                AppUtils.openUpgrade(context);
                callback.onResume();
            } else {
                AppUtils.sendFeedback(context, email, title);
                callback.onFeedback();
            }
        });
        // The exit button reports onOke and the cancel button onCancel; neither stores anything.
        findViewById(R.id.btn_rate_exit).setOnClickListener(v -> {
            dismiss();
            callback.onOke();
        });
        findViewById(R.id.btn_rate_cancel).setOnClickListener(v -> {
            dismiss();
            callback.onCancel();
        });
    }
}
