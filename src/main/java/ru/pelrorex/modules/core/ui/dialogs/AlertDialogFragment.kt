/*
 * Builds an alert dialog whose title and message come either as text or as string resources, with
 * optional colored button labels. Callers create it through newInstance, chain the setters to
 * store callbacks, labels, colors and cancelability, then show it; onCreateDialog reads all of
 * that stored state when the dialog is built. The OK button always exists, while the negative
 * button appears only when a cancel callback has been set.
 */
package ru.pelrorex.modules.core.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.utils.callbacks.ACallback

@Deprecated("Deprecated")
class AlertDialogFragment : DialogFragment() {

	/**
	 * Both callbacks are optional; a null OK callback leaves the positive button doing nothing
	 * beyond closing the dialog.
	 */
	private var onOkCallback : ACallback? = null
	private var onCancelCallback : ACallback? = null
	private var canBeCanceled = false

	/**
	 * A value of 0 in this and the other resource fields means unset, so the platform default
	 * label or plain uncolored text is used instead.
	 */
	@StringRes
	private var positiveButtonRes : Int = 0

	@ColorRes
	private var positiveButtonColorRes : Int = 0

	@StringRes
	private var negativeButtonRes : Int = 0

	@ColorRes
	private var negativeButtonColorRes : Int = 0

	private var titleArg: String? by argument()
	private var messageArg: CharSequence? by argument()
	private var titleResIdArg: Int by argument(defaultValue = 0)
	private var messageResIdArg: Int by argument(defaultValue = 0)

	fun setOnOkCallback(onOkCallback : ACallback?) : AlertDialogFragment {
		this.onOkCallback = onOkCallback
		return this
	}

	fun setOnCancelCallback(onCancelCallback : ACallback?) : AlertDialogFragment {
		this.onCancelCallback = onCancelCallback
		return this
	}

	fun setPositiveButtonRes(@StringRes positiveButtonRes : Int) : AlertDialogFragment {
		this.positiveButtonRes = positiveButtonRes
		return this
	}

	fun setPositiveButtonColorRes(@ColorRes positiveButtonColorRes : Int) : AlertDialogFragment {
		this.positiveButtonColorRes = positiveButtonColorRes
		return this
	}

	fun setNegativeButtonRes(@StringRes negativeButtonRes : Int) : AlertDialogFragment {
		this.negativeButtonRes = negativeButtonRes
		return this
	}

	fun setNegativeButtonColorRes(@ColorRes negativeButtonColorRes : Int) : AlertDialogFragment {
		this.negativeButtonColorRes = negativeButtonColorRes
		return this
	}

	override fun onCreateDialog(savedInstanceState : Bundle?) : Dialog {
		val builder = AlertDialog.Builder(activity)
		// Non-empty text wins over the resource id; if both are missing, no title is set at all,
		// and the message below follows the same rule.
		if (titleArg.isNullOrEmpty()) {
			if (titleResIdArg != 0) builder.setTitle(titleResIdArg)
		} else {
			builder.setTitle(titleArg)
		}
		if (messageArg.isNullOrEmpty()) {
			if (messageResIdArg != 0) builder.setMessage(messageResIdArg)
		} else {
			builder.setMessage(messageArg)
		}
		builder.setPositiveButton(
			getButtonText(if (positiveButtonRes == 0) android.R.string.ok else positiveButtonRes, positiveButtonColorRes)
		) { _, _ -> onOkCallback?.handle() }

		// The negative button is tied to the cancel callback, so a dialog given only an OK
		// callback shows a single button.
		if (onCancelCallback != null) {
			builder.setNegativeButton(
				getButtonText(if (negativeButtonRes == 0) android.R.string.cancel else negativeButtonRes, negativeButtonColorRes)
			) { _, _ -> onCancelCallback?.handle() }
		}
		val dialog = builder.create()
		dialog.setOnDismissListener { onCancelCallback?.handle() }
		dialog.setCancelable(canBeCanceled)
		dialog.setCanceledOnTouchOutside(canBeCanceled)
		return dialog
	}

	/**
	 * Returns the plain string when colorRes is 0; otherwise wraps the whole text in one
	 * foreground color span, e.g. a 6-character label gets a span over 0..6.
	 */
	private fun getButtonText(@StringRes textRes : Int, @ColorRes colorRes : Int) : CharSequence {
		var text: CharSequence = requireContext().getString(textRes)
		if (colorRes != 0) {
			val ssb = SpannableStringBuilder()
			val color = ContextCompat.getColor(requireContext(), colorRes)
			val foregroundColorSpan = ForegroundColorSpan(color)
			val start = ssb.length
			ssb.append(text)
			ssb.setSpan(foregroundColorSpan, start, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
			text = SpannedString(ssb)
		}
		return text
	}

	/**
	 * Also pushes the flag to the fragment and to an already created dialog, so it takes effect
	 * whether called before or after showing.
	 */
	fun setCanBeCanceled(canBeCanceled : Boolean) : AlertDialogFragment {
		this.canBeCanceled = canBeCanceled
		super.setCancelable(canBeCanceled)
		dialog?.apply {
			setCancelable(canBeCanceled)
			setCanceledOnTouchOutside(canBeCanceled)
		}
		return this
	}

	companion object {

		@JvmStatic
		fun newInstance(title : String?, message : CharSequence?) : AlertDialogFragment = AlertDialogFragment().apply {
			titleArg = title
			messageArg = message
		}

		/**
		 * With JvmOverloads, Java can pass only the message id, leaving the title id 0 so no title
		 * is shown.
		 */
		@JvmStatic
		@JvmOverloads
		fun newInstance(@StringRes titleResId : Int = 0, @StringRes messageResId : Int) : AlertDialogFragment =
			AlertDialogFragment().apply {
				titleResIdArg = titleResId
				messageResIdArg = messageResId
			}
	}
}
