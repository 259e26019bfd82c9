/*
 * Shows a bottom sheet that promotes a bookmaker: a logo, a title, a description, a picture and a
 * coloured button. Tapping the content or the button records a click and opens the button URL in
 * the browser. Its three values are set through argument delegates in newInstance, and its
 * dependencies are injected in onCreate before any view code runs. The sheet is forced to full
 * height when shown. On the first show the picture loads only after the sheet stops moving, and it
 * loads at once when the fragment is recreated. Analytics record "close" on dismiss and "exit" on
 * a pause that was not caused by tapping the link.
 */
package ru.pelrorex.modules.match.ui.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.bookmakers.Bookmaker
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.FragmentMatchOnlineBottomSheetBinding
import ru.pelrorex.modules.match.legacy.analytics.LegacyEvents
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent
import ru.pelrorex.modules.match.ui.items.bookmaker.BookmakerBlockItem
import ru.pelrorex.modules.utils.AndroidUtils

class MatchOnlineBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "MatchOnlineBottomSheetDialog"

        @JvmStatic
        fun newInstance(
            matchId: Long,
            popupData: BookmakerBlockItem.PopupData,
            appLink: AppLink
        ): MatchOnlineBottomSheetDialog {
            // matchId is stored here but is not read anywhere else in this class.
            return MatchOnlineBottomSheetDialog()
                .apply {
                    this.matchId = matchId
                    this.popupData = popupData
                    this.appLink = appLink
                }
        }
    }

    @Inject
    internal lateinit var analytics: Analytics

    @Inject
    internal lateinit var localeHolder: ILocaleHolder

    @Inject
    lateinit var imageLoader: ImageLoader

    private val binding by viewBinding(FragmentMatchOnlineBottomSheetBinding::bind)
    private var isBookmakerLinkPressed = false

    private var matchId: Long by argument()
    private var popupData: BookmakerBlockItem.PopupData by argument()
    private var appLink: AppLink by argument()

    /**
     * Finds the Material sheet container inside the dialog, so it can only be used once the dialog
     * exists. The !! throws if the view is missing.
     */
    private val bottomSheetInternal: View
        get() = requireDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
    private val bottomSheetBehavior get() = BottomSheetBehavior.from(bottomSheetInternal)

    /**
     * Only WINLINE, FONBET and OLYMP are mapped. Any other bookmaker throws when an event is
     * tracked, including on dismiss.
     */
    private val analyticsEvent: String
        get() = when (popupData.bookmaker) {
            Bookmaker.WINLINE -> LegacyEvents.MATCH_VOTE_POPUP_WINLINE
            Bookmaker.FONBET -> LegacyEvents.MATCH_VOTE_POPUP_FONBET
            Bookmaker.OLYMP -> LegacyEvents.MATCH_VOTE_POPUP_OLYMP
            else -> throw IllegalStateException()
        }

    override fun getTheme(): Int = R.style.BaseBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the theme returned by getTheme.
        setStyle(STYLE_NORMAL, theme)

        // This cast assumes the application implements InjectorProvider and that its component is
        // a LegacyMatchComponent. Injection must finish before onViewCreated uses imageLoader.
        val legacyMatchComponent = (activity?.application as InjectorProvider).injector.component() as LegacyMatchComponent
        legacyMatchComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Expanding the sheet on show stops it from resting at its peek height.
        requireDialog().setOnShowListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return inflater.inflate(R.layout.fragment_match_online_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)

        // A logoResId of 0 means there is no bundled logo. In that case logoUrl is required, and
        // the code throws IllegalArgumentException when it is null.
        if (popupData.logoResId != 0) {
            binding.imageBookmakerLogo.setImageResource(popupData.logoResId)
        } else {
            val logoUrl = popupData.logoUrl ?: throw IllegalArgumentException()
            imageLoader.load(logoUrl, binding.imageBookmakerLogo)
        }

        binding.close.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        binding.content.setOnClickListener {
            onActionPressed()
        }
        binding.bonusButton.setBackgroundColor(popupData.buttonColor)
        binding.bonusButton.setOnClickListener {
            onActionPressed()
        }

        binding.bonusButton.setText(popupData.buttonText)
        // A restored sheet is already on screen, so the picture loads right away. On a first show,
        // the callback waits for the first state that is not SETTLING, removes itself so the
        // picture loads only once, and then loads it.
        if (savedInstanceState != null) {
            loadImage()
        } else {
            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_SETTLING) {
                        return
                    }
                    bottomSheetBehavior.removeBottomSheetCallback(this)
                    loadImage()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }

        binding.textTitle.setText(popupData.title)
        binding.textDesc.setText(popupData.text)
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag when the user comes back, for example from the browser, so a later pause
        // counts as an exit again.
        isBookmakerLinkPressed = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        trackEvent("close")
    }

    override fun onPause() {
        super.onPause()
        // A pause without a link tap is tracked as "exit". The isAdded check avoids tracking after
        // the fragment has been detached.
        if (!isBookmakerLinkPressed && isAdded) {
            analytics.track(SimpleEvent("exit"), appLink)
        }
    }

    private fun loadImage() {
        val binding = binding
        val imageUrl = popupData.imageUrl
        imageLoader.load(
            imageUrl,
            binding.imageBookmakerPicture,
            R.drawable.match_online_bottom_sheet_picture_placeholder
        )
    }

    private fun onActionPressed() {
        // The flag is set before the browser opens, so the pause this causes does not also record
        // "exit".
        isBookmakerLinkPressed = true
        trackEvent("click")
        AndroidUtils.openUrlInBrowser(context, popupData.buttonUrl)
    }

    private fun trackEvent(eventAction: String) {
        // The event name comes from analyticsEvent and the action string is passed through, so
        // both values depend on the bookmaker mapping above.
        analytics.track(
            SimpleEvent(analyticsEvent, eventAction),
            appLink
        )
    }
}
