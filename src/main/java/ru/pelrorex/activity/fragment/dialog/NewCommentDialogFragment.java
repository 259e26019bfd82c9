/*
 * Shows a full-screen dialog with no title bar, holding a text field and cancel and send buttons,
 * under one of two titles chosen by an int argument. Sending non-empty text reports it to the
 * listener's onComplete. Any other close (cancel, sending empty text, or a dismiss from outside)
 * ends in onDismiss, which reports onCancel. The flag shouldNotifyOnDismiss is cleared on the send
 * path before dismiss(), so the listener hears only one of the two outcomes. The listener lives
 * only in a field set by setOnActionListener, not in the arguments bundle.
 */
package ru.pelrorex.activity.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.ui.dialogs.BaseDialogFragment;

public class NewCommentDialogFragment extends BaseDialogFragment {

	private OnActionListener mListener;
	private boolean shouldNotifyOnDismiss = true;

	/**
	 * The type goes into the arguments under "type", and onCreateDialog reads it back to pick the
	 * header. For example, newInstance(1) gives the match status title.
	 */
	public static NewCommentDialogFragment newInstance(int type) {
		NewCommentDialogFragment fragment = new NewCommentDialogFragment();
		Bundle arguments = new Bundle();
		arguments.putInt("type", type);

		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Stays null and is returned as null when the fragment has no activity.
		Dialog result = null;
		if (getActivity() != null) {
			result = new Dialog(getActivity());
			result.requestWindowFeature(Window.FEATURE_NO_TITLE);
			result.setContentView(R.layout.dialog_new_comment);
			// Both dimensions are set on the window's current attributes so the dialog fills the
			// screen.
			result.getWindow().getAttributes().width = LayoutParams.MATCH_PARENT;
			result.getWindow().getAttributes().height = LayoutParams.MATCH_PARENT;

			int type = getArguments().getInt("type");
			String title = getDialogTitle(type);

			TextView dialogTitle = (TextView) result.findViewById(R.id.dialog_header);
			dialogTitle.setText(title);
			final EditText commentEditText = (EditText) result.findViewById(R.id.comment);
			Button cancelButton = (Button) result.findViewById(R.id.cancel);
			Button sendButton = (Button) result.findViewById(R.id.send);

			cancelButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dismiss();
				}
			});

			sendButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// TextUtils.isEmpty only checks for zero length, so text made only of spaces
					// is still sent.
					if (TextUtils.isEmpty(commentEditText.getText())) {
						dismiss();
					} else {
						/**
						 * we don't need to call onCancel when we send a comment
						 */
						shouldNotifyOnDismiss = false;
						notifyListenerOnComplete(commentEditText.getText().toString());
						dismiss();
					}
				}
			});

			// Asks for the soft keyboard to be shown when the dialog appears.
			result.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		}
		return result;
	}

	/**
	 * Type 1 gives the match status string; 0 and any other value give the comment match string.
	 */
	private String getDialogTitle(int type) {
		String result;
		switch (type) {
		case 1:
			result = getString(R.string.match_status);
			break;
		default:
			result = getString(R.string.comment_match);
			break;
		}
		return result;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		super.onDismiss(dialogInterface);
		if (shouldNotifyOnDismiss) {
			notifyListenerOnCancel();
		}
	}

	public void setOnActionListener(OnActionListener l) {
		this.mListener = l;
	}

	/**
	 * With no listener set, the comment is dropped without notice; notifyListenerOnCancel behaves
	 * the same way.
	 */
	private void notifyListenerOnComplete(String comment) {
		if (mListener != null) {
			mListener.onComplete(comment);
		}
	}

	private void notifyListenerOnCancel() {
		if (mListener != null) {
			mListener.onCancel();
		}
	}

	public interface OnActionListener {

		void onComplete(String comment);

		void onCancel();
	}

}
