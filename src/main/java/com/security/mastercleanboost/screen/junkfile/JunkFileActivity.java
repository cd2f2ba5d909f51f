/*
 * Scans storage on a background thread for four kinds of removable files and lists them in an
 * expandable list, one group per kind. It deletes the ticked files on request. onCreate attaches
 * the adapter and a tap listener, then starts scan; scan walks each group's folders with that
 * group's filter and passes the result to show on the UI thread. show fills groups, pre-ticks
 * files and refreshes the total. The adapter, the tap listener, showTotal and clickClean all share
 * groups and checked, and only UI-thread code changes them.
 */
package com.security.mastercleanboost.screen.junkfile;

import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.security.mastercleanboost.R;
import com.security.mastercleanboost.widget.AnimatedExpandableListView;
import com.security.mastercleanboost.widget.CleanJunkFileView;
import com.security.mastercleanboost.widget.RotateLoading;

import app.permission.flow.PermissionGateActivity;
import app.util.ChargerActions;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JunkFileActivity extends PermissionGateActivity {
    /**
     * Index g means the same group here and in the four-slot arrays built in scan (folders,
     * filter, spinner), so the order of all of them must stay in step.
     */
    private static final int[] TITLES = {R.string.junk_cache, R.string.junk_apk, R.string.junk_download, R.string.junk_large};
    public AnimatedExpandableListView mRecyclerView;
    public TextView mTvTotalCache, mTvType, mTvNoJunk, tvPkgName, tvCalculating, tvToolbar;
    public Button mBtnCleanUp;
    public View mViewLoading;
    public RotateLoading mRotateloadingApks, mRotateloadingCache, mRotateloadingDownloadFiles, mRotateloadingLargeFiles;
    public LottieAnimationView avProgress;
    public ImageView imBack;
    public CleanJunkFileView mCleanJunkFileView;
    // One list per TITLES entry, and the files ticked for deletion.
    public final List<List<File>> groups = new ArrayList<>();
    public final Set<File> checked = new HashSet<>();
    // Steps a screen with another scan changes: its feature, and how many files of each group stay unchecked.
    public ChargerActions.ChargerAction action = ChargerActions.ChargerAction.JUNK_FILES;
    /**
     * With the default 0, show ticks every file it finds.
     */
    public int keptPerGroup;

    /**
     * Reads groups and checked directly, so it has nothing to draw until show fills groups; ids
     * are plain positions, hence not stable.
     */
    private final BaseExpandableListAdapter adapter = new BaseExpandableListAdapter() {
        public int getGroupCount() { return groups.size(); }
        public int getChildrenCount(int g) { return groups.get(g).size(); }
        public Object getGroup(int g) { return groups.get(g); }
        public Object getChild(int g, int c) { return groups.get(g).get(c); }
        public long getGroupId(int g) { return g; }
        public long getChildId(int g, int c) { return c; }
        public boolean hasStableIds() { return false; }
        public boolean isChildSelectable(int g, int c) { return true; }

        public View getGroupView(int g, boolean expanded, View view, ViewGroup parent) {
            if (view == null) {
                view = getLayoutInflater().inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
            }
            ((TextView) view).setText(groupTitle(g) + " (" + groups.get(g).size() + ")");
            return view;
        }

        public View getChildView(int g, int c, boolean last, View view, ViewGroup parent) {
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_junk_file, parent, false);
            }
            File file = groups.get(g).get(c);
            ((TextView) view.findViewById(R.id.junk_name)).setText(file.getName());
            ((TextView) view.findViewById(R.id.junk_size)).setText(Formatter.formatFileSize(JunkFileActivity.this, file.length()));
            ((CheckBox) view.findViewById(R.id.junk_check)).setChecked(checked.contains(file));
            return view;
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_junk_file);
        ButterKnife.bind(this);
        tvToolbar.setText(action.title);
        mRecyclerView.setAdapter(adapter);
        // remove returns false for a file that was not ticked, which is then added, so one call
        // toggles in both directions; returning true marks the click as handled.
        mRecyclerView.setOnChildClickListener((list, v, g, c, id) -> {
            File file = groups.get(g).get(c);
            if (!checked.remove(file)) {
                checked.add(file);
            }
            showTotal();
            return true;
        });
        // Scanning does file I/O off the main thread; every view change it makes goes through
        // runOnUiThread.
        new Thread(this::scan).start();
    }

    public String groupTitle(int g) {
        return getString(TITLES[g]);
    }

    public void scan() {
        File root = Environment.getExternalStorageDirectory();
        List<File> caches = new ArrayList<>(Arrays.asList(getCacheDir(), getExternalCacheDir()));
        // listFiles returns null for a missing or unreadable folder, so that case adds no per-app
        // cache folders.
        File[] packages = new File(root, "Android/data").listFiles();
        if (packages != null) {
            for (File dir : packages) {
                caches.add(new File(dir, "cache"));
            }
        }
        // root is walked twice: once keeping only APKs, once keeping only large files.
        File[][] dirs = {caches.toArray(new File[0]), {root}, {new File(root, Environment.DIRECTORY_DOWNLOADS)}, {root}};
        // 10L << 20 is 10 × 1,048,576 = 10,485,760 bytes. Because of seen, the order decides
        // ownership: an APK in Download lands in the APK group, which runs before the download
        // group, and a 20 MiB cache file stays in the cache group.
        FileFilter[] rules = {f -> true, f -> f.getName().toLowerCase().endsWith(".apk"), f -> true, f -> f.length() > 10L << 20};
        RotateLoading[] spinners = {mRotateloadingCache, mRotateloadingApks, mRotateloadingDownloadFiles, mRotateloadingLargeFiles};
        List<List<File>> found = new ArrayList<>();
        // A file goes to the first group whose rule takes it, so it is never counted twice.
        Set<File> seen = new HashSet<>();
        // Groups run one after another; each group's spinner starts before its walk and stops
        // after it.
        for (int g = 0; g < 4; g++) {
            RotateLoading spinner = spinners[g];
            runOnUiThread(spinner::start);
            List<File> files = new ArrayList<>();
            for (File dir : dirs[g]) {
                walk(dir, rules[g], files, seen);
            }
            found.add(files);
            runOnUiThread(spinner::stop);
        }
        // seen holds every file placed in any group, so it is empty only when nothing at all was
        // found.
        runOnUiThread(() -> show(found, seen.isEmpty()));
    }

    public void walk(File dir, FileFilter rule, List<File> out, Set<File> seen) {
        // A null folder (getExternalCacheDir can return null) or an unreadable one yields null and
        // is skipped.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        // Shows the folder being walked, so the label follows the scan.
        runOnUiThread(() -> tvPkgName.setText(dir.getPath()));
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file, rule, out, seen);
            } else if (rule.accept(file) && seen.add(file)) {
                out.add(file);
            }
        }
    }

    public void show(List<List<File>> found, boolean empty) {
        mViewLoading.setVisibility(View.GONE);
        // When nothing was found, groups stays empty and the list shows no rows.
        mTvNoJunk.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            groups.addAll(found);
            for (List<File> files : found) {
                // subList from keptPerGroup to the end ticks all but the first keptPerGroup files
                // of each group.
                checked.addAll(files.subList(keptPerGroup, files.size()));
            }
        }
        showTotal();
        // Groups are expanded so every file is visible without a tap.
        for (int g = 0; g < groups.size(); g++) {
            mRecyclerView.expandGroup(g);
        }
    }

    private void showTotal() {
        // Sizes are read again on each call; a file that no longer exists reports length 0.
        long total = 0;
        for (File file : checked) {
            total += file.length();
        }
        mTvTotalCache.setText(Formatter.formatFileSize(this, total));
        // Redraws the rows so the checkboxes follow checked.
        adapter.notifyDataSetChanged();
    }

    public void clickClean() {
        // With nothing ticked, the tap does nothing and the screen stays.
        if (checked.isEmpty()) {
            return;
        }
        for (File file : checked) {
            // The result of delete is not read; the screen moves on either way.
            file.delete();
        }
        mBtnCleanUp.setEnabled(false);
        mRecyclerView.setVisibility(View.GONE);
        // The callback runs when the clean animation ends: it opens the result screen for action,
        // then closes this one.
        mCleanJunkFileView.startClean(() -> {
            openResultScreen(action);
            finish();
        });
    }
}
