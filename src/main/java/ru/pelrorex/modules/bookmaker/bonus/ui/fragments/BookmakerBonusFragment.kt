/*
 * Shows a list of bookmaker bonuses. The fragment gets its ViewModel factory and image loader
 * through inject(). In onViewCreated it builds the adapter and collects the ViewModel's state flow
 * while the view is alive. Each state toggles the progress and list visibility and passes items to
 * the adapter. Adapter callbacks first track an analytics event tied to the bonuses app link, then
 * open a bottom sheet, the browser or an in-app blog post, or ask the ViewModel to reload.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.bookmaker.bonus.analytics.BookmakerBonusEvents
import ru.pelrorex.modules.bookmaker.bonus.applinks.BookmakerBonusApplinks
import ru.pelrorex.modules.bookmaker.bonus.di.components.BookmakerBonusComponent
import ru.pelrorex.modules.bookmaker.bonus.ui.adapters.BookmakerBonusAdapter
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerBonusItem
import ru.pelrorex.modules.bookmaker.bonus.ui.viewmodels.BookmakerBonusViewModel
import ru.pelrorex.modules.bookmaker.bonus.ui.viewmodels.BookmakerBonusViewModel.UiState
import ru.pelrorex.modules.bookmaker_bonus.R
import ru.pelrorex.modules.bookmaker_bonus.databinding.FragmentBookmakerBonusBinding
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.FeedContentApplinks
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.utils.AndroidUtils
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class BookmakerBonusFragment : BaseFragment(R.layout.fragment_bookmaker_bonus) {
    /**
     * The viewModel delegate's factory lambda reads this lateinit field, so viewModel must not be
     * touched before inject() has filled it.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var imageLoader: ImageLoader

    private val viewModel: BookmakerBonusViewModel by viewModels { viewModelFactory }

    private val binding: FragmentBookmakerBonusBinding by viewBinding(FragmentBookmakerBonusBinding::bind)

    /**
     * Passed with every analytics event and with screen tracking, so all events from this screen
     * share one app link.
     */
    private val appLink = BookmakerBonusApplinks.bonuses

    /**
     * Null until onViewCreated, and renderState uses a safe call, so any state rendered before
     * then does not reach the list.
     */
    private var adapter: BookmakerBonusAdapter? = null

    private val adapterCallback = object : BookmakerBonusAdapter.Callback {
        // Returns a lambda rather than acting directly; the adapter invokes it later to trigger a
        // reload.
        override fun onZeroDataActionClick(): () -> Unit = { zeroDataAction() }

        // Tapping a link inside an item opens it as an in-app blog post; a URL with no path
        // segments or a non-numeric last segment yields id 0.
        override fun onUrlTap(): (Item, String) -> Unit = { _, it ->
            analytics.track(BookmakerBonusEvents.ClickRbp(), appLink)
            // The last path segment of the URL is taken as the blog post id
            appLinkHandler.handleAppLink(FeedContentApplinks.FeedContent(DocType.BLOG_POST, Uri.parse(it).lastPathSegment?.toLongOrNull() ?: 0))
        }

        override fun openBottomSheetDialog(item: BookmakerBonusItem) {
            analytics.track(BookmakerBonusEvents.ClickBonusInfo(item), appLink)
            // The string is the tag under which the dialog is added to the parent fragment
            // manager.
            BookmakerBottomSheetDialog.newInstance(item).show(parentFragmentManager, "BookmakerBottomSheetDialog")
        }

        override fun openBookmakerUrl(item: BookmakerBonusItem) {
            analytics.track(BookmakerBonusEvents.ClickBonus(item), appLink)
            AndroidUtils.openUrlInBrowser(context, item.url)
        }

        // Opens the same item URL as openBookmakerUrl but records a different analytics event.
        override fun onButtonClick(item: BookmakerBonusItem) {
            analytics.track(BookmakerBonusEvents.ClickGetBonus(item), appLink)
            AndroidUtils.openUrlInBrowser(context, item.url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as ToolbarActivity).supportActionBar?.show()
        // The action bar is shown first so the title set here is visible.
        setTitle(R.string.sidebar_bookmaker_bonuses)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            this@BookmakerBonusFragment.adapter = BookmakerBonusAdapter(imageLoader, adapterCallback)

            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = this@BookmakerBonusFragment.adapter
            // With no animator, each setItems swap appears at once without item change animations.
            list.itemAnimator = null

            // The collection runs in the view lifecycle scope, so it stops when the view is
            // destroyed and restarts with a new view.
            viewModel.stateFlow.onEach(::renderState).launchIn(viewLifecycleScope)
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(appLink)
    }

    /**
     * For example, Loading shows only the progress. Ready or ZeroData shows only the list and
     * hands it their items. Any other state hides both and leaves the adapter's items as they
     * were.
     */
    private fun renderState(state: UiState): Unit = with(binding) {
        progress.isVisible = state is UiState.Loading
        list.isVisible = state is UiState.ZeroData || state is UiState.Ready

        when (state) {
            is UiState.Ready -> adapter?.setItems(state.items)
            is UiState.ZeroData -> adapter?.setItems(state.items)
            else -> Unit
        }
    }

    override fun inject(injector: Injector) {
        injector.component<BookmakerBonusComponent>().inject(this)
    }

    override fun isContentScreen(): Boolean = true

    /**
     * Reached from the zero-data action in the adapter.
     */
    private fun zeroDataAction() = viewModel.reload()

    companion object {
        fun newInstance(): BookmakerBonusFragment = BookmakerBonusFragment()
    }
}
