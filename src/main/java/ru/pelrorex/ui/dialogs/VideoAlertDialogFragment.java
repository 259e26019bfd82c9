/*
 * Confirmation dialog that holds a url in its arguments and returns it to a Callback when the
 * positive button is pressed; the negative button just closes. onAttach takes the host activity as
 * the callback if it implements Callback, otherwise the target fragment, and onDetach clears it.
 */
package ru.pelrorex.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class VideoAlertDialogFragment extends DialogFragment {
    private Callback callback;

    public static VideoAlertDialogFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        VideoAlertDialogFragment fragment = new VideoAlertDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity wins over the target fragment. A target fragment is cast, so it must
        // implement Callback; with no target fragment the callback stays null.
        if (getActivity() instanceof Callback) {
            callback = (Callback) getActivity();
        } else {
            callback = (Callback) getTargetFragment();
        }
    }

    @Override
    public void onDetach() {
        // After detach, positive clicks reach no host.
        callback = null;
        super.onDetach();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(2131165835)
                .setMessage(2131165834)
                .setNegativeButton(2131165249, null)
                .setPositiveButton(2131165836, newOkListener())
                .create();
    }

    private DialogInterface.OnClickListener newOkListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no callback, as when neither host nor target implements it, the press only
                // closes the dialog.
                if (callback != null) {
                    callback.onProceed(getUrl());
                }
            }
        };
    }

    private String getUrl() {
        // Returns the url stored by newInstance.
        return getArguments().getString("url");
    }

    public interface Callback {
        void onProceed(String url);
    }
}
