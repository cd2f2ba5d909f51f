/*
 * Dialog that shows one app's icon, label, version, install date and APK size, plus the dangerous
 * permissions it holds, with an uninstall action. appInfo must be set before the dialog is shown,
 * since onCreateView reads it at once. AntivirusScanner.dangerous returns indices that pick both
 * the permission name from DANGEROUS and its explanation from av_permission_info, so the two
 * arrays must keep the same order and length.
 */
package com.security.mastercleanboost.dialog;

import android.content.pm.*;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.*;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import com.makeramen.roundedimageview.RoundedImageView;
import com.security.mastercleanboost.R;
import com.security.mastercleanboost.adapter.PermissionAppAdapter;
import app.mobile.core.task.AntivirusScanner;
import app.model.AppInfoItem;
import app.util.ChargerActions;
import java.io.File;
import java.text.DateFormat;
import java.util.*;

public class DialogAppInfor extends DialogFragment {
    public interface Callback {}

    public AppInfoItem appInfo;
    public Callback callback;
    RoundedImageView imIconApp;
    TextView tvAppName, tvVersion, tvDate, tvSize;
    RecyclerView rcvPermisson;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.dialog_app_infor, container, false);
        // Binding must happen before any of the view fields below are touched.
        ButterKnife.bind(this, view);
        PackageManager pm = getActivity().getPackageManager();
        String pkg = appInfo.appInfo.packageName;
        imIconApp.setImageDrawable(appInfo.appInfo.loadIcon(pm));
        tvAppName.setText(appInfo.label);
        // getPackageInfo throws when the package is gone; version and date then keep their layout
        // defaults.
        try {
            PackageInfo info = pm.getPackageInfo(pkg, 0);
            tvVersion.setText(info.versionName);
            tvDate.setText(DateFormat.getDateInstance().format(new Date(info.firstInstallTime)));
        } catch (Exception ignored) {
        }
        // Concatenating with "" turns a null sourceDir into the text "null". File.length returns 0
        // for a missing file, so the size shows as zero bytes.
        tvSize.setText(Formatter.formatFileSize(getActivity(), new File("" + appInfo.appInfo.sourceDir).length()));
        String[] info = getResources().getStringArray(R.array.av_permission_info);
        List<ChargerActions.PermissionItem> items = new ArrayList<>();
        for (int i : AntivirusScanner.dangerous(pm, pkg)) {
            // Example: if dangerous returns [2], the row pairs DANGEROUS[2] with info[2].
            items.add(new ChargerActions.PermissionItem(AntivirusScanner.DANGEROUS[i], info[i]));
        }
        rcvPermisson.setAdapter(new PermissionAppAdapter(items));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog's window exists only then. It widens the dialog to
        // full width and sizes its height to the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Only the uninstall view starts removal; any view passed here closes the dialog afterwards.
     */
    public void click(View view) {
        if (view.getId() == R.id.tv_uninstall) {
            AntivirusScanner.uninstall(getActivity(), appInfo.appInfo.packageName);
        }
        dismiss();
    }
}
