/*
 * Plugs a duplicate-file scan into the junk-files screen. The instance initializer sets the
 * feature action and how many files each group keeps. onCreate hides the other category rows. scan
 * walks external storage, groups files first by size and then by SHA-256 digest, and posts the
 * groups of two or more to the UI thread through show.
 */
package com.testapp.duplicatefileremover;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import app.util.ChargerActions;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.screen.junkfile.JunkFileActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** The junk-files screen with another scan: groups of files with the same content, all but the first copy checked. */
public class MainActivity extends JunkFileActivity {
    {
        // Set in an initializer block, which runs before the constructor body and so before
        // super.onCreate reads these fields.
        action = ChargerActions.ChargerAction.DUPLICATE_FILES;
        keptPerGroup = 1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mTvNoJunk.setText(R.string.junk_no_duplicates);
        // Hides the parent row of each category spinner, leaving only the duplicate groups on this
        // screen.
        for (View spinner : new View[]{mRotateloadingCache, mRotateloadingApks, mRotateloadingDownloadFiles, mRotateloadingLargeFiles}) {
            ((View) spinner.getParent()).setVisibility(View.GONE);
        }
    }

    @Override
    public String groupTitle(int g) {
        // Names a group after its first file; every group holds at least two files, so get(0) is
        // always present.
        return groups.get(g).get(0).getName();
    }

    @Override
    public void scan() {
        List<File> files = new ArrayList<>();
        // The filter keeps only files longer than zero bytes, so empty files never form a group.
        walk(Environment.getExternalStorageDirectory(), file -> file.length() > 0, files, new HashSet<>());
        // Same size first; only files that share a size are read for their digest.
        Map<Object, List<File>> bySize = new HashMap<>(), byContent = new HashMap<>();
        for (File file : files) {
            // These keys are Long sizes, while byContent's keys are BigInteger digests or File
            // objects, which is why both maps use Object keys.
            bySize.computeIfAbsent(file.length(), key -> new ArrayList<>()).add(file);
        }
        for (List<File> sameSize : bySize.values()) {
            // A file whose size no other file shares can't have a copy, so it is never read.
            if (sameSize.size() > 1) {
                for (File file : sameSize) {
                    byContent.computeIfAbsent(digest(file), key -> new ArrayList<>()).add(file);
                }
            }
        }
        List<List<File>> found = new ArrayList<>();
        for (List<File> copies : byContent.values()) {
            // Example: three 10-byte files, two of which share a digest, give one group of two;
            // the third sits alone under its own digest and is dropped.
            if (copies.size() > 1) {
                found.add(copies);
            }
        }
        // The second argument is true exactly when no group was found.
        runOnUiThread(() -> show(found, found.isEmpty()));
    }

    /** The file's SHA-256, or the file itself when it can't be read, so that it matches nothing. */
    private static Object digest(File file) {
        // Reads in 8 KiB chunks; read returns -1 at end of stream, which ends the loop.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                md.update(buffer, 0, n);
            }
            // Signum 1 makes the digest a non-negative BigInteger, and BigInteger's equals and
            // hashCode compare values, unlike a byte array, which compares by identity.
            return new BigInteger(1, md.digest());
        } catch (Exception e) {
            // Any failure, from opening the file through reading it or getting the digest, takes
            // this path.
            return file;
        }
    }
}
