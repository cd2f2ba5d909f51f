/*
 * Tests the junk file screen and the duplicate file screen, MainActivity, which extends it, using
 * real files in Robolectric's external storage. open builds a screen and waits until its loading
 * view is gone; after that, groups, the checked set and the total size label reflect the scan.
 * Files are created with exact sizes, through setLength or by writing text, so group sizes and
 * duplicate matches are predictable.
 */
package com.security.mastercleanboost.screen.junkfile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.screen.main.MainActivityTest;
import com.security.mastercleanboost.screen.result.ResultAcitvity;
import com.testapp.duplicatefileremover.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JunkFileActivityTest {
    /**
     * Only the length matters here; setLength extends the file to the requested size without
     * writing content.
     */
    private static File file(String path, long size) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            r.setLength(size);
        }
        return f;
    }

    /**
     * Generic, so one helper opens both JunkFileActivity and its MainActivity subclass. It fails
     * if loading is still visible after about five seconds.
     */
    private static <T extends JunkFileActivity> T open(Class<T> screen, Intent intent) throws Exception {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        for (int i = 0; i < 500 && a.mViewLoading.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(View.GONE, a.mViewLoading.getVisibility());
        return a;
    }

    @Test
    public void scanGroupsFilesOnceWithSizes() throws Exception {
        File cache = file("Android/data/com.other/cache/c.tmp", 100);
        File apk = file("Download/a.apk", 200);
        File dl = file("Download/d.txt", 300);
        File big = file("Movies/big.mp4", 12 << 20);
        JunkFileActivity a = open(JunkFileActivity.class, null);
        assertEquals(Arrays.asList(Collections.singletonList(cache), Collections.singletonList(apk),
                Collections.singletonList(dl), Collections.singletonList(big)), a.groups);
        assertEquals(Formatter.formatFileSize(a, 600 + (12 << 20)), a.mTvTotalCache.getText().toString());
        // Child 0 of group 3 is the large movie. Its row label must use the same formatter as the
        // total.
        View row = a.mRecyclerView.getExpandableListAdapter().getChildView(3, 0, true, null, a.mRecyclerView);
        assertEquals(Formatter.formatFileSize(a, 12 << 20), ((TextView) row.findViewById(R.id.junk_size)).getText().toString());
        assertEquals(View.GONE, a.mTvNoJunk.getVisibility());
    }

    @Test
    public void cleanDeletesCheckedThenOpensResult() throws Exception {
        File apk = file("a.apk", 200);
        File dl = file("Download/d.txt", 300);
        JunkFileActivity a = open(JunkFileActivity.class, null);
        ExpandableListView list = a.mRecyclerView;
        // Clicks child 0 of group 2, the download entry. This unchecks d.txt, so the total falls
        // from 500 to the 200-byte apk.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 0)), 0);
        assertEquals(Formatter.formatFileSize(a, 200), a.mTvTotalCache.getText().toString());
        a.mBtnCleanUp.performClick();
        // Three simulated seconds cover the delayed steps before the result screen is started.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(apk.exists());
        assertTrue(dl.exists());
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(ResultAcitvity.class.getName(), result.getComponent().getClassName());
        // The junk cleaner reports code 1 to the result screen.
        assertEquals(1, result.getIntExtra("data open result screen", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyStorageShowsNoJunkAndCleanDoesNothing() throws Exception {
        JunkFileActivity a = open(JunkFileActivity.class, null);
        assertEquals(View.VISIBLE, a.mTvNoJunk.getVisibility());
        a.mBtnCleanUp.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    private static File write(String path, String text) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes());
        }
        return f;
    }

    @Test
    public void duplicatesFromToolsTileAreGroupedAndCleanKeepsOneCopy() throws Exception {
        File unique = write("a/unique.txt", "abc"), sameSize = write("b/x.txt", "wxyz");
        Intent tile = MainActivityTest.fromTools(app.util.ChargerActions.ChargerAction.DUPLICATE_FILES);
        // Before any duplicate exists, the duplicate screen shows the no-junk text.
        assertEquals(View.VISIBLE, open(MainActivity.class, tile).mTvNoJunk.getVisibility());
        write("a/one.txt", "abcd");
        write("b/one.txt", "abcd");
        write("c/two.bin", "hello world");
        write("d/two.bin", "hello world");
        MainActivity a = open(MainActivity.class, tile);
        assertEquals(2, a.groups.size());
        for (List<File> copies : a.groups) {
            assertEquals(2, copies.size());
            // In each group the first copy stays unchecked and the later one is checked, so
            // cleaning keeps exactly one copy.
            assertFalse(a.checked.contains(copies.get(0)));
            assertTrue(a.checked.contains(copies.get(1)));
        }
        assertEquals(Formatter.formatFileSize(a, 15), a.mTvTotalCache.getText().toString());
        a.mBtnCleanUp.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (List<File> copies : a.groups) {
            assertTrue(copies.get(0).exists());
            assertFalse(copies.get(1).exists());
        }
        assertTrue(unique.exists() && sameSize.exists());
        // The duplicate screen reports code 9 to the result screen.
        assertEquals(9, shadowOf(a).getNextStartedActivity().getIntExtra("data open result screen", 0));
    }
}
