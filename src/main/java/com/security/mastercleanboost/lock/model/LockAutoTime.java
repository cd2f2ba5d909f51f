package com.security.mastercleanboost.lock.model;

/**
 * Pairs a string resource id for a delay label with that delay in milliseconds.
 */
public class LockAutoTime {
    public final int title;
    public final long time;

    public LockAutoTime(int title, long time) {
        this.title = title;
        this.time = time;
    }

    public int getTitle() {
        return this.title;
    }
}
