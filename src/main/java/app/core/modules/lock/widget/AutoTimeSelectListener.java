/*
 * Callback that receives a selected LockAutoTime together with an isLast flag.
 */
package app.core.modules.lock.widget;

import com.security.mastercleanboost.lock.model.LockAutoTime;

public interface AutoTimeSelectListener {
    void onTimeSelected(LockAutoTime time, boolean isLast);
}
