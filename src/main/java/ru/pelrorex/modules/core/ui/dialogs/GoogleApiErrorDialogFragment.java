/*
 * Shows an error dialog built by GoogleApiUtils from a stored error code and request code.
 * newInstance packs both ints into the fragment arguments so they survive recreation, and
 * onCreateDialog reads them back.
 */
package ru.pelrorex.modules.core.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import ru.pelrorex.push.util.GoogleApiUtils;

public class GoogleApiErrorDialogFragment extends DialogFragment {
    private static final String ARG_ERROR_CODE = "arg_error_code";
    private static final String ARG_REQUEST_CODE = "arg_request_code";


    public static GoogleApiErrorDialogFragment newInstance(int errorCode, int requestCode) {
        Bundle args = new Bundle();
        args.putInt(ARG_ERROR_CODE, errorCode);
        args.putInt(ARG_REQUEST_CODE, requestCode);
        GoogleApiErrorDialogFragment fragment = new GoogleApiErrorDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No dialog can be built without an attached activity, so null is returned.
        if (getActivity() == null) {
            return null;
        }

        // A missing key reads as 0, so the fragment must be created through newInstance.
        int errorCode = getArguments().getInt(ARG_ERROR_CODE);
        int requestCode = getArguments().getInt(ARG_REQUEST_CODE);

        return GoogleApiUtils.getErrorDialog(getActivity(), errorCode, requestCode);
    }
}
