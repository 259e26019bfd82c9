/*
 * Shows a team's line-up as a vertical list and switches between a progress view, a zero-data view
 * and the list according to the state the view model emits. The companion factory puts the
 * category, team and team tag ids into the fragment arguments and sets the sidebar and standalone
 * flags. Once the view exists, the state flow is collected while the view is at least started, and
 * each state goes through render. Tapping a player or trainer row opens the matching details
 * screen. Glide targets that the adapter reports are collected and released together when the view
 * is destroyed.
 */
package ru.pelrorex.modules.match.ui.fragments.team

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.target.Target
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.databinding.FragmentListNoRefreshBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.match.ui.adapters.team.TeamLineUpAdapter
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpPlayerItem
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpTrainerItem
import ru.pelrorex.modules.match.ui.viewmodels.team.TeamLineUpViewModel
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils

class TeamLineUpFragment :
    BaseFragment(R.layout.fragment_list_no_refresh) {

    companion object {

        /**
         * With JvmOverloads, Java callers get overloads that leave out the trailing defaulted
         * parameters; isStandalone defaults to the value of fromSidebar, and categoryId defaults
         * to the id of Categories.ALL.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            teamId: Long,
            teamTagId: Long,
            categoryId: Long = Categories.ALL.id,
            fromSidebar: Boolean,
            isStandalone: Boolean = fromSidebar,
        ): TeamLineUpFragment {
            return TeamLineUpFragment().apply {
                arguments = bundleOf(
                    "EXTRA_CATEGORY_ID" to categoryId,
                    "EXTRA_TEAM_ID" to teamId,
                    "EXTRA_TEAM_TAG_ID" to teamTagId,
                )
                // The flags are set through the argument delegates only after the arguments bundle
                // has been assigned.
                this.fromSidebar = fromSidebar
                this.isStandalone = isStandalone
            }
        }
    }

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @Inject
    internal lateinit var viewModelFactory: TeamLineUpViewModel.Factory

    private val binding by viewBinding(FragmentListNoRefreshBinding::bind)
    /**
     * The view model factory builds the instance, and the fragment later reads categoryId and
     * teamTagId from the view model rather than from its own arguments.
     */
    private val teamLineUpViewModel: TeamLineUpViewModel by savedStateViewModels { viewModelFactory.create(it) }

    /**
     * Holds every Glide target started by the adapter so they can all be cleared together when the
     * view is destroyed; it is emptied after they are cleared, so it does not grow across view
     * recreations.
     */
    private val glideTargets = mutableListOf<Target<Drawable>>()
    /**
     * The cast is valid only while the view exists, between the adapter assignment in
     * onViewCreated and onDestroyView, because it goes through the view binding.
     */
    private val adapter get() = binding.list.adapter as TeamLineUpAdapter

    private var fromSidebar: Boolean by argument()
    private var isStandalone: Boolean by argument()

    /**
     * The adapter calls this for each image load it starts, so onDestroyView can clear every
     * pending load at once.
     */
    private fun onLoadImage(target: Target<Drawable>) {
        glideTargets.add(target)
    }

    /**
     * Player rows open the player details screen and trainer rows open the simple tag screen, both
     * keyed by the row's tagId; any other item type produces no intent and the click does nothing.
     */
    private fun onItemClick(item: Item) {
        val intent = when (item) {
            is TeamLineUpPlayerItem -> {
                TagDetailsActivity.createPlayerIntent(
                    context = requireActivity(),
                    playerId = item.tagId
                )
            }

            is TeamLineUpTrainerItem -> {
                TagDetailsActivity.createSimpleTagIntent(
                    context = requireActivity(),
                    id = item.tagId
                )
            }

            else -> null
        }
        intent?.let { requireActivity().startActivity(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            // The progress indicator is styled by the category id held in the view model.
            progress.setStyle(teamLineUpViewModel.categoryId)

            list.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext())
                addItemDecoration(
                    DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                )
                adapter = TeamLineUpAdapter(
                    imageLoader = imageLoader,
                    onLoadImage = ::onLoadImage,
                    onPlayerClick = ::onItemClick,
                    onTrainerClick = ::onItemClick
                )
            }

            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // starts a fresh one when it returns, so no render reaches a stopped view.
            viewLifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    teamLineUpViewModel.stateFlow
                        .onEach(::render)
                        .launchIn(this)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking happens on every resume, but only when the fragment is standalone.
        if (isStandalone) analytics.trackScreen(getAppLink())
    }

    override fun getTitleRes() = R.string.sidebar_team_lineup

    /**
     * The link identifies the lineup tab of a team tag and carries the fromSidebar flag, so the
     * same screen can be reported differently depending on how it was opened.
     */
    fun getAppLink(): AppLink {
        return TagApplinks.Tag(
            type = TagApplinks.Type.TEAM,
            tagId = teamLineUpViewModel.teamTagId,
            id = TagTabId.LINEUP,
            fromSidebar = fromSidebar,
        )
    }

    override fun onDestroyView() {
        // The targets are cleared before super.onDestroyView, while the views they load into still
        // exist, and the list is then emptied so the next view does not clear them again.
        imageLoader.clear(glideTargets)
        glideTargets.clear()
        super.onDestroyView()
    }

    private fun render(state: TeamLineUpViewModel.UiState) {
        // Error and Empty share renderError, and bindZeroData tells the two apart.
        when (state) {
            is TeamLineUpViewModel.UiState.Loading -> {
                renderLoading()
            }
            is TeamLineUpViewModel.UiState.Showing -> {
                renderShowing(items = state.items)
            }
            is TeamLineUpViewModel.UiState.Error -> {
                renderError(state)
            }
            is TeamLineUpViewModel.UiState.Empty -> {
                renderError(state)
            }
        }
    }

    private fun renderLoading() = with(binding) {
        // Each render passes the view for its own state first, followed by the two views of the
        // other states.
        ViewUtils.showHide(progress, zeroData, list)
    }

    private fun renderError(state: TeamLineUpViewModel.UiState) = with(binding) {
        bindZeroData(state)
        ViewUtils.showHide(zeroData, progress, list)
    }

    private fun bindZeroData(state: TeamLineUpViewModel.UiState) = with(binding) {
        when (state) {
            is TeamLineUpViewModel.UiState.Error -> {
                zeroData.apply {
                    setImage(state.iconRes)
                    setMessage(state.message)
                    // Only the Error state gets a retry action, which calls retry on the view
                    // model; the Empty state sets only an image and a message.
                    setAction(R.string.action_retry)
                    setCallback {
                        teamLineUpViewModel.retry()
                    }
                }
            }
            is TeamLineUpViewModel.UiState.Empty -> {
                zeroData.apply {
                    setImage(state.iconRes)
                    setMessage(state.message)
                }
            }
            else -> Unit
        }
    }

    private fun renderShowing(items: List<Item>) = with(binding) {
        // The list is made visible before the adapter receives the new items.
        ViewUtils.showHide(list, zeroData, progress)
        adapter.setItems(items)
    }

    override fun inject(injector: Injector) {
        (injector.component() as MatchComponent).inject(this)
    }
}
