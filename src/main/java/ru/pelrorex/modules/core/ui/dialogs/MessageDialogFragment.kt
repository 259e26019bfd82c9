/*
 * Builds a Material alert dialog from texts and colors stored as fragment arguments and reports
 * which button was pressed through the fragment result API. The create() factory resolves each
 * value from either an explicit string or color or a resource id, with the explicit value winning.
 * Each button click or cancellation calls setResult. That call posts the action plus the caller's
 * extra bundle under requestKey. Receivers decode the result with getAction and getExtra.
 */
package ru.pelrorex.modules.core.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.pelrorex.modules.core.util.extensions.argument

class MessageDialogFragment : DialogFragment() {

    private var requestKey: String? by argument()
    private var title: String? by argument()
    private var message: String? by argument()
    private var positive: String? by argument()
    private var negative: String? by argument()
    private var neutral: String? by argument()
    private var positiveColor: Int? by argument()
    private var negativeColor: Int? by argument()
    /**
     * When false, button clicks report their action but leave the dialog open.
     */
    private var dismissOnClick: Boolean by argument()
    private var isCancelableArg: Boolean by argument()
    private var extra: Bundle? by argument()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored flag is copied into DialogFragment's own isCancelable before the dialog is
        // built; that property controls back press and touches outside the dialog.
        isCancelable = isCancelableArg
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(title)
            setMessage(message)
            // The positive button is always present and falls back to the platform OK label when
            // no text was given.
            setPositiveButton(
                getButtonColoredText(
                    positive ?: getString(android.R.string.ok),
                    positiveColor
                )
            ) { _, _ ->
                setResult(Action.POSITIVE)
                if (dismissOnClick) {
                    dismiss()
                }
            }
            // Negative and neutral buttons are added only when their text resolved to non-null.
            negative?.let {
                setNegativeButton(getButtonColoredText(it, negativeColor)) { _, _ ->
                    setResult(Action.NEGATIVE)
                    if (dismissOnClick) {
                        dismiss()
                    }
                }
            }
            neutral?.let {
                setNeutralButton(it) { _, _ ->
                    setResult(Action.NEUTRAL)
                    if (dismissOnClick) {
                        dismiss()
                    }
                }
            }
            isCancelableArg = isCancelableArg
        }

        return builder.create().apply {
            // An alert dialog closes itself after a button's handler, so without dismissOnClick the
            // shown buttons get listeners that only report the result.
            if (!dismissOnClick) {
                // The buttons exist only after the dialog is shown, and replacing their click
                // listeners stops the automatic dismissal that the builder's handlers would
                // trigger.
                setOnShowListener {
                    getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { setResult(Action.POSITIVE) }
                    getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener { setResult(Action.NEGATIVE) }
                    getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener { setResult(Action.NEUTRAL) }
                }
            }
        }
    }

    /**
     * A non-null color wraps the label in a ForegroundColorSpan; a null color returns the text
     * unchanged.
     */
    private fun getButtonColoredText(text: String, color: Int?): CharSequence =
        if (color == null) {
            text
        } else {
            buildSpannedString {
                inSpans(ForegroundColorSpan(color)) {
                    append(text)
                }
            }
        }

    private fun setResult(action: Action) {
        // Without a request key nothing is posted, so the dialog still works but no result is
        // delivered.
        val key = requestKey ?: return
        setFragmentResult(
            key,
            bundleOf(
                ACTION to action,
                EXTRA to extra
            )
        )
    }

    /**
     * Cancelling through back press or an outside touch reports CANCEL, which is distinct from the
     * negative button.
     */
    override fun onCancel(dialog: DialogInterface) {
        setResult(Action.CANCEL)
    }

    enum class Action {
        POSITIVE,
        NEGATIVE,
        NEUTRAL,
        CANCEL;

        /**
         * Only POSITIVE counts; CANCEL, NEGATIVE and NEUTRAL all give false.
         */
        val isPositive: Boolean
            get() = this == POSITIVE
    }

    companion object {

        @Suppress("LongParameterList")
        fun create(
            context: Context,
            requestKey: String? = null,
            title: String? = null,
            @StringRes titleRes: Int = 0,
            message: String? = null,
            @StringRes messageRes: Int = 0,
            positive: String? = null,
            @StringRes positiveRes: Int = 0,
            positiveColor: Int? = null,
            @ColorRes positiveColorRes: Int = 0,
            negative: String? = null,
            @StringRes negativeRes: Int = 0,
            negativeColor: Int? = null,
            @ColorRes negativeColorRes: Int = 0,
            neutral: String? = null,
            @StringRes neutralRes: Int = 0,
            dismissOnClick: Boolean = true,
            isCancelable: Boolean = true,
            extra: Bundle? = null,
        ): MessageDialogFragment = MessageDialogFragment().apply {
            this.requestKey = requestKey
            this.title = getString(context, titleRes, title)
            // The message falls back to an empty string, while the other texts may stay null; for
            // example, a null title with titleRes 0 leaves the title null.
            this.message = getString(context, messageRes, message) ?: ""
            this.positive = getString(context, positiveRes, positive)
            this.negative = getString(context, negativeRes, negative)
            this.neutral = getString(context, neutralRes, neutral)
            // An explicit color integer wins over the resource; if both are absent (null and 0)
            // the color is null and the label stays uncolored.
            this.positiveColor = context.getColor(positiveColorRes, positiveColor)
            this.negativeColor = context.getColor(negativeColorRes, negativeColor)
            this.dismissOnClick = dismissOnClick
            isCancelableArg = isCancelable
            this.extra = extra
        }

        /**
         * The enum is stored in the bundle as a Serializable by bundleOf, so it is read back with
         * getSerializable and cast; a bundle without ACTION makes the cast fail.
         */
        fun getAction(result: Bundle): Action = result.getSerializable(ACTION) as Action

        fun getExtra(result: Bundle): Bundle? = result.getBundle(EXTRA)

        /**
         * Explicit text takes priority, so text "Delete" with any res gives "Delete", and null
         * text with res 0 gives null.
         */
        private fun getString(context: Context, @StringRes res: Int, text: String?): String? =
            text ?: if (res == 0) null else context.getString(res)

        private fun Context.getColor(@ColorRes res: Int, color: Int?): Int? =
            color ?: if (res == 0) null else ContextCompat.getColor(this, res)

        private const val ACTION = "ACTION"
        private const val EXTRA = "EXTRA"
    }
}
