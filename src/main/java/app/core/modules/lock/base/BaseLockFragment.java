/*
 * Base fragment that inflates the subclass's layout, stores the root and hands it to initViews
 * before returning it.
 */
package app.core.modules.lock.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseLockFragment extends Fragment {
    public View rootView;

    public abstract int getLayoutResId();

    public abstract void initViews(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        this.rootView = inflater.inflate(getLayoutResId(), container, false);
        initViews(this.rootView);
        return this.rootView;
    }
}
