/*
 * Shows a countries discovery screen: a list, a pointing overlay above it that fades and shifts as
 * the app bar scrolls, and a next button below it. While the view is at least started, the view
 * model's UiState flow is collected, and each state fills the list adapter, shows or hides the
 * close menu item and enables or disables the next button. Both the next button and the close
 * action save the selection through the view model and then play the entry fade-and-slide
 * transition in reverse by hiding every root child. The fragment removes itself from its parent
 * fragment manager when that transition ends. Back presses are swallowed, so the screen has no
 * back navigation of its own.
 */
package ru.pelrorex.modules.worldcup.ui.fragments

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.discovery.DiscoveryContentLayout
import ru.pelrorex.modules.core.ui.util.discovery.SimpleDiscoveryOverlayContent
import ru.pelrorex.modules.core.util.NightModeHelper
import ru.pelrorex.modules.core.util.extensions.dpToPx
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.world_cup.R
import ru.pelrorex.modules.world_cup.databinding.FragmentWorldCupCountriesDiscoveryBinding
import ru.pelrorex.modules.worldcup.analytics.WorldCupEvents
import ru.pelrorex.modules.worldcup.di.WorldCupComponent
import ru.pelrorex.modules.worldcup.ui.adapters.delegates.WorldCupDiscoveryCountryAdapterDelegate
import ru.pelrorex.modules.worldcup.ui.viewmodels.WorldCupCountriesDiscoveryViewModel

class WorldCupCountriesDiscoveryFragment : BaseFragment(R.layout.fragment_world_cup_countries_discovery) {

    companion object {
        fun newInstance(): WorldCupCountriesDiscoveryFragment {
            return WorldCupCountriesDiscoveryFragment()
        }
    }

    private val binding by viewBinding(FragmentWorldCupCountriesDiscoveryBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factory lambda runs on the first access of viewModel, so viewModelFactory must already
     * be injected by then, or the lateinit read throws.
     */
    internal val viewModel: WorldCupCountriesDiscoveryViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Set by every transition built in createEnterExitTransition, the enter transition included,
     * so finish is ignored both during entry and while an exit is already playing.
     */
    private var transitionRunning: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle and is enabled from construction, so
        // it consumes every back press while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // back presses are ignored
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        // Entry waits at most 300 ms; renderState releases it earlier as soon as a non-empty item
        // list arrives.
        postponeEnterTransition(300, TimeUnit.MILLISECONDS)
        enterTransition = createEnterExitTransition()
        // Removal in finish is already preceded by a manual transition, so the fragment
        // transaction adds no second exit animation.
        exitTransition = null

        setupToolbar()
        setupAppBar()
        setupDiscoveryLayout()
        setupNextButton()
        setupRecyclerView()

        // repeatOnLifecycle cancels collection when the view drops below STARTED and starts it
        // again on return, so renderState runs again with the current state.
        viewLifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow
                    .onEach(::renderState)
                    .launchIn(this)
            }
        }
    }

    private fun setupDiscoveryLayout() {
        binding.discoveryOverlay.also {
            it.setArrowDirection(DiscoveryContentLayout.ArrowDirection.BOTTOM)
            it.setContent(SimpleDiscoveryOverlayContent(requireContext()).apply {
                setText(R.string.world_cup_countries_discovery_text)
            })
            it.setGravity(DiscoveryContentLayout.ContentGravity.CENTER)

            // mirror and tilt the arrow, then adjust the top margins via the constraint set
            it.binding.arrow.scaleX = -1f
            it.binding.arrow.rotation = 20f

            val root = it.binding.root
            val cs = ConstraintSet().also {
                // Cloning keeps the overlay's existing constraints, so only the two top margins
                // below change.
                it.clone(root)
                it.setMargin(R.id.text, ConstraintSet.TOP, 16.dpToPx(requireContext()))
                it.setMargin(R.id.arrow, ConstraintSet.TOP, 24.dpToPx(requireContext()))
            }
            cs.applyTo(root)
        }
    }

    private fun setupNextButton() = with(binding) {
        // Before the first layout the container's height is still 0, so padding is applied once
        // its size is known. The listener removes itself, so later size changes are not picked up.
        if (!nextButtonContainer.isLaidOut || nextButtonContainer.isLayoutRequested) {
            nextButtonContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    // recycler view padding must be equal to height of the button container to avoid layout overlap
                    recyclerView.setPadding(
                        recyclerView.paddingLeft, recyclerView.paddingTop,
                        recyclerView.paddingRight, nextButtonContainer.height
                    )
                    fadingEdgeBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        this.bottomMargin = nextButtonContainer.height
                    }
                }
            })
        } else {
            // recycler view padding must be equal to height of the button container to avoid layout overlap
            recyclerView.setPadding(
                recyclerView.paddingLeft, recyclerView.paddingTop,
                recyclerView.paddingRight, nextButtonContainer.height
            )
            fadingEdgeBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.bottomMargin = nextButtonContainer.height
            }
        }

        nextButton.setOnClickListener {
            saveAndFinish()
            // The false flag marks finishing through the next button; the close menu action sends
            // true.
            analytics.track(analytics.lastAppLink) { WorldCupEvents.FinishDiscovery(false) }
        }
    }

    /**
     * Created in setupRecyclerView and dropped in onDestroyView; renderState uses a safe call, so
     * states arriving without a view update nothing.
     */
    private var adapter: AsyncListDifferDelegationAdapter<Item>? = null

    private fun setupRecyclerView() = with(binding) {
        adapter = createAdapter().also {
            recyclerView.adapter = it
        }

        // Transparent at the top to white at the bottom, so the list fades out above the button
        // container; hidden in night mode.
        fadingEdgeBottom.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.transparent),
                ContextCompat.getColor(requireContext(), R.color.white)
            )
        )
        fadingEdgeBottom.visibility = if (NightModeHelper.isNightModeEnabled(resources)) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    private fun createAdapter(): AsyncListDifferDelegationAdapter<Item> = AsyncListDifferDelegationAdapter(
        CommonDiffItemCallback,
        WorldCupDiscoveryCountryAdapterDelegate(imageLoader, viewModel)
    )

    private fun setupToolbar() {
        binding.toolbar.inflateMenu(R.menu.menu_world_cup_countries_discovery)
        // Returns true for every item, so all menu clicks count as handled, but only action_close
        // acts.
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_close) {
                analytics.track(analytics.lastAppLink) { WorldCupEvents.FinishDiscovery(true) }
                saveAndFinish()
            }
            true
        }
    }

    private fun setupAppBar() {
        binding.appbar.setBackgroundResource(0)
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            // Move discovery arrow up when scrolling down.
            binding.discoveryOverlay.translationY = -verticalOffset.toFloat()
            // Fade out discovery content when scrolling down.
            val scrollRangeForHalfFade = binding.appbar.totalScrollRange * 0.7f // 70 % of scrolling fades it out
            // Worked example: totalScrollRange 200 px gives 140; verticalOffset -70 gives alpha 1
            // - 70/140 = 0.5, and any offset of -140 or beyond clamps to alpha 0.
            binding.discoveryOverlay.alpha = 1 - min(-verticalOffset / scrollRangeForHalfFade, 1f)
        })
    }

    private fun saveAndFinish() {
        // The selection is saved even when finish then returns early because a transition is
        // running.
        viewModel.saveSelection()
        finish()
    }

    private fun finish() {
        if (transitionRunning) return

        // The transition captures the scene now, so hiding the children on the next line is
        // animated rather than applied at once.
        TransitionManager.beginDelayedTransition(
            binding.root,
            createEnterExitTransition {
                // This runs from onTransitionEnd, after the hidden children have faded and slid
                // out. The fragment may already be detached by then, so the remove only happens
                // while isAdded, and nothing is committed otherwise.
                if (isAdded) parentFragmentManager.beginTransaction().also { ft ->
                    ft.remove(this@WorldCupCountriesDiscoveryFragment)
                }.commit()
            }
        )
        // Every direct child of the root is hidden, which is the end state the exit transition
        // animates toward.
        binding.root.children.forEach { it.isVisible = false }
    }

    private fun createEnterExitTransition(doOnEnd: (() -> Unit)? = null): Transition {
        val binding = binding

        val enterExit = TransitionSet()

        val fade = Fade().apply {
            duration = 250
            // Fade skips the list while Slide targets only it, so the list slides down as the
            // other views fade.
            excludeTarget(binding.recyclerView, true)
        }
        enterExit.addTransition(fade)

        val slide = Slide(Gravity.BOTTOM).apply {
            duration = 250
            addTarget(binding.recyclerView)
        }
        enterExit.addTransition(slide)

        enterExit.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionStart(transition: Transition) {
                super.onTransitionStart(transition)
                transitionRunning = true
            }

            // The flag is cleared before doOnEnd runs, so a callback that starts another finish is
            // not blocked.
            override fun onTransitionEnd(transition: Transition) {
                transitionRunning = false
                doOnEnd?.invoke()
            }
        })

        return enterExit
    }

    internal fun renderState(state: WorldCupCountriesDiscoveryViewModel.UiState) = with(binding) {
        // Only the first non-empty list matters here; an empty list leaves the enter transition
        // waiting for its timeout.
        if (state.items.isNotEmpty()) startPostponedEnterTransition()
        adapter?.setItems(state.items)

        // Relies on the menu inflated in setupToolbar, which runs before collection starts.
        toolbar.menu.findItem(R.id.action_close).isVisible = state.closeEnabled
        nextButton.isEnabled = state.nextButtonEnabled
    }

    override fun inject(injector: Injector) {
        // Fills the @Inject fields from the WorldCupComponent, which must happen before viewModel
        // or imageLoader is first read.
        injector.component<WorldCupComponent>().inject(this)
    }

}
