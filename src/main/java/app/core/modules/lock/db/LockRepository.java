/*
 * Keeps locked package names in a one-column SQLite table and merges them with the launcher's app
 * list. setAppLocked adds or removes a row and isLocked counts matching rows. getApps reads all
 * rows into a set, then walks the launchable activities to build one CommLockInfo per package,
 * carrying its locked flag and whether it counts as a system app.
 */
package app.core.modules.lock.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.security.mastercleanboost.lock.model.CommLockInfo;

import app.util.DeviceUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** Table of locked package names. */
public class LockRepository extends SQLiteOpenHelper {
    public Context context;

    public LockRepository(Context context) {
        // Version 1 of lock.db: onCreate builds the table on first open, and onUpgrade does
        // nothing.
        super(context, "lock.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key lets each package appear at most once.
        db.execSQL("CREATE TABLE locked (pkg TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int from, int to) {
    }

    public void setAppLocked(String pkg, boolean locked) {
        SQLiteDatabase db = getWritableDatabase();
        if (locked) {
            ContentValues values = new ContentValues();
            values.put("pkg", pkg);
            // CONFLICT_IGNORE turns locking an already locked package into a no-op instead of an
            // error.
            db.insertWithOnConflict("locked", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        } else {
            // Unlocking a package that has no row deletes nothing.
            db.delete("locked", "pkg=?", new String[]{pkg});
        }
    }

    /** Whether the package is locked, or with null whether any app is. */
    public boolean isLocked(String pkg) {
        // queryNumEntries counts the rows matching the selection. A null pkg gives no selection,
        // so all rows are counted.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "locked", pkg == null ? null : "pkg=?",
                pkg == null ? null : new String[]{pkg}) > 0;
    }

    /** Launchable apps except this one, with their stored flags. */
    public ArrayList<CommLockInfo> getApps() {
        Set<String> locked = new HashSet<>();
        Cursor c = getReadableDatabase().query("locked", null, null, null, null, null, null);
        while (c.moveToNext()) {
            // Column 0 is pkg, the table's only column.
            locked.add(c.getString(0));
        }
        c.close();
        Set<String> seen = new HashSet<>();
        // Pre-seeding this app's package makes the loop skip it. seen also collapses several
        // launcher activities of one app into a single entry.
        seen.add(this.context.getPackageName());
        ArrayList<CommLockInfo> list = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo ri : this.context.getPackageManager().queryIntentActivities(intent, 0)) {
            ApplicationInfo ai = ri.activityInfo.applicationInfo;
            if (seen.add(ai.packageName)) {
                // The last argument is true for apps DeviceUtils does not count as user apps.
                list.add(new CommLockInfo(ai.packageName, ai, locked.contains(ai.packageName), !DeviceUtils.isUserApp(ai)));
            }
        }
        return list;
    }
}
