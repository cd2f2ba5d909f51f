/*
 * Dialog fragment holding a title, content and two action views; any click passed to click closes
 * it.
 */
package com.security.mastercleanboost.dialog;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;

/** Two-button confirmation; unused for now. */
public class DialogSelection extends DialogFragment {
    TextView tvTitle, tvContent, tvAction1, tvAction2;

    public void click(View view) {
        dismiss();
    }
}
