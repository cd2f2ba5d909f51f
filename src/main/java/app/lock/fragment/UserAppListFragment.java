/*
 * Shows only the non-system apps from the CommLockInfo list passed in the fragment arguments under
 * "data", in a vertical LockAppAdapter list. It is the complement of SystemAppListFragment, so the
 * two fragments together cover every entry in the list exactly once.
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

public class UserAppListFragment extends BaseLockFragment {
    public LockAppAdapter adapter;
    public List<CommLockInfo> lockInfos;
    public RecyclerView recyclerView;

    public List<CommLockInfo> userApps;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_lock_app_list;
    }

    @Override
    public void initViews(View view) {
        this.recyclerView = this.rootView.findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Needs arguments that hold a parcelable list under "data"; if there are no arguments or
        // no list, a NullPointerException follows here or in the loop below.
        this.lockInfos = getArguments().getParcelableArrayList("data");
        this.adapter = new LockAppAdapter(getContext());
        this.recyclerView.setAdapter(this.adapter);
        this.userApps = new ArrayList<>();
        for (CommLockInfo commLockInfo : this.lockInfos) {
            // Keeps the entries for which isSysApp is false, the exact opposite of the filter in
            // SystemAppListFragment.
            if (!commLockInfo.isSysApp()) {
                this.userApps.add(commLockInfo);
            }
        }
        // The adapter copies these references, so a toggle in the list changes the same
        // CommLockInfo objects held in lockInfos.
        this.adapter.setItems(this.userApps);
    }
}
