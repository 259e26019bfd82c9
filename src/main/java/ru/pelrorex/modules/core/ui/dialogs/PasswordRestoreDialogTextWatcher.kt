/*
 * Keeps the restore dialog's positive button in step with the e-mail field: on each text change it
 * re-reads the bound field through the dialog rather than using the text passed in.
 */
package ru.pelrorex.modules.core.ui.dialogs

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import ru.pelrorex.modules.utils.ui.ViewUtils

// Enables the button only while the e-mail field is not empty.
class PasswordRestoreDialogTextWatcher(
        private val button: Button,
        private val dialog: PasswordRestoreDialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        button.isEnabled = ViewUtils.notEmpty(dialog.binding.email)
    }

    override fun afterTextChanged(s: Editable?) {}
}
