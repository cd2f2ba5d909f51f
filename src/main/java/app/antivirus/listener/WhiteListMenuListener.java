/*
 * Popup menu handler for AntivirusActivity. For any item clicked, it opens AppSelectActivity in
 * WHILE_LIST_VIRUS mode.
 */
package app.antivirus.listener;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.security.mastercleanboost.screen.antivirus.AntivirusActivity;
import com.security.mastercleanboost.screen.listAppSelect.AppSelectActivity;

public final class WhiteListMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final AntivirusActivity activity;

    public WhiteListMenuListener(final AntivirusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        AppSelectActivity.start(this.activity, AppSelectActivity.Mode.WHILE_LIST_VIRUS);
        // Returning true marks the click as handled.
        return true;
    }
}
