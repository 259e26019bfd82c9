/*
 * Hosts a verification flow on one screen by observing the view model's UiState flow. On each
 * change of state type it swaps the child fragment in the container, updates the toolbar
 * navigation icon and refreshes the options menu. Back presses, toolbar navigation and the close
 * item are all forwarded to the view model. A Finish state ends the host activity with an OK or
 * cancelled result.
 */
package ru.pelrorex.modules.verification.ui.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import javax.inject.Inject

import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.verification.R
import ru.pelrorex.modules.verification.di.VerificationComponent
import ru.pelrorex.modules.verification.ui.viewmodels.VerificationViewModel
import ru.pelrorex.modules.verification.ui.viewmodels.VerificationViewModel.UiState

class VerificationFlowFragment : BaseFragment(R.layout.fragment_verification_flow) {

    /**
     * Must be set through inject() before viewModel is first read, because the delegate below uses
     * it to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: VerificationViewModel.Factory

    private val viewModel by savedStateViewModels {
        viewModelFactory.create(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so the framework calls onCreateOptionsMenu and onPrepareOptionsMenu for this
        // fragment.
        setHasOptionsMenu(true)
        with(requireActivity()) {
            if (this is ContainerActivity) {
                setupEdgeToEdgeCompat()
            }
        }
        toolbarActivity?.restrictToolbarScroll()
        toolbarActivity?.toolbar?.setNavigationOnClickListener { viewModel.back() }
        // Bound to the view lifecycle, so the callback goes away with the view; while it is
        // registered, every back press goes to viewModel.back() instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.back()
                }
            }
        )
        // React only when the kind of state changes, not on every emission
        viewModel.stateFlow
            .distinctUntilChangedBy { it::class }
            .onEach { state ->
                setFragmentForState(state)
                setNavigationButtonForState(state)
                // Makes onPrepareOptionsMenu run again so the close item's visibility matches the
                // new state.
                requireActivity().invalidateOptionsMenu()
            }
            .launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on every resume, including returns from the background, keyed by the
        // view model's app link.
        analytics.trackScreen(viewModel.appLink)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_verification, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides close on the result screen, where the navigation icon already shows a close cross.
        menu.findItem(R.id.action_close).isVisible =
            viewModel.stateFlow.value !is UiState.Result
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_close -> viewModel.close()
        }
        // Returns false even after handling close, so the click can still be delivered to other
        // handlers.
        return false
    }

    //region UI
    private fun setNavigationButtonForState(state: UiState) {
        // Without a toolbar activity or toolbar there is nothing to update, so the function
        // returns early.
        with(toolbarActivity?.toolbar ?: return) {
            // Animates the icon change together with any other toolbar layout change in the same
            // pass.
            TransitionManager.beginDelayedTransition(this, AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER))
            val iconResId = when (state) {
                is UiState.Code -> R.drawable.ic_arrow_back
                is UiState.Result -> R.drawable.ic_baseline_close_24
                is UiState.Finish,
                is UiState.Phone,
                -> null
            }
            if (iconResId != null) {
                setNavigationIcon(iconResId)
            } else {
                navigationIcon = null
            }
        }
    }

    private fun setFragmentForState(state: UiState) {
        val fragment: BaseFragment = when (state) {
            is UiState.Phone -> VerificationPhoneFragment.newInstance(state.initialPhone)
            is UiState.Code -> VerificationCodeFragment.newInstance()
            is UiState.Result -> VerificationResultFragment.newInstance()
            is UiState.Finish -> {
                // Finish never replaces a fragment: it sets the activity result from success,
                // finishes the activity and returns before any transaction is begun.
                if (state.success) {
                    requireActivity().setResult(AppCompatActivity.RESULT_OK)
                } else {
                    requireActivity().setResult(AppCompatActivity.RESULT_CANCELED)
                }
                requireActivity().finish()
                return
            }
        }
        val containerId = R.id.container
        // The fragment already in the container decides the animation; on the first state it is
        // null, which gives no animation.
        val currentFragment = childFragmentManager.findFragmentById(containerId)
        val transaction = childFragmentManager.beginTransaction()
        when (getTransitionType(currentFragment, state)) {
            TransitionType.FORWARD -> transaction
                .setCustomAnimations(
                    R.anim.anim_fragment_slide_in,
                    R.anim.anim_fragment_slide_out,
                )
            TransitionType.BACKWARD -> transaction
                .setCustomAnimations(
                    R.anim.anim_fragment_slide_pop_in,
                    R.anim.anim_fragment_slide_pop_out,
                )
            TransitionType.SCALE -> transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            else -> {}
        }
        transaction.replace(containerId, fragment)
        // Accepts state loss so an emission that arrives after the state is saved does not throw.
        transaction.commitAllowingStateLoss()
    }

    /**
     * NONE leaves the replace unanimated; the other values pick a slide direction or the open
     * transition.
     */
    private enum class TransitionType { NONE, FORWARD, BACKWARD, SCALE }

    /**
     * Rules apply in order. A successful Result slides forward. Otherwise, when the old fragment
     * is not the result screen and the state is not a failed Result, Phone slides backward and
     * Code forward. Everything else uses the open transition. Examples: Phone to Code gives
     * FORWARD; Code to Result(success = false) gives SCALE; Result to Phone gives SCALE.
     */
    private fun getTransitionType(
        oldFragment: Fragment?,
        state: UiState,
    ): TransitionType = when {
        oldFragment == null -> TransitionType.NONE
        state is UiState.Result && state.success -> TransitionType.FORWARD
        oldFragment !is VerificationResultFragment &&
                (state as? UiState.Result)?.success != false -> when (state) {
            is UiState.Phone -> TransitionType.BACKWARD
            is UiState.Code -> TransitionType.FORWARD
            else -> TransitionType.NONE
        }
        else -> TransitionType.SCALE
    }
    //endregion

    override fun inject(injector: Injector) {
        // Fills the @Inject fields, including viewModelFactory, from the verification component.
        injector.component<VerificationComponent>().inject(this)
    }

    companion object {
        fun newInstance() = VerificationFlowFragment()
    }
}
