/*
 * Shows a dialog for choosing between the main and staging GraphQL endpoints and editing staging
 * credentials. In onCreate, injection through the application's InjectorProvider supplies
 * AppPreferences. onCreateDialog reads those preferences to preselect a radio button and fill the
 * username and password fields. The credential fields are enabled only while staging is checked.
 * OK writes the staging flag and the trimmed credentials back to preferences.
 */
package ru.pelrorex.modules.dev.ui.fragments

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import javax.inject.Inject

import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.dev.R
import ru.pelrorex.modules.dev.databinding.DebugChangeGraphqlEndpointDialogBinding
import ru.pelrorex.modules.dev.di.DevOptionsComponent

class DebugGraphqlEndpointFragment : DialogFragment() {

    @Inject
    internal lateinit var prefs: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as InjectorProvider)
            .getInjector()
            .component<DevOptionsComponent>()
            .inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DebugChangeGraphqlEndpointDialogBinding.inflate(layoutInflater)

        // Exactly one button is checked from the saved flag, and the enabled state below is
        // derived from that choice.
        if (prefs.isGraphQlStageEnabled()) {
            binding.debugButtonStaging.isChecked = true
        } else {
            binding.debugButtonMain.isChecked = true
        }
        // Applied once by hand because the listener set below reacts only to later changes.
        setCredentialsEnabled(binding, binding.debugButtonStaging.isChecked)
        binding.radioButtons.setOnCheckedChangeListener { _, checkedId ->
            setCredentialsEnabled(binding, checkedId == R.id.debug_button_staging)
        }

        // Credentials are shown even when main is selected; the fields are merely disabled then.
        binding.username.setText(prefs.graphQlStageUsername)
        binding.password.setText(prefs.graphQlStagePassword)

        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setTitle("Change GraphQL Endpoint")
            .setPositiveButton(R.string.action_ok) { _, _ -> changeEndpoint(binding) }
            .setNegativeButton(R.string.action_cancel) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    private fun setCredentialsEnabled(binding: DebugChangeGraphqlEndpointDialogBinding, enabled: Boolean) {
        binding.username.isEnabled = enabled
        binding.password.isEnabled = enabled
    }

    /**
     * Credentials are saved whichever endpoint is chosen, so switching to main keeps the last
     * staging username and password.
     */
    private fun changeEndpoint(binding: DebugChangeGraphqlEndpointDialogBinding) {
        prefs.setGraphQlStageEnabled(binding.debugButtonStaging.isChecked)
        prefs.setGraphQlStageCredentials(binding.username.text.trim().toString(), binding.password.text.trim().toString())
    }

    companion object {
        @JvmStatic
        fun newInstance() = DebugGraphqlEndpointFragment()
    }
}
