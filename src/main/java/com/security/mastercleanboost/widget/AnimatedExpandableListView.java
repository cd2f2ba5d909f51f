/*
 * An ExpandableListView with two wrappers. Expanding calls the platform's expandGroup with its
 * animate flag set to true. Collapsing passes straight to collapseGroup. Both return whatever the
 * platform call returns.
 */
package com.security.mastercleanboost.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class AnimatedExpandableListView extends ExpandableListView {
    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean expandGroupWithAnimation(int group) {
        return expandGroup(group, true);
    }

    public boolean collapseGroupWithAnimation(int group) {
        return collapseGroup(group);
    }
}
