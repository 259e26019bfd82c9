/*
 * Shows a confirmation dialog before rating and reports the user's choice to a listener that the
 * host activity supplies when the fragment attaches. The positive button calls
 * onPositiveButtonClick. The negative button and cancelling the dialog both call onCancel. The
 * listener is cleared in onDetach, so any click that arrives after detach is ignored.
 */
package ru.pelrorex.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import ru.pelrorex.R;

public class PreRatingFragment extends DialogFragment implements DialogInterface.OnClickListener {

    public static interface Callbacks {
        public void onPositiveButtonClick();

        public void onCancel();
    }

    public static interface CallbacksProvider {
        public Callbacks getPreRatingCallbacks();
    }

    private Callbacks callbacks;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement CallbacksProvider, or this cast throws
        // ClassCastException when the fragment attaches.
        callbacks = ((CallbacksProvider) activity).getPreRatingCallbacks();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.app_name)
                .setMessage(R.string.pre_rating)
                .setPositiveButton(R.string.eval, this)
                .setNegativeButton(R.string.cancel_rating, this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callbacks != null) {
            // Any button other than positive, which here means the negative one, is reported as a
            // cancel.
            if (which == Dialog.BUTTON_POSITIVE) {
                callbacks.onPositiveButtonClick();
            } else {
                callbacks.onCancel();
            }
        }
    }

    /**
     * Back press or an outside tap ends up here, so it reaches the same onCancel as the negative
     * button.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (callbacks != null) {
            callbacks.onCancel();
        }
    }
}
