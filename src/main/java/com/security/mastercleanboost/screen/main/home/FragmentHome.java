/*
 * Fills two lists with FunctionAdapter tiles and two circular gauges. refreshHome reads storage
 * from StatFs on the data partition and memory from ActivityManager, and turns each into a whole
 * percentage for its indicator and label. A tile tap posts an OpenScreenEvent for its action on
 * the shared EventBus rather than opening a screen itself.
 */
package com.security.mastercleanboost.screen.main.home;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.adapter.FunctionAdapter;
import com.security.mastercleanboost.widget.circularprogressindicator.CircularProgressIndicator;

import app.base.core.event.bus.EventBus;
import app.base.core.event.bus.model.OpenScreenEvent;
import app.permission.flow.BasePaddingFragment;
import app.util.ChargerActions;

/** Home page: storage and memory use, and the feature tiles. */
public class FragmentHome extends BasePaddingFragment implements FunctionAdapter.FunctionClickListener {
    public RecyclerView rcvHorizontal;
    public RecyclerView rcvVertical;
    public CircularProgressIndicator prgStorageUsed;
    public CircularProgressIndicator prgMemoryUsed;
    public TextView tvMemoryUsed;
    public TextView tvStorageUsed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        FunctionAdapter resultAdapter = new FunctionAdapter(ChargerActions.RESULT_ACTIONS, 0);
        // Both adapters report taps to this fragment's onFunctionSelected.
        resultAdapter.clickListener = this;
        rcvHorizontal.setAdapter(resultAdapter);
        FunctionAdapter functionAdapter = new FunctionAdapter(ChargerActions.FUNCTION_ACTIONS, 1);
        functionAdapter.clickListener = this;
        rcvVertical.setAdapter(functionAdapter);
        refreshHome();
        return view;
    }

    public void refreshHome() {
        // Returns early when the views are not set yet or the fragment has no context, so a call
        // at those times does nothing.
        if (tvStorageUsed == null || getContext() == null) {
            return;
        }
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long total = statFs.getTotalBytes();
        // Used bytes are total minus available.
        show(prgStorageUsed, tvStorageUsed, R.string.shell_storage, total - statFs.getAvailableBytes(), total);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        show(prgMemoryUsed, tvMemoryUsed, R.string.shell_memory, info.totalMem - info.availMem, info.totalMem);
    }

    private void show(CircularProgressIndicator indicator, TextView text, int label, long used, long total) {
        // Multiplying before dividing keeps precision in integer math: 48 GB used of 64 GB gives
        // 48×100/64 = 75. A zero total shows 0 instead of dividing by zero.
        int percent = total > 0 ? (int) (used * 100 / total) : 0;
        indicator.setProgress(percent);
        // The label string is formatted with the percentage.
        text.setText(getString(label, percent));
    }

    @Override
    public void onFunctionSelected(ChargerActions.ChargerAction action) {
        EventBus.getInstance().post(new OpenScreenEvent(action));
    }
}
