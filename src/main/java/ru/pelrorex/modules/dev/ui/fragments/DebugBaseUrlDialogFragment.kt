/*
 * Shows a dialog for entering a debug base URL. In onCreate the fragment gets its preferences and
 * host facade through the application's injector, which requires the application to implement
 * InjectorProvider. The dialog prefills any saved URL. OK stores the trimmed text and then calls
 * HostChangeFacade.sync.
 */
package ru.pelrorex.modules.dev.ui.fragments

import android.os.Bundle
import android.app.Dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import javax.inject.Inject

import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.HostChangeFacade
import ru.pelrorex.modules.dev.R
import ru.pelrorex.modules.dev.databinding.DebugChangeDomainDialogBinding
import ru.pelrorex.modules.dev.di.DevOptionsComponent

class DebugBaseUrlDialogFragment : DialogFragment() {

    @Inject
    internal lateinit var hostChangeFacade: HostChangeFacade

    @Inject
    internal lateinit var prefs: AppPreferences

    /**
     * Injection must happen here, before onCreateDialog reads prefs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as InjectorProvider)
            .getInjector()
            .component<DevOptionsComponent>()
            .inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DebugChangeDomainDialogBinding.inflate(layoutInflater)

        // Only a non-empty saved URL is copied into the field.
        if (!prefs.getDebugBaseUrl().isEmpty()) {
            binding.domainEditText.setText(prefs.getDebugBaseUrl())
        }

        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setTitle(R.string.debug_change_domain_title)
            .setMessage(R.string.debug_change_domain_message)
            .setPositiveButton(R.string.action_ok) { _, _ -> changeDomain(binding) }
            .setNegativeButton(R.string.action_cancel) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    private fun changeDomain(binding: DebugChangeDomainDialogBinding) {
        // Trimmed text is saved even when empty. hostChangeFacade.sync runs only after the new
        // value has been stored.
        prefs.setDebugBaseUrl(binding.domainEditText.text.trim().toString())
        hostChangeFacade.sync()
    }

    companion object {
        @JvmStatic
        fun newInstance() = DebugBaseUrlDialogFragment()
    }
}
