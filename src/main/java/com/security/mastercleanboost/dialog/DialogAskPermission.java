/*
 * Asks the user to grant one permission or open one settings screen, chosen by an action string,
 * and reports agreement through a callback. newInstance stores the action and listener;
 * onCreateDialog inflates and binds the layout and picks the explanation text from the action;
 * onStart styles the window; show keeps a single instance on screen. Tapping the first action
 * button dismisses the dialog and then calls the listener.
 */
package com.security.mastercleanboost.dialog;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.security.mastercleanboost.R;

public class DialogAskPermission extends DialogFragment {

    @BindView(R.id.tv_content)
    public TextView tvContent;

    /**
     * Held only in memory, not in the arguments, so it is null after the fragment is recreated
     * until show hands one over.
     */
    public OnActionListener listener;
    public String action;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_ask_permission,  null);
        // Binding must come before the text is set: tvContent stays null until ButterKnife fills
        // it.
        ButterKnife.bind(this, v);
        builder.setView(v);

        // newInstance keeps the action in the arguments, so a dialog recreated with the screen still
        // has it. An unmatched action leaves tvContent with the layout's own text.
        action = getArguments().getString("action");
        // action is read from the arguments and used at once, so the dialog must be built through
        // newInstance with a non-null action, or this throws.
        if (action.equals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
            tvContent.setText(getString(R.string.overlay_permission));
        else if (action.equals(Settings.ACTION_ACCESSIBILITY_SETTINGS))
            tvContent.setText(getString(R.string.accessibility_setting_permission));
        else if (action.equals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
            tvContent.setText(getString(R.string.listen_notification_permission));
        else if (action.equals(Settings.ACTION_MANAGE_WRITE_SETTINGS))
            tvContent.setText(getString(R.string.write_setting_permission));
        else if (action.equals(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            tvContent.setText(getString(R.string.grant_app_permission));
        else if (action.equals(Manifest.permission.READ_EXTERNAL_STORAGE))
            tvContent.setText(getString(R.string.external_storage_permission));

        return builder.create();
    }

    /**
     * No ids are given here; the generated binder wires only tv_action_1 to this method.
     */
    @OnClick
    public void click(View view) {
        if (view.getId() == R.id.tv_action_1){
            // Dismissing first means the dialog is already closing when onAction runs.
            dismiss();

            if(listener !=null )
                listener.onAction();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();

            // The window exists only after onCreateDialog, so it is styled here; 0.7 sets how
            // strongly the screen behind is dimmed.
            WindowManager.LayoutParams params = window.getAttributes(); 
            params.dimAmount = 0.7f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            window.setAttributes(params);

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * The action goes into both the field and the arguments; only the arguments survive
     * recreation.
     */
    public static DialogAskPermission newInstance(String action,OnActionListener listener){
        DialogAskPermission dialog = new DialogAskPermission();
        dialog.listener = listener;
        dialog.action = action;
        Bundle arguments = new Bundle();
        arguments.putString("action", action);
        dialog.setArguments(arguments);
        return  dialog;
    }

    // Shows the dialog only once, tagged with the class name.
    @Override
    public void show(FragmentManager manager,
                     String tag) {

        // The caller's tag is ignored. Any fragment already registered under this class name
        // blocks a second show; one restored with a recreated screen has lost its listener and
        // takes this one's.
        String className = getClass().getSimpleName();

        Fragment fragment = manager.findFragmentByTag(className);

        if (fragment == null)
            super.show(manager, className);
        else if (((DialogAskPermission) fragment).listener == null)
            ((DialogAskPermission) fragment).listener = listener;

    }


    public interface OnActionListener {
        void onAction();
    }
}
