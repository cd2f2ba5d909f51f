/*
 * Fragment base class that, once its view exists, pads the layout_padding view by the status bar
 * height and makes the status bar transparent, as PermissionGateActivity.setContentView does for
 * activity layouts.
 */
package app.permission.flow;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.DeviceUtils;

import com.security.mastercleanboost.R;

public class BasePaddingFragment extends Fragment {
    public View paddingView;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        this.paddingView = view.findViewById(R.id.layout_padding);
        // If the layout has no layout_padding view, neither the padding nor the status bar is
        // changed.
        if (this.paddingView != null) {
            if (Build.VERSION.SDK_INT >= 21 && DeviceUtils.getStatusBarHeight(getActivity()) > 0) {
                this.paddingView.setPadding(0, DeviceUtils.getStatusBarHeight(getActivity()), 0, 0);
            }
            DeviceUtils.makeStatusBarTransparent(getActivity());
        }
    }
}
