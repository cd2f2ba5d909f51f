/*
 * Shows only the system apps from the CommLockInfo list passed in the fragment arguments under
 * "data", in a vertical LockAppAdapter list. initViews finds the RecyclerView, reads the
 * arguments, filters the entries by isSysApp and hands the result to the adapter, whose switches
 * persist each toggle.
 */
package app.lock.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lock.adapter.LockAppAdapter;
import app.core.modules.lock.base.BaseLockFragment;
import com.security.mastercleanboost.R;
import com.security.mastercleanboost.lock.model.CommLockInfo;

import java.util.ArrayList;
import java.util.List;

public class SystemAppListFragment extends BaseLockFragment {
    public LockAppAdapter adapter;
    public List<CommLockInfo> lockInfos;
    public RecyclerView recyclerView;

    public List<CommLockInfo> systemApps;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_lock_app_list;
    }

    @Override
    public void initViews(View view) {
        // Looked up on rootView rather than on the view parameter.
        this.recyclerView = this.rootView.findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Needs arguments that hold a parcelable list under "data"; if there are no arguments or
        // no list, a NullPointerException follows here or in the loop below.
        this.lockInfos = getArguments().getParcelableArrayList("data");
        this.adapter = new LockAppAdapter(getContext());
        this.recyclerView.setAdapter(this.adapter);
        this.systemApps = new ArrayList<>();
        for (CommLockInfo commLockInfo : this.lockInfos) {
            if (commLockInfo.isSysApp()) {
                this.systemApps.add(commLockInfo);
            }
        }
        // The adapter copies these references, so a toggle in the list changes the same
        // CommLockInfo objects held in lockInfos.
        this.adapter.setItems(this.systemApps);
    }
}
