/*
 * Asks for an e-mail in an alert dialog, checks it against a pattern and, if it matches, asks
 * RestorePasswordRepository to send a password reset, reporting the outcome in a toast. Buttons
 * and fields are wired in the show listener, since they exist only once the dialog is shown. A
 * successful request sets restored before dismissing, so onDismiss then sends no cancel event.
 */
package ru.pelrorex.modules.core.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.analytics.AuthEvents
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.api.model.user.RestorePasswordResult
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.databinding.DialogRestorePasswordBinding
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.repositories.RestorePasswordRepository
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.utils.extensions.logExceptionHandler
import ru.pelrorex.modules.utils.ui.ViewUtils

class PasswordRestoreDialog : BaseDialogFragment() {
    /**
     * Found from the container view inside the dialog, so it is usable only once the dialog shows
     * its layout.
     */
    internal val binding by viewBinding(RestorePasswordBindingFactory(R.id.container))
    private var emailArg: String? by argument()
    private var restored = false
    @Inject lateinit var analytics: Analytics

    @Inject lateinit var restorePasswordRepository: RestorePasswordRepository
    private var fromAppLink: AppLink? by argument()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        ((requireActivity().application as InjectorProvider).injector.component() as CoreComponent).inject(this)

        val dialog = AlertDialog.Builder(activity)
                .setView(R.layout.dialog_restore_password)
                .setTitle(R.string.password_restore)
                .setNegativeButton(R.string.action_cancel, null)
                .setPositiveButton(R.string.remind_password, null)
                .create()
        dialog.setOnShowListener {
            // Prefills the e-mail only on first creation, so text kept across recreation is not
            // overwritten.
            if (savedInstanceState == null) {
                binding.email.setText(emailArg)
            }
            // Replacing the click listener after show keeps the dialog open when validation or the
            // request fails; it closes only through dismiss on success.
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setOnClickListener { restorePassword() }
            binding.email.addTextChangedListener(PasswordRestoreDialogTextWatcher(positiveButton, this))
            // Sets the initial enabled state, since the watcher reacts only to later edits.
            positiveButton.isEnabled = ViewUtils.notEmpty(binding.email)
            setupInputAnalytics()
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!restored) {
            analytics.track(AuthEvents.CancelRestorePassword(), fromAppLink)
        }
    }

    private fun restorePassword() {
        val userMail = binding.email.text.toString()
        val matcher = VALID_EMAIL_REGEX.matcher(userMail)
        when {
            matcher.find() -> restorePasswordResponse(userMail)
            else -> showRestoreResultMessage(R.string.email_is_not_valid, false)
        }
    }

    private fun restorePasswordResponse(userMail: String) {
        lifecycleScope.launch(logExceptionHandler) {
            // Maps each repository result to a message and whether to close; only OK sets restored
            // and closes.
            val (resultId, closeDlg) = when (restorePasswordRepository.restorePassword(userMail)) {
                RestorePasswordResult.LOGIN_NOT_FOUND -> R.string.password_restore_login_not_found to false
                RestorePasswordResult.OK -> {
                    restored = true
                    R.string.password_restore_ok to true
                }
                RestorePasswordResult.UNDEFINED_ERROR -> R.string.error_happened to false
            }
            analytics.track(AuthEvents.SubmitRestorePassword(restored), fromAppLink)
            showRestoreResultMessage(resultId, closeDlg)
        }
    }

    private fun showRestoreResultMessage(@StringRes resultId: Int, closeDialog: Boolean) {
        Toast.makeText(context, resultId, Toast.LENGTH_LONG).show()
        if (closeDialog) {
            dismiss()
        }
    }

    private fun setupInputAnalytics() {
        AuthEvents.attachInputAnalytics(analytics, fromAppLink, AuthEvents.StartInputOrigin.RESTORE_PASSWORD,
                binding.email to AuthEvents.StartInputField.EMAIL)
    }

    companion object {

        /**
         * The local part allows letters, digits and ._%+-; the domain must end with a dot and two
         * to six letters.
         */
        private val VALID_EMAIL_REGEX = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE)

        fun newInstance(email: String?, appLink: AppLink?): PasswordRestoreDialog {
            val dialog = PasswordRestoreDialog()
            dialog.emailArg = email
            dialog.fromAppLink = appLink
            return dialog
        }
    }
}
