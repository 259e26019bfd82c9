/*
 * Shows the match-center extra options as a vertical list and turns each tap into navigation,
 * reporting screens to analytics along the way. viewModel is created lazily, so inject must fill
 * viewModelFactory before onViewCreated first reads it. onViewCreated builds the adapter, feeds it
 * from the view model's item flow for as long as the view lives, and may replay an option stored
 * in the companion object. pageData goes with every analytics call and into the default-category
 * screen.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.FavoriteTagsNavigator
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.util.itemdecoration.SpaceDecoration
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.match.databinding.FragmentRecyclerviewBinding
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.matchcenter.applinks.MatchCenterApplinks
import ru.pelrorex.modules.matchcenter.di.MatchCenterComponent
import ru.pelrorex.modules.matchcenter.ui.adapters.delegates.MatchCenterExtraOptionAdapterDelegate
import ru.pelrorex.modules.matchcenter.ui.items.MatchCenterExtraOptionsItem
import ru.pelrorex.modules.matchcenter.ui.viewmodels.MatchCenterExtraOptionsViewModel
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class MatchCenterExtraOptionsFragment : BaseFragment(R.layout.fragment_recyclerview) {

    private val binding: FragmentRecyclerviewBinding by viewBinding(FragmentRecyclerviewBinding::bind)

    @Inject
    lateinit var favoriteTagsNavigator: FavoriteTagsNavigator

    @Inject
    lateinit var settingsNavigator: SettingsNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs only on first access, which happens in onViewCreated, after
     * injection.
     */
    private val viewModel: MatchCenterExtraOptionsViewModel by viewModels { viewModelFactory }

    /**
     * Nullable so onDestroyView can release it; flow updates use a safe call in case one arrives
     * without an adapter.
     */
    private var adapter: ListDelegationAdapter<List<MatchCenterExtraOptionsItem>>? = null

    /**
     * The screen reported on every resume.
     */
    private val appLink: AppLink = MatchCenterApplinks.ExtraOptions()

    private var pageData: Map<String, Any> by argument()

    override fun inject(injector: Injector) {
        injector.component<MatchCenterComponent>().inject(this)
    }

    /**
     * Inside with(binding), root and list are the binding's views; the root gets half-margin side
     * padding and full-margin top and bottom padding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        val margin = resources.getDimensionPixelSize(R.dimen.default_margin)
        val marginHalf = resources.getDimensionPixelSize(R.dimen.default_margin_half)

        root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.match_center_background_color))
        root.setPadding(marginHalf, margin, marginHalf, margin)

        adapter = ListDelegationAdapter(MatchCenterExtraOptionAdapterDelegate(::onOptionClick))
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        list.addItemDecoration(SpaceDecoration(vertical = marginHalf))

        // Each emission replaces the whole item list; collection runs in the view's lifecycle
        // scope, so it stops when the view is destroyed.
        viewModel.items
            .onEach { adapter?.items = it }
            .launchIn(viewLifecycleScope)

        // Open the option requested before the fragment was shown, only on first creation
        if (savedInstanceState == null) {
            // initialItem lives in the companion, so it is cleared after use; otherwise every
            // later instance would open the same option again.
            initialItem?.let {
                onOptionClick(it)
                initialItem = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from an opened option reports this screen again.
        trackScreen(appLink)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter reference along with the view it served.
        adapter = null
    }

    /**
     * Only FAVORITES, NOTIFICATIONS and DEFAULT_CATEGORY do anything, and any other item is
     * ignored. Only the first two report a screen here.
     */
    private fun onOptionClick(option: MatchCenterExtraOptionsItem) {
        when (option) {
            MatchCenterExtraOptionsItem.FAVORITES -> {
                favoriteTagsNavigator.openFavoriteTags(requireActivity(), false)
                trackScreen(MatchCenterApplinks.Favorites())
            }
            MatchCenterExtraOptionsItem.NOTIFICATIONS -> {
                settingsNavigator.openMatchPushPreferences(requireContext())
                trackScreen(MatchCenterApplinks.Notifications())
            }
            MatchCenterExtraOptionsItem.DEFAULT_CATEGORY -> {
                val title = getString(R.string.match_center_option_default_category)
                val fragment = MatchCenterDefaultCategoryFragment.newInstance(pageData)
                // Opens a separate container activity that hosts the category fragment, titled
                // with the option's label.
                startActivity(ContainerActivity.createIntent(requireContext(), title, fragment, false))
            }
            else -> Unit
        }
    }

    private fun trackScreen(appLink: AppLink) {
        analytics.trackScreen(appLink, pageData)
    }

    companion object {
        /**
         * Shared by every instance and not kept in saved state, so it survives only while the
         * process lives.
         */
        private var initialItem: MatchCenterExtraOptionsItem? = null

        fun newInstance(pageData: Map<String, Any>) = MatchCenterExtraOptionsFragment().apply {
            this.pageData = pageData
        }

        /**
         * Takes effect only if called before the next fragment's view is first created; passing
         * null cancels a pending option.
         */
        internal fun setInitialItem(initialItem: MatchCenterExtraOptionsItem?) {
            this.initialItem = initialItem
        }
    }

}
