/*
 * Singleton with one recursive walk over a view tree that gives a grid layout manager to each
 * RecyclerView still lacking one.
 */
package app.common.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScreenHelper {
    private static final ScreenHelper INSTANCE = new ScreenHelper();

    public static ScreenHelper getInstance() {
        return INSTANCE;
    }

    /** Gives every RecyclerView under view that has no layout manager a grid of ~100dp columns. */
    public void setupView(Context context, View view) {
        // A RecyclerView is handled here and not descended into, and one that already has a
        // manager keeps it.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            if (list.getLayoutManager() == null) {
                // The column count is the screen width in dp divided by 100, at least 1; 360 dp
                // gives 3 columns, and 80 dp gives 1.
                int span = Math.max(1, context.getResources().getConfiguration().screenWidthDp / 100);
                list.setLayoutManager(new GridLayoutManager(context, span));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setupView(context, group.getChildAt(i));
            }
        }
    }
}
