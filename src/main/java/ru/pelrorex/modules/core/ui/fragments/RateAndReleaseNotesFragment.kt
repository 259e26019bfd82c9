/*
 * Shows a dialog with the stored release notes rendered from HTML and offers to rate the app.
 * Dependencies are injected in onCreate, which runs before onViewCreated reads prefs and wires the
 * buttons. Both buttons end in dismiss, and onDismiss clears the release-notes flag however the
 * dialog closes, including back presses or outside taps.
 */
package ru.pelrorex.modules.core.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBindingFragment
import javax.inject.Inject
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.databinding.FragmentRateAndReleaseNotesBinding
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.appreview.AppReviewManager
import ru.pelrorex.modules.utils.PlayMarketUtils
import ru.pelrorex.modules.utils.text.TextUtils

class RateAndReleaseNotesFragment : DialogFragment(R.layout.fragment_rate_and_release_notes) {
    private val binding by viewBindingFragment(FragmentRateAndReleaseNotesBinding::bind)

    @Inject
    internal lateinit var appReviewManager: AppReviewManager

    @Inject
    internal lateinit var config: ApplicationConfig

    @Inject
    internal lateinit var prefs: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as InjectorProvider).injector.component<CoreComponent>().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        releaseNotes.text = TextUtils.fromHtml(prefs.releaseNotes)
        rateButton.setOnClickListener {
            // Recorded before leaving for the store, so the review counts even if starting the
            // store activity throws.
            appReviewManager.recordReviewFromReleaseNotes()
            startActivity(PlayMarketUtils.getIntent(requireContext(), config.appId)!!)
            dismiss()
        }
        notNow.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        prefs.needToShowReleaseNotes = false
    }
}
