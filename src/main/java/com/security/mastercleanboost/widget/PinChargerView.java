/*
 * A TextView whose setContent parses the given string with Html.fromHtml and shows the styled
 * result instead of the raw markup.
 */
package com.security.mastercleanboost.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class PinChargerView extends TextView {
    public PinChargerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String html) {
        setText(Html.fromHtml(html));
    }
}
