/*
 * Shows an indeterminate progress dialog wrapped in a DialogFragment. The three show overloads
 * narrow down to one. That overload builds the fragment with the title and message resource ids in
 * its arguments, sets whether it can be cancelled, and adds it under the given tag. onCreateDialog
 * reads the ids back and builds the ProgressDialog, where an id of 0 means no title or no message.
 */
package ru.pelrorex.modules.core.ui.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ru.pelrorex.modules.core.R;

public class ProgressDialogFragment extends BaseDialogFragment {

    private static final String ARG_TITLE_RES_ID = "title_res_id";
    private static final String ARG_MESSAGE_RES_ID = "message_res_id";

    /**
     * Message id 0 leaves the dialog with only the please_wait title.
     */
    public static DialogFragment show(final FragmentManager fragmentManager, final String tag, final boolean cancelable) {
        return show(fragmentManager, 0, tag, cancelable);
    }

    public static DialogFragment show(final FragmentManager fragmentManager, @StringRes final int messageResId, final String tag, final boolean cancelable) {
        return show(fragmentManager, R.string.please_wait, messageResId, tag, cancelable);
    }

    public static DialogFragment show(final FragmentManager fragmentManager, @StringRes final int titleResId, @StringRes final int messageResId, final String tag, final boolean cancelable) {
        final DialogFragment dialog = newInstance(titleResId, messageResId);
        dialog.setCancelable(cancelable);
        // commitAllowingStateLoss lets this run even after the host has saved its state. The
        // commit is not run at once, so the returned dialog may not be attached yet.
        fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
        return dialog;
    }

    private static ProgressDialogFragment newInstance(@StringRes final int titleResId, @StringRes final int messageResId) {
        final Bundle arguments = new Bundle();
        // The ids are kept in the arguments Bundle so that a fragment the FragmentManager
        // recreates can still read them.
        arguments.putInt(ARG_TITLE_RES_ID, titleResId);
        arguments.putInt(ARG_MESSAGE_RES_ID, messageResId);
        final ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final int titleResId = getArguments().getInt(ARG_TITLE_RES_ID);
        final int messageResId = getArguments().getInt(ARG_MESSAGE_RES_ID);
        final String title = (titleResId != 0) ? getString(titleResId) : null;
        final String message = (messageResId != 0) ? getString(messageResId) : null;
        // The final true makes the dialog indeterminate, a spinner with no progress value.
        return ProgressDialog.show(getActivity(), title, message, true);
    }
}
