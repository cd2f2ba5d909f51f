/*
 * Callbacks that RateDialog calls after dismissing itself, one method per outcome.
 */
package app.rate.dialog;

public interface DialogCallback {
    void onResume();

    void onCancel();

    void onOke();

    void onFeedback();
}
