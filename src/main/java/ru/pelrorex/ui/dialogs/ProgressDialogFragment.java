/*
 * Shows an indeterminate ProgressDialog whose title comes from a string resource id stored in the
 * arguments. show() builds the fragment with newInstance, applies the cancelable flag, shows it
 * under the given tag and returns it.
 */
package ru.pelrorex.ui.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public class ProgressDialogFragment extends BaseDialogFragment {
    public static DialogFragment show(FragmentManager fm, int titleResId, String tag, boolean cancelable) {
        DialogFragment fragment = ProgressDialogFragment.newInstance(titleResId);
        // The fragment's cancelable flag decides whether back or an outside touch closes the
        // dialog.
        fragment.setCancelable(cancelable);
        fragment.show(fm, tag);
        return fragment;
    }

    public static ProgressDialogFragment newInstance(int mesResId) {
        Bundle bundle = new Bundle();
        bundle.putInt("resource", mesResId);
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stays null when no activity is attached, and that null is returned.
        ProgressDialog dialog = null;
        if (getActivity() != null) {
            int resId = getArguments().getInt("resource");
            // The resource string becomes the title; the message is null and indeterminate is
            // true.
            dialog = ProgressDialog.show(getActivity(), getString(resId), null, true);
        }

        return dialog;
    }
}
