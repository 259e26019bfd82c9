/*
 * Shows a non-cancelable rating prompt whose title and description come from remote config and
 * whose outcomes are reported to the injected review manager. Dependencies are injected in
 * onCreate, before onViewCreated reads them. Picking a rating records it, opens the review flow
 * with that rating and closes the dialog; the later button records the click and closes it.
 */
package ru.pelrorex.modules.core.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import javax.inject.Inject

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.config.remoteconfig.AppReviewRemoteConfig
import ru.pelrorex.modules.core.databinding.DialogAppReviewBinding
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.util.appreview.AppReviewManager

class AppReviewDialog : BaseDialogFragment() {

    @Inject
    lateinit var appReviewManager: AppReviewManager

    @Inject
    lateinit var appReviewRemoteConfig: AppReviewRemoteConfig

    private val binding by viewBinding(DialogAppReviewBinding::bind)

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog_Alert)
        inject()
    }

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View? {
        // Back presses and outside taps cannot close it; only the rating bar or the later button
        // do.
        dialog?.setCancelable(false)
        return inflater.inflate(R.layout.dialog_app_review, container, false)
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val popupData = appReviewRemoteConfig.getPopupData()
        binding.title.setText(popupData.title)
        binding.description.setText(popupData.description)
        binding.ratingBar.ratingChangeListener = {
            appReviewManager.recordReviewFromPopup(it)
            appReviewManager.openAppReviewFromPopup(requireActivity(), it)
            dismiss()

        }
        binding.later.setOnClickListener {
            appReviewManager.recordLaterClickFromPopup()
            dismiss()
        }
    }

    /**
     * Counted on every resume, not once per dialog, so returning to a shown dialog records another
     * request.
     */
    override fun onResume() {
        super.onResume()
        appReviewManager.recordRequestWithPopup()
    }

    /**
     * Requires the application to implement InjectorProvider; otherwise the cast throws.
     */
    private fun inject() {
        (requireContext().applicationContext as InjectorProvider)
            .injector
            .component<CoreComponent>()
            .inject(this)
    }

    companion object {

        @JvmStatic
        fun newInstance(): AppReviewDialog = AppReviewDialog()
    }
}
