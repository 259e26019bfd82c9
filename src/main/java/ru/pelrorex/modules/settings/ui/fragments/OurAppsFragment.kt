/*
 * Shows OurAppsViewModel's groups and apps, and opens a group by launching this same fragment
 * again with the group in its arguments. onViewCreated sets up the list, the retry callback and
 * two flow collections in viewLifecycleScope. render switches the screen between progress, error
 * and list according to the state, and the adapter's callbacks open Google Play or the installed
 * app by bundle ID.
 */
package ru.pelrorex.modules.settings.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.databinding.FragmentListBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels
import ru.pelrorex.modules.settings.R
import ru.pelrorex.modules.settings.di.SettingsComponent
import ru.pelrorex.modules.settings.ui.adapters.OurAppsAdapter
import ru.pelrorex.modules.settings.ui.items.apps.AppGroupItem
import ru.pelrorex.modules.settings.ui.viewmodels.OurAppsViewModel
import ru.pelrorex.modules.utils.IntentUtils
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

/**
 * The maker's other apps, grouped; a group opens its own list of apps.
 */
class OurAppsFragment : BaseFragment(R.layout.fragment_list) {

    @Inject
    lateinit var viewModelFactory: OurAppsViewModel.Factory

    /**
     * The lambda receives a SavedStateHandle and hands it to the injected factory, so inject must
     * have set viewModelFactory before viewModel is first read.
     */
    private val viewModel by savedStateViewModels<OurAppsViewModel> { viewModelFactory.create(it) }

    private val binding by viewBinding(FragmentListBinding::bind)

    /**
     * Built with the fragment, before it is attached. requireContext and requireActivity run only
     * inside the click lambdas, so they are called only when a row is tapped.
     */
    private val adapter = OurAppsAdapter(
        onGroupClick = ::openGroup,
        onOpenGooglePlayClick = { app -> IntentUtils.openGooglePlay(requireContext(), app.bundleId) },
        onOpenAppClick = { app -> IntentUtils.openAnotherApp(requireActivity(), app.bundleId) },
    )

    override fun getTitleRes(): Int = R.string.prefs_our_apps

    override fun inject(injector: Injector) {
        injector.component<SettingsComponent>().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Swipe refresh is switched off, so reloading happens only through the zero data
            // view's retry callback.
            swipeRefresh.isEnabled = false
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter
            zeroData.setCallback { viewModel.load() }
        }
        viewModel.stateFlow.onEach(::render).launchIn(viewLifecycleScope)
        // An app installed or removed meanwhile changes its row between "open" and "install".
        viewModel.installedAppsChanges.onEach { adapter.notifyDataSetChanged() }.launchIn(viewLifecycleScope)
    }

    /**
     * Loading, Error and Ready each show one of progress, zeroData and list and hide the other
     * two. Only Ready replaces the items, so the hidden list keeps its last items during Loading
     * or Error.
     */
    private fun render(state: OurAppsViewModel.State) = with(binding) {
        progress.isVisible = state is OurAppsViewModel.State.Loading
        zeroData.isVisible = state is OurAppsViewModel.State.Error
        list.isVisible = state is OurAppsViewModel.State.Ready
        if (state is OurAppsViewModel.State.Error) {
            zeroData.setImage(R.drawable.ic_error)
            zeroData.setMessage(R.string.error_view_title)
            zeroData.setAction(R.string.action_retry)
        }
        if (state is OurAppsViewModel.State.Ready) {
            adapter.setItems(state.items)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The new ContainerActivity screen receives the tapped group, so this same fragment class
     * shows that group's apps.
     */
    private fun openGroup(group: AppGroupItem) {
        startActivity(ContainerActivity.createIntent(requireContext(), newInstance(group)))
    }

    companion object {

        /**
         * The default null group is still written to the bundle under the key.
         */
        fun newInstance(group: AppGroupItem? = null): OurAppsFragment = OurAppsFragment().apply {
            arguments = bundleOf(OurAppsViewModel.EXTRA_GROUP_ITEM to group)
        }
    }
}
