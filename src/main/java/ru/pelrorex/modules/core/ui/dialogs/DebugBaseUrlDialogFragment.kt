/*
 * Lets a user view and replace a stored debug base URL in an alert dialog. Injection in onCreate
 * fills prefs and hostChangeFacade before onCreateDialog reads them. OK saves the trimmed text and
 * then calls sync, while Cancel only dismisses.
 */
package ru.pelrorex.modules.core.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.DebugChangeDomainDialogBinding
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.HostChangeFacade

class DebugBaseUrlDialogFragment : DialogFragment() {

    @Inject internal lateinit var prefs: AppPreferences
    @Inject internal lateinit var hostChangeFacade: HostChangeFacade

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ((activity?.application as InjectorProvider)
            .injector
            .component() as CoreComponent)
            .inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DebugChangeDomainDialogBinding.inflate(LayoutInflater.from(requireContext()))
        // An empty stored value leaves the field as the layout defines it.
        if (prefs.debugBaseUrl.isNotEmpty()) {
            binding.domainEditText.setText(prefs.debugBaseUrl)
        }
        return AlertDialog
            .Builder(requireContext())
            .setView(binding.root)
            .setTitle(R.string.debug_change_domain_title)
            .setMessage(R.string.debug_change_domain_message)
            .setPositiveButton(R.string.action_ok) { _, _ -> changeDomain(binding) }
            .setNegativeButton(R.string.action_cancel) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    private fun changeDomain(binding: DebugChangeDomainDialogBinding) {
        // Surrounding whitespace is dropped, so "  host  " is saved as "host", and a blank field
        // saves an empty string; sync runs only after this value is stored.
        prefs.debugBaseUrl = binding.domainEditText.text.trim().toString()
        hostChangeFacade.sync()
    }

    companion object {
        fun newInstance(): DebugBaseUrlDialogFragment = DebugBaseUrlDialogFragment()
    }
}
