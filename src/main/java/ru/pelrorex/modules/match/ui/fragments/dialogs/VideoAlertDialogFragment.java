/*
 * Asks the user to confirm before a video link is followed, and hands the link stored in the
 * arguments to the dialog's owner when the positive button is pressed. The receiver is the host
 * activity if it implements Callback, otherwise the target fragment; it is resolved on attach and
 * cleared on detach, and Cancel only closes the dialog.
 */
package ru.pelrorex.modules.match.ui.fragments.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import ru.pelrorex.modules.match.R;

public class VideoAlertDialogFragment extends DialogFragment {
	private Callback callback;


	public interface Callback {
		void onProceed(String url);
	}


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
		if (getActivity() instanceof Callback) {
			callback = (Callback) getActivity();

		} else {
			// If a target fragment exists but does not implement Callback, this cast throws
			// ClassCastException; with no target the field stays null, and the OK button then does
			// nothing.
			callback = (Callback) getTargetFragment();
		}
	}

	@Override
	public void onDetach() {
		// Cleared before super.onDetach, so the OK listener's null check skips a host that has
		// detached.
		callback = null;
		super.onDetach();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
			.setTitle(R.string.match_video_alert_title)
			.setMessage(R.string.match_video_alert_message)
			.setNegativeButton(R.string.action_cancel, null)
			.setPositiveButton(R.string.match_video_button_ok, newOkListener());

		return builder.create();
	}

	private DialogInterface.OnClickListener newOkListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
				if (callback != null) {
					callback.onProceed(getUrl());
				}
			}
		};
    }

	/**
	 * Reads the value newInstance stored under the same key; it is null if null was passed there.
	 */
	private String getUrl() {
		return getArguments().getString("url");
	}
}
