/*
 * Holds only the listener type through which a finished lock pattern arrives as a list of cells.
 */
package app.core.modules.lock.widget;

import com.security.mastercleanboost.lock.widget.LockPatternView;

import java.util.List;

public class PatternDialog {
    public interface PatternListener {
        void onPatternComplete(List<LockPatternView.Cell> list);
    }
}
