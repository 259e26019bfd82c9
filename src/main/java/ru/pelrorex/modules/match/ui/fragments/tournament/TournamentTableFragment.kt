/*
 * Shows a tournament table screen by collecting its view model's UI state and switching between
 * loading, zero-data and ready views. The view model comes from a saved-state factory seeded with
 * the fragment arguments, so the ids or tournament object set in newInstance become its
 * SavedStateHandle defaults. In the ready state the fragment either binds a stage pager to the
 * tabs when showPlayoff is set, or places a group-stage child fragment in the container. Each
 * newInstance overload assigns the arguments bundle before setting the delegated showPlayoff and
 * fromSidebar properties.
 */
package ru.pelrorex.modules.match.ui.fragments.tournament

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import android.widget.LinearLayout
import android.view.View
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.tournament.TournamentWithSeasons
import ru.pelrorex.modules.match.databinding.FragmentTournamentTableBinding
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.legacy.ui.adapters.tournament.TournamentStagesPagerAdapter
import ru.pelrorex.modules.match.ui.viewmodels.tournament.TournamentTableViewModel
import ru.pelrorex.modules.match.ui.viewmodels.tournament.TournamentTableViewModel.UiState
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils

class TournamentTableFragment : BaseFragment(R.layout.fragment_tournament_table) {
    /**
     * The lazy view model factory reads this field, so injection must happen before viewModel is
     * first accessed.
     */
    @Inject
    internal lateinit var viewModelFactory: TournamentTableViewModel.Factory

    private val binding by viewBinding(FragmentTournamentTableBinding::bind)

    // The fragment arguments become the view model's saved state defaults
    private val viewModel by viewModels<TournamentTableViewModel> { object : AbstractSavedStateViewModelFactory(this@TournamentTableFragment, arguments ?: bundleOf()) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            return viewModelFactory.create(handle) as T
        }
    }}

    private var showPlayoff: Boolean by argument()
    private var fromSidebar: Boolean by argument()

    /**
     * Collection is tied to the view lifecycle, so it stops when the view is destroyed, and every
     * emitted state is rendered again in full.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.stateFlow
            .onEach { renderState(it) }
            .launchIn(viewLifecycleScope)
    }

    /**
     * Adds separators between tabs by treating the TabLayout's first child as its LinearLayout
     * strip; the divider is a 1x1 drawable and the paddings are raw pixel values.
     */
    private fun addDividerToTabs() {
        val mainTabs = binding.tabs
        val mainTabsLinearLayout = mainTabs.getChildAt(0) as LinearLayout
        mainTabsLinearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val divider = GradientDrawable()
        val dividerColor = ResourcesCompat.getColor(resources, R.color.tabs_divider_grey, requireActivity().theme)
        divider.setColor(dividerColor)
        divider.setSize(1, 1)
        mainTabsLinearLayout.dividerPadding = 10
        mainTabsLinearLayout.setPadding(0, 10, 0, 10)
        mainTabsLinearLayout.dividerDrawable = divider
    }

    /**
     * Any error shows the same zero-data view; the error's contents are not used.
     */
    private fun renderState(state: UiState) {
        when (state) {
            UiState.Loading -> renderLoading()
            is UiState.Error -> renderZeroData()
            is UiState.Ready -> renderReadyState(state)
        }
    }

    private fun renderReadyState(state: UiState.Ready) = with(binding) {
        // Runs on every ready state, so the divider drawable is rebuilt and replaced each time.
        addDividerToTabs()

        if (showPlayoff) {
            pager.isVisible = true
            pager.adapter = TournamentStagesPagerAdapter(childFragmentManager, activity, state.tournament, fromSidebar).apply {
                notifyDataSetChanged()
            }
            // Tabs are linked after the adapter is set, so they are built from the adapter's
            // pages.
            tabs.setupWithViewPager(pager)
            progress.isVisible = false
        } else {
            pager.isVisible = false
            // replace rather than add, so a repeated ready state swaps out the previous
            // group-stage fragment instead of stacking another.
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, TournamentGroupStageFragment.newInstance(state.tournament, fromSidebar), "tag")
                .commit()
            // Only this branch hides zeroData; the playoff branch leaves its visibility unchanged.
            zeroData.isVisible = false
            progress.isVisible = false
        }
    }

    private fun renderZeroData() = with(binding) {
        ViewUtils.hideShow(progress, zeroData)
    }

    private fun renderLoading() = with(binding) {
        ViewUtils.showHide(progress, zeroData)
    }

    override fun inject(injector: Injector) = injector.component<MatchComponent>().inject(this)
    override fun getTitleRes() = R.string.sidebar_team_table
    override fun isContentScreen() = true

    companion object {
        /**
         * Lets Java callers invoke this as a static method on the class.
         */
        @JvmStatic
        fun newInstance(id: Long, tagId: Long, fromSidebar: Boolean): TournamentTableFragment = TournamentTableFragment().apply {
            arguments = bundleOf(
                "EXTRA_TOURNAMENT_ID" to id,
                "EXTRA_TOURNAMENT_TAG_ID" to tagId
            )
            this.showPlayoff = false
            this.fromSidebar = fromSidebar
        }

        fun newInstance(tournament: TournamentWithSeasons, updatedAt: Boolean, fromSidebar: Boolean = updatedAt): TournamentTableFragment = TournamentTableFragment().apply {
            arguments = bundleOf(
                "EXTRA_TOURNAMENT" to tournament,
            )
            // Null content counts as false, so the playoff pager appears only when isShowPlayoff
            // is explicitly true.
            this.showPlayoff = tournament.info.content?.isShowPlayoff == true
            // fromSidebar falls back to updatedAt when the caller does not pass it explicitly.
            this.fromSidebar = fromSidebar
        }
    }

}
