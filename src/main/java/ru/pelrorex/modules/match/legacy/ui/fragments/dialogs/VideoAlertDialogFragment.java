/*
 * Confirmation dialog that keeps a URL in its arguments and passes it to a Callback when the
 * positive button is pressed. The callback is the host activity if that activity implements
 * Callback, otherwise the target fragment. It is resolved in onAttach and dropped in onDetach.
 * Cancel only closes the dialog.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import ru.pelrorex.modules.match.R;

public class VideoAlertDialogFragment extends DialogFragment {


    private final static String ARG_URL = "url";

    private Callback callback;


    public static VideoAlertDialogFragment newInstance(String url) {

        Bundle arguments = new Bundle();
        arguments.putString(ARG_URL, url);

        VideoAlertDialogFragment fragment = new VideoAlertDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        if (getActivity() instanceof Callback) {
            callback = (Callback) getActivity();
        } else {
            // Throws ClassCastException if a target fragment exists but does not implement
            // Callback; with no target, callback stays null and the OK button does nothing.
            callback = (Callback) getTargetFragment();
        }
    }

    @Override
    public void onDetach() {
        callback = null;
        super.onDetach();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.match_video_alert_title)
                .setMessage(R.string.match_video_alert_message)
                .setNegativeButton(R.string.action_cancel, null)
                .setPositiveButton(R.string.match_video_button_ok, newOkListener())
                .create();
    }

    private DialogInterface.OnClickListener newOkListener() {
        // Checks the callback on each click, since it is null after onDetach or when no listener
        // was found.
        return (dialog, which) -> {
            if (callback == null) {
                return;
            }
            callback.onProceed(getUrl());
        };
    }

    private String getUrl() {
        // Arguments must come from newInstance; a missing key yields null.
        return getArguments().getString(ARG_URL);
    }

    public interface Callback {

        void onProceed(String url);

    }

}
