/*
 * Parcelable record of one app in the lock lists: package name, ApplicationInfo, a locked flag and
 * a system-app flag. It travels between components in Bundles such as the "data" list
 * LockMainActivity gives its fragments. Only locked can be changed after construction.
 */
package com.security.mastercleanboost.lock.model;

import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.os.Parcelable;

public class CommLockInfo implements Parcelable {
    public String packageName;
    public ApplicationInfo appInfo;
    public boolean locked;
    public boolean sysApp;

    public CommLockInfo(String packageName, ApplicationInfo appInfo, boolean locked, boolean sysApp) {
        this.packageName = packageName;
        this.appInfo = appInfo;
        this.locked = locked;
        this.sysApp = sysApp;
    }

    public ApplicationInfo getAppInfo() {
        return this.appInfo;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public boolean isSysApp() {
        return this.sysApp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the reads in createFromParcel; booleans are written as 1 or
        // 0.
        out.writeString(this.packageName);
        out.writeParcelable(this.appInfo, flags);
        out.writeInt(this.locked ? 1 : 0);
        out.writeInt(this.sysApp ? 1 : 0);
    }

    public static final Creator<CommLockInfo> CREATOR = new Creator<CommLockInfo>() {
        @Override
        public CommLockInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow the write order: string,
            // ApplicationInfo, locked, sysApp. Swapping the two readInt calls would swap the
            // flags.
            return new CommLockInfo(in.readString(), (ApplicationInfo) in.readParcelable(ApplicationInfo.class.getClassLoader()),
                    in.readInt() == 1, in.readInt() == 1);
        }

        @Override
        public CommLockInfo[] newArray(int size) {
            return new CommLockInfo[size];
        }
    };
}
