/*
 * Hosts the main screen: a three-page pager (home, tools, personal) that is switched only through
 * the bottom navigation. It also starts ServiceManager and routes the launch intent to a screen or
 * feature. Intent extras are checked in a fixed order: result screen, then function, then alarm
 * function, then the deep clean result flag. The first one that matches wins and turns off
 * mAutoOpenEnabled. The activity registers with the shared EventBus in onCreate and removes itself
 * in onDestroy. Between those calls, OpenScreenEvent runs handleFeature, and HomeRefreshEvent
 * turns auto-open back on and refreshes the home fragment.
 */
package com.security.mastercleanboost.screen.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.security.mastercleanboost.R;
import com.security.mastercleanboost.screen.ExitActivity;
import com.security.mastercleanboost.screen.main.home.FragmentHome;
import com.security.mastercleanboost.screen.main.personal.FragmentPersional;
import com.security.mastercleanboost.screen.main.tool.FragmentTool;
import com.security.mastercleanboost.service.ServiceManager;
import com.security.mastercleanboost.widget.CustomViewPager;

import app.rate.dialog.DialogCallback;
import app.rate.dialog.RateDialog;
import app.base.core.adapter.HomePagerAdapter;
import app.base.core.alarm.AlarmScheduler;
import app.base.core.event.bus.BusEventListener;
import app.base.core.event.bus.EventBus;
import app.base.core.event.bus.model.OpenScreenEvent;
import app.base.core.event.bus.model.HomeRefreshEvent;
import app.permission.flow.PermissionGateActivity;
import app.base.core.ui.navigation.MainNavigationListener;
import app.base.core.notification.NotificationHelper;
import app.common.data.store.local.prefs.FeaturePrefs;
import app.util.ChargerActions;
import app.util.ChargerActions.ChargerAction;

import java.util.concurrent.TimeUnit;

public class MainActivity extends PermissionGateActivity implements BusEventListener {
    public HomePagerAdapter mPagerAdapter;
    @BindView(R.id.viewpager_home) public CustomViewPager mViewPagerHome;
    @BindView(R.id.bottom_control_view) public BottomNavigationView mBottomNavigationView;
    @BindView(R.id.tv_toolbar) public TextView tvTitleToolbar;
    public FragmentHome mFragmentHome;
    /**
     * Starts true and is set false whenever the launch intent picks a screen or feature. Only a
     * HomeRefreshEvent sets it back to true.
     */
    public boolean mAutoOpenEnabled = true;

    @Override
 public void onBackPressed() {
        // From any tab other than page 0, back returns to the home tab instead of leaving the
        // activity.
        if (mViewPagerHome.getCurrentItem() != 0) {
            mBottomNavigationView.setSelectedItemId(R.id.navigation_home);
        } else {
            // Only onOke acts, by opening ExitActivity. Cancel, resume and feedback leave the user
            // on the main screen.
            DialogCallback dialogCallback = new DialogCallback() {
                @Override
                public void onResume() {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onOke() {
                    ExitActivity.start(MainActivity.this);
                }

                @Override
                public void onFeedback() {

                }
            };

            try {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo;
                // The network counts as available only when a ConnectivityManager exists, an
                // active network is reported, and that network is both connected and available.
                // The assignment inside the condition means netInfo is null-checked before it is
                // used.
                boolean isNetWorkAvailable = cm != null && (netInfo = cm.getActiveNetworkInfo()) != null && netInfo.isConnected() && netInfo.isConnectedOrConnecting() && netInfo.isAvailable();
                // The rate dialog appears only when the device is online and the Show_rate
                // preference is false, which is also its value when unset. Every other case exits
                // directly.
                if (isNetWorkAvailable && !PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getBoolean("Show_rate", false)) {
                    Dialog dialog = new RateDialog(MainActivity.this, getString(R.string.email_feedback), getString(R.string.Title_email), dialogCallback);
                    // The animation style is set before show so that it also applies to the
                    // dialog's entrance.
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                    dialog.show();
                } else {
                    ExitActivity.start(MainActivity.this);
                }

            } catch (Exception e) {
                // Any failure while checking the network or building the dialog still falls back
                // to exiting, so the back press is never swallowed.
                e.printStackTrace();
                ExitActivity.start(MainActivity.this);
            }
        }
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding uses the decor view, so it must come after setContentView. Until then, the
        // @BindView fields are null.
        ButterKnife.bind(this, getWindow().getDecorView());
        EventBus eventBus = EventBus.getInstance();
        // The contains check stops a second registration, which would deliver every event twice.
        if (!eventBus.listeners.contains(this)) {
            eventBus.listeners.add(this);
        }

        Intent myIntent = new Intent(this, ServiceManager.class);

        // From API 26 (Android O) on, a service started from the app must go through
        // startForegroundService. The service must then call startForeground soon, or the system
        // stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(myIntent);
        }
        else
        {
            startService(myIntent);
        }

        mPagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        mFragmentHome = new FragmentHome();
        mFragmentHome.setArguments(new Bundle());
        // Home is added first, so it is page 0, which onBackPressed relies on. The next two pages
        // are appended straight to the adapter's public lists, which must grow together so that
        // fragments and titles at the same index match.
        mPagerAdapter.addFragment(mFragmentHome, getString(R.string.title_home));

        Fragment fragmentTool = new FragmentTool();
        fragmentTool.setArguments(new Bundle());
        String toolTitle = getString(R.string.title_tool);
        mPagerAdapter.fragments.add(fragmentTool);
        mPagerAdapter.titles.add(toolTitle);

        Fragment fragmentPersional = new FragmentPersional();
        fragmentPersional.setArguments(new Bundle());
        String persionalTitle = getString(R.string.title_persional);
        mPagerAdapter.fragments.add(fragmentPersional);
        mPagerAdapter.titles.add(persionalTitle);
        // Swiping is disabled, so pages change only through the bottom navigation. An offscreen
        // limit equal to the page count (3) keeps every page alive once created.
        mViewPagerHome.setPagingEnabled(false);
        mViewPagerHome.setOffscreenPageLimit(mPagerAdapter.getCount());
        mViewPagerHome.setAdapter(mPagerAdapter);

        tvTitleToolbar.setTextSize(20);


        mBottomNavigationView.setOnNavigationItemSelectedListener(new MainNavigationListener(this));

        // Selecting home here puts the pager on page 0 through the navigation listener before any
        // intent routing changes the tab.
        mBottomNavigationView.setSelectedItemId(R.id.navigation_home);

        // An absent extra passes 0 to fromId. Whenever fromId returns null, the next extra key is
        // tried.
        ChargerAction action = ChargerActions.fromId(getIntent().getIntExtra("data open result screen", 0));
        if (action != null) {
            mAutoOpenEnabled = false;
            openResultScreen(action);
        } else {
            ChargerAction function = ChargerActions.fromId(getIntent().getIntExtra("data open function", 0));
            if (function != null) {
                // The tools tab is selected if the function appears in RESULT_ACTIONS or
                // FUNCTION_ACTIONS. A function in neither list still runs handleFeature, but the
                // home tab stays selected.
                for (ChargerAction actionResult : ChargerActions.RESULT_ACTIONS) {
                    if (actionResult == function) {
                        mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
                        break;
                    }
                }

                for (ChargerAction featureAction : ChargerActions.FUNCTION_ACTIONS) {
                    if (featureAction == function) {
                        mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
                        break;
                    }
                }
                mAutoOpenEnabled = false;
                handleFeature(function);
            } else {
                ChargerAction function_alarm = ChargerActions.fromId(getIntent().getIntExtra("alarm open funtion", 0));
                if (function_alarm != null) {
                    mAutoOpenEnabled = false;
                    handleFeature(function_alarm);
                    // For phone boost, CPU cooler and power saving, the matching notification is
                    // cancelled and the next alarm is set 120 minutes (7,200,000 ms) ahead. For
                    // junk files, only its notification is cancelled.
                    if (function_alarm == ChargerAction.PHONE_BOOST) {
                        NotificationHelper.getInstance().cancel(10004);
                        FeaturePrefs.setNextAlarmIn(TimeUnit.MINUTES.toMillis(120));
                        AlarmScheduler.schedule(this, "alarm phone boost", TimeUnit.MINUTES.toMillis(120));
                    } else if (function_alarm == ChargerAction.CPU_COOLER) {
                        NotificationHelper.getInstance().cancel(10005);
                        FeaturePrefs.setNextAlarmIn(TimeUnit.MINUTES.toMillis(120));
                        AlarmScheduler.schedule(this, "alarm cpu cooler", TimeUnit.MINUTES.toMillis(120));
                    } else if (function_alarm == ChargerAction.POWER_SAVING) {
                        NotificationHelper.getInstance().cancel(10006);
                        FeaturePrefs.setNextAlarmIn(TimeUnit.MINUTES.toMillis(120));
                        AlarmScheduler.schedule(this, "alarm battery save", TimeUnit.MINUTES.toMillis(120));
                    } else if (function_alarm == ChargerAction.JUNK_FILES) {
                        NotificationHelper.getInstance().cancel(10007);
                    }

                } else if (getIntent().getBooleanExtra("result deep clean data", false)) {
                    // Checked only when no action extra matched: it selects the tools tab and
                    // opens the deep clean result screen.
                    mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
                    mAutoOpenEnabled = false;
                    action = ChargerAction.DEEP_CLEAN;
                    openResultScreen(action);
                }
            }
        }

        // start init firebase analytics
        FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bus is a shared singleton, so skipping this removal would leave the destroyed
        // activity registered and receiving events.
        EventBus.getInstance().listeners.remove(this);
    }

    @Override
    public void onEvent(Object event) {
        // Events of any other type are ignored.
        if (event instanceof OpenScreenEvent) {
            handleFeature(((OpenScreenEvent) event).action);
        } else if (event instanceof HomeRefreshEvent) {
            mAutoOpenEnabled = true;
            // Guards against a refresh event arriving before onCreate has created the home
            // fragment.
            if (mFragmentHome != null) {
                mFragmentHome.refreshHome();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
