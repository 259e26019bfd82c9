/*
 * Shows a bottom sheet with logout and cancel buttons. Each tap is passed to the view model and
 * tracked in analytics. The view model replies through two flows: one asks for a dialog about
 * removing favorites, the other closes the sheet. The dialog runs in the child fragment manager
 * and sends its answer back under a request key. The listener set up in onCreate turns that answer
 * into a boolean for the view model.
 */
package ru.pelrorex.modules.profile.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.ui.dialogs.MessageDialogFragment
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.analytics.ProfileEvents
import ru.pelrorex.modules.profile.databinding.FragmentProfileOptionsBinding
import ru.pelrorex.modules.profile.di.ProfileComponent
import ru.pelrorex.modules.profile.ui.viewmodels.ProfileOptionsViewModel
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class ProfileOptionsFragment : BottomSheetDialogFragment() {

    private val binding by viewBinding { FragmentProfileOptionsBinding.bind(it.requireView()) }
    /**
     * The factory lambda is read lazily on first access, so viewModel must not be touched before
     * inject() has set viewModelFactory.
     */
    private val viewModel: ProfileOptionsViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the result listener, which can reach viewModel and therefore the
        // injected factory.
        inject()

        // Registered on every creation, so an answer from a dialog that outlives a recreated sheet
        // still finds a listener.
        childFragmentManager.setFragmentResultListener(REQUEST_KEY_CLEAR_FAVORITES, this) { _, args ->
            when (MessageDialogFragment.getAction(args)) {
                MessageDialogFragment.Action.POSITIVE -> viewModel.onLogoutConfirmed(true)
                // Cancel and negative both count as declining; any other action is ignored and the
                // view model gets no answer.
                MessageDialogFragment.Action.CANCEL,
                MessageDialogFragment.Action.NEGATIVE -> viewModel.onLogoutConfirmed(false)
                else -> {}
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_options, container, false)
    }

    /**
     * The binding wraps the view inflated in onCreateView, so logoutButton and cancelButton are
     * only reachable from here on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        logoutButton.setOnClickListener {
            viewModel.onLogoutButtonClick()
            analytics.track(ProfileEvents.Settings.Logout(), analytics.lastAppLink)
        }

        cancelButton.setOnClickListener {
            dismiss()
            analytics.track(ProfileEvents.Settings.Cancel(), analytics.lastAppLink)
        }

        // Both collections are scoped to the view lifecycle, so they stop when the view is
        // destroyed.
        viewModel
            .logoutWarningEvents
            .onEach { showRemoveFavoritesDialog() }
            .launchIn(viewLifecycleScope)

        viewModel
            .dismissEvents
            .onEach { dismissAllowingStateLoss() }
            .launchIn(viewLifecycleScope)
    }

    private fun showRemoveFavoritesDialog() {
        // The request key must match the one registered in onCreate, or the answer never reaches
        // the view model.
        MessageDialogFragment
            .create(
                context = requireContext(),
                requestKey = REQUEST_KEY_CLEAR_FAVORITES,
                titleRes = R.string.remove_favorites_on_logout,
                messageRes = R.string.remove_favorites_on_logout_explanation,
                positiveRes = R.string.dialog_delete,
                positiveColorRes = R.color.red,
                negativeRes = R.string.dialog_not_to_delete
            )
            .show(childFragmentManager, null)
    }

    private fun inject() {
        // The application context must implement InjectorProvider and return a ProfileComponent,
        // otherwise these casts throw.
        requireContext()
            .applicationContext
            .let { it as InjectorProvider }
            .let { it.injector.component() as ProfileComponent }
            .inject(this)
    }

    companion object {

        private const val REQUEST_KEY_CLEAR_FAVORITES = "REQUEST_KEY_CLEAR_FAVORITES"

        fun newInstance() = ProfileOptionsFragment()
    }
}
