/*
 * Keeps the home pager and toolbar title in step with the bottom navigation. Each selected item
 * maps to one page index that picks both the pager page and the title from the adapter.
 */
package app.base.core.ui.navigation;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.security.mastercleanboost.R;
import com.security.mastercleanboost.screen.main.MainActivity;

/** Shows the page of the selected bottom item and its title. */
public final class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Tools maps to page 1, personal to page 2 and any other item to 0, so the adapter's
        // titles must hold at least three entries.
        int page = id == R.id.navigation_tools ? 1 : id == R.id.navigation_personal ? 2 : 0;
        activity.mViewPagerHome.setCurrentItem(page, false);
        activity.tvTitleToolbar.setText(activity.mPagerAdapter.titles.get(page));
        // Returning true shows the item as selected.
        return true;
    }
}
