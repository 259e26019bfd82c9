/*
 * A top sheet for a match center screen that lets the user turn xG and coefficients on or off,
 * expand or collapse all tournaments, and open extra settings. onViewCreated reads the config of
 * the parent fragment's MatchCenterViewModel once to show or hide each control. Clicks are
 * forwarded to that view model, and its xgEnabled and coefsConfig flows are mirrored back into the
 * buttons while the view is started. newInstance supplies pageData, which is passed on when extra
 * settings are opened.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.MatchCenterNavigator
import ru.pelrorex.modules.core.ui.fragments.BaseTopSheetFragment
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.match_center.databinding.FragmentMatchCenterOptionsBinding
import ru.pelrorex.modules.matchcenter.analytics.MatchCenterEvents
import ru.pelrorex.modules.matchcenter.di.MatchCenterComponent
import ru.pelrorex.modules.matchcenter.ui.viewmodels.MatchCenterViewModel
import ru.pelrorex.modules.matchcenter.utils.discovery.OptionsXgDiscoveryHelper
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class MatchCenterOptionsFragment : BaseTopSheetFragment(R.layout.fragment_match_center_options) {

    @Inject lateinit var matchCenterNavigator: MatchCenterNavigator
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding: FragmentMatchCenterOptionsBinding by viewBinding { _: MatchCenterOptionsFragment ->
        FragmentMatchCenterOptionsBinding.bind(content)
    }
    /**
     * The view model is scoped to the parent fragment, so this sheet shares its state with the
     * screen that hosts it. requireParentFragment throws if this fragment is not nested.
     */
    private val viewModel: MatchCenterViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private var pageData: Map<String, Any?> by argument()

    /**
     * Exposes the xG button. The binding is only valid while the fragment's view exists.
     */
    fun getXgButton(): View = binding.xg

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupXgHint()

        val config = viewModel.config
        val options = config.options

        // Visibility is set only once here, so later config changes do not reach these views.
        binding.coefs.isVisible = options.coefsAvailable
        binding.xg.isVisible = options.xgAvailable
        binding.xgHint.isVisible = options.xgAvailable
        // The spacer needs every extra-stat setting to be available, while the title and buttons
        // need only one.
        binding.extraStatButtonsSpace.isVisible = options.allExtraStatSettingsAvailable
        binding.extraStatTitle.isVisible = options.anyExtraStatSettingAvailable
        binding.extraStatButtons.isVisible = options.anyExtraStatSettingAvailable
        binding.collapseAll.isVisible = config.toggleAllTournamentsAvailable
        binding.expandAll.isVisible = config.toggleAllTournamentsAvailable
        binding.extraSettings.isVisible = options.extraSettingsAvailable
        binding.extraSettingsDivider.isVisible = options.extraSettingsAvailable

        // Consume clicks on the sheet itself
        binding.root.setOnClickListener { }
        // The button's checked state at click time is sent as the requested value. The xgEnabled
        // collector below then writes the view model's value back.
        binding.xg.setOnClickListener {
            viewModel.toggleXg(binding.xg.isChecked)
        }
        binding.coefs.setOnClickListener {
            viewModel.toggleCoefs(binding.coefs.isChecked)
        }
        // Expanding and collapsing also close the sheet.
        binding.expandAll.setOnClickListener {
            viewModel.toggleAllTournaments(true)
            viewModel.closeOptions()
        }
        binding.collapseAll.setOnClickListener {
            viewModel.toggleAllTournaments(false)
            viewModel.closeOptions()
        }
        // The event is tracked first, then navigation is requested, then the sheet closes.
        binding.extraSettings.setOnClickListener {
            viewModel.trackEvent(MatchCenterEvents.OpenExtraOptions())
            matchCenterNavigator.openExtraOptions(requireActivity(), pageData)
            viewModel.closeOptions()
        }
        // Waits 300 ms after resume and rereads config, so the discovery hint is skipped while a
        // transition is running. Accepting the hint turns xG on.
        viewLifecycleScope.launchWhenResumed {
            delay(300)
            val config = viewModel.config
            if (!transitionRunning && config.discoveryEnabled) {
                OptionsXgDiscoveryHelper(this@MatchCenterOptionsFragment).showIfNeed {
                    viewModel.toggleXg(true)
                }
            }
        }
        // Both collectors are cancelled when the view stops and relaunched each time it reaches
        // STARTED again.
        viewLifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.xgEnabled.onEach { enabled ->
                    binding.xg.isChecked = enabled
                    // Bold text marks an enabled option.
                    binding.xg.setTypeface(null, if (enabled) Typeface.BOLD else Typeface.NORMAL)
                }.launchIn(this)
                viewModel.coefsConfig.onEach { config ->
                    binding.coefs.isChecked = config.coefsEnabled
                    binding.coefs.setTypeface(null, if (config.coefsEnabled) Typeface.BOLD else Typeface.NORMAL)
                }.launchIn(this)
            }
        }
    }

    /**
     * Closing the sheet by its own gesture ends in the same view model call that the buttons use.
     */
    override fun onClose() {
        viewModel.closeOptions()
    }

    /**
     * Rebuilds the whole hint on each call: the short text, then the extra text on a new line when
     * short is false, then a space and a green link without underline. Tapping the link calls this
     * again with short inverted and an animated transition, so the hint flips between its short
     * and long forms. The call from onViewCreated uses the defaults, giving the short form with no
     * animation.
     */
    private fun setupXgHint(short: Boolean = true, withAnimation: Boolean = false) {
        if (withAnimation) TransitionManager.beginDelayedTransition(binding.root)
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.xgHint.movementMethod = LinkMovementMethod.getInstance()
        binding.xgHint.text = buildSpannedString {
            append(getString(R.string.match_center_xg_hint_short))
            if (!short) {
                appendLine()
                append(getString(R.string.match_center_xg_hint_extra))
            }
            append(" ")
            val link = if (short) getString(R.string.match_center_xg_hint_show_more) else getString(R.string.match_center_xg_hint_show_less)
            // The color is resolved once per rebuild, not on every draw of the span.
            val color = ContextCompat.getColor(requireContext(), R.color.match_center_green)
            val clickSpannable = object : ClickableSpan(){
                override fun onClick(widget: View) {
                    setupXgHint(!short, withAnimation = true)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = color
                }
            }
            // The span covers only the link text, not the hint before it.
            append(link, clickSpannable, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Fills the navigator and factory fields from the match center component.
     */
    override fun inject(injector: Injector) {
        injector.component<MatchCenterComponent>().inject(this)
    }

    companion object {

        /**
         * pageData is set right after construction, before the fragment is attached.
         */
        fun newInstance(pageData: Map<String, Any?>) : MatchCenterOptionsFragment {
            return MatchCenterOptionsFragment().also {
                it.pageData = pageData
            }
        }
    }
}
