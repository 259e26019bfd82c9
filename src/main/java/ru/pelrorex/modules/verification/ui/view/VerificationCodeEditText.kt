/*
 * Keeps the caret at the end of the entered code and reports Delete key presses to an optional
 * callback. The superclass's input connection is wrapped, so key events sent by the keyboard pass
 * through sendKeyEvent, which fires delKeyListener before forwarding the event unchanged.
 */
package ru.pelrorex.modules.verification.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

class VerificationCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VerificationEditText(context, attrs) {

    private var delKeyListener: (() -> Unit)? = null

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        // Keep the cursor pinned to the end of the entered code
        val text = text ?: return
        // A tap that puts the caret at index 1 of "1234" is moved to 4. The setSelection call runs
        // this method again, but that call passes the check and stops.
        if (selStart != text.length || selEnd != text.length) {
            setSelection(text.length)
        }
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        return InputConnectionWrapperImpl(super.onCreateInputConnection(outAttrs))
    }

    fun setDelKeyListener(delKeyListener: (() -> Unit)?) {
        this.delKeyListener = delKeyListener
    }

    private inner class InputConnectionWrapperImpl(
        connection: InputConnection?
    ) : InputConnectionWrapper(connection, false) {

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            // Only ACTION_DOWN is checked, so a press and its matching ACTION_UP call the listener
            // once. The result is still whatever the wrapped connection returns.
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                delKeyListener?.invoke()
            }
            return super.sendKeyEvent(event)
        }
    }
}
