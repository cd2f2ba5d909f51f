/*
 * Offers to delete what a package leaves in external storage, Android/data/<pkg> and
 * Android/obb/<pkg>, showing their total size first. One recursive method does both jobs:
 * measuring with delete false on create, and deleting with delete true on a worker thread after
 * the clean tap. UninstallFinishRunnable then runs on the UI thread.
 */
package com.security.mastercleanboost.screen.antivirus;

import android.os.*;
import android.text.format.Formatter;
import android.view.View;
import android.widget.*;
import butterknife.ButterKnife;
import com.security.mastercleanboost.R;
import app.antivirus.listener.UninstallFinishRunnable;
import app.permission.flow.PermissionGateActivity;
import java.io.File;

public class ScanAppUninstallActivity extends PermissionGateActivity {
    View llDeleting, llContent;
    ImageView imFan;
    TextView tvContent;
    File[] leftovers;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scan_app_uninstall);
        ButterKnife.bind(this);
        String pkg = getIntent().getStringExtra("package name");
        File root = Environment.getExternalStorageDirectory();
        leftovers = new File[]{new File(root, "Android/data/" + pkg), new File(root, "Android/obb/" + pkg)};
        long size = size(leftovers[0], false) + size(leftovers[1], false);
        tvContent.setText(getString(R.string.av_leftovers, pkg, Formatter.formatFileSize(this, size)));
    }

    /**
     * Sums file lengths depth-first; a directory's own length is never added, only the lengths of
     * its files. For example, a folder holding files of 10 and 20 bytes gives 30. With delete
     * true, children are deleted before their parent, so each directory is already emptied when
     * its own delete runs. A missing path gives listFiles null, and file.length() returns 0 for
     * it.
     */
    static long size(File file, boolean delete) {
        File[] children = file.listFiles();
        long size = children == null ? file.length() : 0;
        for (int i = 0; children != null && i < children.length; i++) {
            size += size(children[i], delete);
        }
        if (delete) {
            file.delete();
        }
        return size;
    }

    public void click(View view) {
        if (view.getId() != R.id.tv_clean) {
            finish();
            return;
        }
        llContent.setVisibility(View.GONE);
        llDeleting.setVisibility(View.VISIBLE);
        // 3600 degrees over 3000 ms is ten turns, whatever time the deletion takes.
        imFan.animate().rotationBy(3600).setDuration(3000);
        new Thread(() -> {
            size(leftovers[0], true);
            size(leftovers[1], true);
            runOnUiThread(new UninstallFinishRunnable(this));
        }).start();
    }
}
