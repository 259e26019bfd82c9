/*
 * Hosts the donations screen as a Compose view and routes its clicks to injected navigators, the
 * URL resolver or the view model. The view model comes from a factory that inject supplies, so
 * injection has to run before the view model is first read. While the view is at least started,
 * the fragment watches the view model: the progress flag drives a progress dialog, and each
 * AddCard side effect opens the card form through a result launcher. A successful result from that
 * form is reported back to the view model.
 */
package ru.pelrorex.modules.donations.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.pelrorex.modules.compose.theme.SportsTheme
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.PostEditorNavigator
import ru.pelrorex.modules.core.navigator.ProfileNavigator
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.donations.R
import ru.pelrorex.modules.donations.di.DonationsComponent
import ru.pelrorex.modules.donations.ui.fragments.compose.DonationsScreen
import ru.pelrorex.modules.donations.ui.model.DonationItem
import ru.pelrorex.modules.donations.ui.viewmodels.DonationsViewModel
import ru.pelrorex.modules.donations.ui.viewmodels.DonationsViewModel.SideEffect
import ru.pelrorex.modules.donations.ui.viewmodels.DonationsViewModel.UiState
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class DonationsFragment : BaseFragment() {

    @Inject
    lateinit var postEditorNavigator: PostEditorNavigator

    @Inject
    lateinit var profileNavigator: ProfileNavigator

    @Inject
    lateinit var urlResolver: UrlOpenResolver

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so viewModelFactory is only read on first access, which has to come after inject.
     */
    private val viewModel by viewModels<DonationsViewModel> { viewModelFactory }

    /**
     * Registered while the fragment is being constructed, as activity result launchers must be
     * registered before the fragment is created; a false result is ignored.
     */
    private val addCard = this.registerForActivityResult(AddCardWebViewFragment.AddCardContract()) {
        if (it)
            viewModel.onAddCardFinished()
    }

    companion object {

        fun newInstance() = DonationsFragment()
    }

    // region Fragment

    override fun inject(injector: Injector) {
        // Fills every lateinit field above; reading one before this throws
        // UninitializedPropertyAccessException.
        injector.component<DonationsComponent>().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent {
                SportsTheme {
                    DonationsScreen(
                        viewModel = viewModel,
                        onDonationClick = ::onDonationClick,
                        onZeroDonationsActionClick = ::onZeroDonationsActionClick,
                        onHelpClick = ::onHelpClick,
                        onFeeHelpClick = ::onFeeHelpClick,
                        onAddCardClick = viewModel::onAddCardClick,
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and are started
            // again when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The progress dialog follows the progress flag of a successful state
                viewModel.stateFlow
                    .map { it is UiState.Success && it.progress }
                    .distinctUntilChanged()
                    .onEach { showProgressDialog(it) }
                    .launchIn(this)

                viewModel.sideEffects
                    .onEach(::renderSideEffect)
                    .launchIn(this)
            }
        }

        // Shows a progress dialog as soon as the view is created, before the state collector
        // delivers any value.
        showProgressDialog()
    }

    // endregion

    private fun renderSideEffect(sideEffect: SideEffect) {
        when (sideEffect) {
            is SideEffect.AddCard -> addCard.launch(sideEffect.url)
        }
    }

    private fun onDonationClick(donation: DonationItem) {
        profileNavigator.openProfile(requireActivity(), donation.user.id)
    }

    private fun onZeroDonationsActionClick() {
        postEditorNavigator.openNewPost(requireActivity())
    }

    /**
     * Opens the same help page as onHelpClick.
     */
    private fun onFeeHelpClick() {
        openUrl("https://help.example/blogs/donations-help.html")
    }

    private fun onHelpClick() {
        openUrl("https://help.example/blogs/donations-help.html")
    }

    private fun openUrl(url: String) {
        // The loading dialog stays up until the resolver runs the callback below, which dismisses
        // it.
        showProgressDialog(R.string.loading)

        urlResolver.openUrl(requireContext(), url) {
            dismissRunningProgressDialog()
        }
    }
}
