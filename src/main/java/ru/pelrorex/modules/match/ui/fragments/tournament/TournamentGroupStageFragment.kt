/*
 * Shows a tournament's group-stage table, with a season spinner and a type spinner tied to
 * selectors held by the view model. The view model's stateFlow is collected while the view is at
 * least STARTED, and each Loading, Error or SeasonReady state swaps the progress view, the list
 * contents and the thin loading line. The season selection goes into the saved instance state, and
 * both selectors are restored in onCreate before the view is built. The screen is reported to
 * analytics on every resume through appLink.
 */
package ru.pelrorex.modules.match.ui.fragments.tournament

import android.os.Bundle
import android.view.View
import android.widget.Spinner
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.ZeroDataItem
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.tournament.TournamentWithSeasons
import ru.pelrorex.modules.match.databinding.FragmentTournamentGroupStageBinding
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.match.ui.adapters.tournament.TournamentTableAdapter
import ru.pelrorex.modules.match.ui.viewmodels.tournament.TournamentGroupStageViewModel
import ru.pelrorex.modules.utils.extensions.savedStateViewModels
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils

class TournamentGroupStageFragment : BaseFragment(R.layout.fragment_tournament_group_stage) {

    @Inject internal lateinit var imageLoader: ImageLoader
    @Inject internal lateinit var viewModelFactory: TournamentGroupStageViewModel.Factory

    private val binding by viewBinding<FragmentTournamentGroupStageBinding>()
    /**
     * Created on first access, which is in onCreate after super.onCreate, so the injected factory
     * must already be set by then.
     */
    private val viewModel: TournamentGroupStageViewModel by savedStateViewModels { viewModelFactory.create(it) }

    private lateinit var seasonsSpinner: Spinner
    private lateinit var seasonsSpinnerGroup: View
    private lateinit var typeSpinner: Spinner
    private lateinit var typeSpinnerGroup: View

    /**
     * Each callback returns a lambda rather than acting directly: a table row click opens the team
     * details screen for that team id, and the zero-data action asks the view model to retry.
     */
    private val adapterCallback = object : TournamentTableAdapter.Callback {
        override fun onTableItemClick() = { teamId: Long ->
            TagDetailsActivity.createTeamIntent(requireContext(), teamId).let { intent ->
                requireContext().startActivity(intent)
            }
            Unit
        }

        override fun onZeroDataActionClick() = { viewModel.retry() }
    }

    /**
     * Kept in the fragment arguments with a default of false, so it is only used to build appLink.
     */
    private var fromSidebar: Boolean by argument(defaultValue = false)

    private val seasonSelector: Selector get() = viewModel.seasonSelector
    private val typeSelector: Selector get() = viewModel.typeSelector

    /**
     * Valid only after initViews has installed the adapter; reading it earlier fails the cast on a
     * null adapter.
     */
    private val adapter: TournamentTableAdapter get() = binding.list.adapter as TournamentTableAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The season selector is only restored when there are seasons, matching initViews, which
        // binds it only in that case.
        if (viewModel.seasons.isNotEmpty()) {
            seasonSelector.restoreState(savedInstanceState)
        }

        typeSelector.restoreState(savedInstanceState)
    }

    private fun initViews(view: View) {
        seasonsSpinner = binding.spinners.spinner0
        seasonsSpinnerGroup = binding.spinners.spinner0Group
        typeSpinner = binding.spinners.spinner1
        typeSpinnerGroup = binding.spinners.spinner1Group

        // With no seasons, the group is made INVISIBLE rather than GONE, so it keeps its place in
        // the layout.
        if (viewModel.seasons.isEmpty()) {
            seasonsSpinnerGroup.visibility = View.INVISIBLE
        } else {
            seasonSelector.bind(seasonsSpinner)
        }

        // Football has no type choice, so its spinner stays hidden; other sports bind the type
        // selector.
        when (viewModel.tournamentInfo.sportId) {
            Categories.FOOTBALL.id -> typeSpinnerGroup.visibility = View.INVISIBLE
            else -> typeSelector.bind(typeSpinner)
        }

        with (binding.list) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = TournamentTableAdapter(viewModel.tournamentInfo.sportId, adapterCallback)
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            // No animator, so a replaced list of items appears at once without change animations.
            itemAnimator = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)

        viewLifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns,
            // so renderState never touches a stopped view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow
                    .onEach(::renderState)
                    .launchIn(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(appLink)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        seasonSelector.saveState(outState)
    }

    private fun renderState(state: TournamentGroupStageViewModel.UiState) {
        when (state) {
            is TournamentGroupStageViewModel.UiState.SeasonReady -> {
                renderSeasonReadyState(state.items)
                // The loading line shows only for a SeasonReady state whose changeSeason flag is
                // true; for example, a season switch can keep the old table visible while the line
                // is shown, and Loading and Error always hide the line.
                toggleLoadingLine(state.changeSeason)
            }

            TournamentGroupStageViewModel.UiState.Loading -> {
                renderLoadingState()
                toggleLoadingLine(false)
            }

            TournamentGroupStageViewModel.UiState.Error -> {
                renderErrorState()
                toggleLoadingLine(false)
            }
        }
    }

    private fun renderErrorState() {
        // Error hides the type spinner for every sport; renderSeasonReadyState shows it again, but
        // only for sports other than football.
        typeSpinnerGroup.visibility = View.INVISIBLE
        ViewUtils.hideShow(binding.progress, binding.list)
        // The error appears as a single zero-data row in the same adapter, so the list stays
        // visible instead of the progress view.
        adapter.setItems(listOf(
            ZeroDataItem(R.drawable.ic_error, R.string.action_retry, R.string.error_no_data_for_this_request)
        ))
    }

    private fun toggleLoadingLine(changeSeason: Boolean) {
        when {
            changeSeason -> binding.loadingLine.visibility = View.VISIBLE
            else -> binding.loadingLine.visibility = View.INVISIBLE
        }
    }

    private fun renderSeasonReadyState(items: List<Item>) {
        if (viewModel.tournamentInfo.sportId != Categories.FOOTBALL.id) {
            typeSpinnerGroup.visibility = View.VISIBLE
        }
        ViewUtils.hideShow(binding.progress, binding.list)
        adapter.setItems(items)
    }

    private fun renderLoadingState() {
        // Uses the reverse of the hideShow call in the other render methods, putting the progress
        // view in front of the list.
        ViewUtils.showHide(binding.progress, binding.list)
    }

    /**
     * Built again on each read from the tournament tag id, the table tab and fromSidebar; onResume
     * sends it to analytics.
     */
    val appLink: AppLink
        get() = TagApplinks.Tag(TagApplinks.Type.TOURNAMENT, viewModel.tournamentInfo.tagId, TagTabId.TABLE, fromSidebar)

    override fun inject(injector: Injector) {
        injector.component<MatchComponent>().inject(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(tournament: TournamentWithSeasons, fromSidebar: Boolean) =
            TournamentGroupStageFragment().apply {
                // bundleOf accepts the tournament only if it is Parcelable or Serializable;
                // otherwise it throws IllegalArgumentException.
                arguments = bundleOf("EXTRA_TOURNAMENT" to tournament)
                this.fromSidebar = fromSidebar
            }
    }

}
