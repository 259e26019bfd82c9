/*
 * Shows one blog as tabbed pages in a ViewPager2 linked to a TabLayout, with a large title inside
 * the activity toolbar, a new-post button in the activity app bar, and subscribe or unsubscribe
 * menu items. Every visible change comes from BlogViewModel.stateFlow through render and
 * renderMenu. The pager is built only after the state carries a non-empty blog name, and appLink
 * and screen tracking read pagerAdapter, so they depend on that step having run. Screen tracking
 * fires on resume, on each page selection and once when a missing blog id arrives, but only while
 * both id and name are known.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.databinding.FragmentPager2WithTabsAndZeroDataBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.PostEditorNavigator
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.BlogTabId
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ViewBlogTitleBinding
import ru.pelrorex.modules.feed.di.components.FeedComponent
import ru.pelrorex.modules.feed.ui.adapter.pager.BlogPagerAdapter
import ru.pelrorex.modules.feed.ui.viewmodels.BlogViewModel
import ru.pelrorex.modules.postseditor.analytics.PostEditorEvents
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class BlogFragment : BaseFragment(R.layout.fragment_pager2_with_tabs_and_zero_data) {

    companion object {
        /**
         * blogId defaults to 0, which onViewCreated treats as unknown and then waits for the view
         * model to supply a positive id.
         */
        fun newInstance(blogName: String, blogId: Long = 0L, initialTab: BlogTabId = BlogTabId.FEED): BlogFragment {
            return BlogFragment().apply {
                arguments = bundleOf(
                    "EXTRA_BLOG_ID" to blogId,
                    "EXTRA_BLOG_NAME" to blogName
                )
                this.initialTab = initialTab
            }
        }
    }

    private val binding by viewBinding(FragmentPager2WithTabsAndZeroDataBinding::bind)

    @Inject lateinit var viewModelFactory: BlogViewModel.Factory
    internal val viewModel by savedStateViewModels { viewModelFactory.create(it) }

    @Inject lateinit var postEditorNavigator: PostEditorNavigator

    /**
     * Read only when there is no saved state, so a restored pager keeps its own page.
     */
    private var initialTab: BlogTabId by argument()

    private lateinit var pagerAdapter: BlogPagerAdapter

    /**
     * These views belong to the activity, not this layout, and the menu items exist only after
     * onCreateOptionsMenu, so render reaches them through safe calls.
     */
    private var titleBinding: ViewBlogTitleBinding? = null
    private var newPostButton: View? = null
    private var subscribeItem: MenuItem? = null
    private var unsubscribeItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDisplayTitle(false)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both must run before the click listener below, which dereferences newPostButton with !!.
        initToolbar()
        initNewPostButton()

        initPager(savedInstanceState)

        newPostButton!!.setOnClickListener {
            analytics.track(PostEditorEvents.ClickNewPost(), appLink)
            // Request code 1000 is the one onActivityResult checks.
            postEditorNavigator.openNewPostForResult(this, 1000, viewModel.blogName, true, false)
        }

        binding.zeroData.setMessage(R.string.blog_error_loading)
        binding.zeroData.setAction(R.string.action_retry)
        binding.zeroData.setCallback {
            viewModel.reload()
        }

        // Collection stops when the view drops below STARTED and resumes on restart, re-rendering
        // the latest state.
        viewLifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect { render(it) }
            }
        }

        // Blog opened without an id: update the pager once the id is known
        if (viewModel.blogId <= 0) {
            // Runs at most once per view: take(1) stops after the first positive id, and
            // viewLifecycleScope cancels it when the view is destroyed.
            viewModel.stateFlow
                .map { it.blogId }
                .filter { it > 0 }
                .take(1)
                .onEach {
                    // The adapter was created with the non-positive id, so the real id is written
                    // into it here.
                    pagerAdapter.blogId = it
                    trackCurrentPage()
                }
                .launchIn(viewLifecycleScope)
        }

        redrawTabs(binding.data.tabs, resources.configuration.orientation)
    }

    private fun initPager(savedInstanceState: Bundle?) {
        // The adapter needs the blog name, so the pager is built from the first state with a
        // non-empty name, and take(1) ensures it is built only once per view.
        viewModel.stateFlow
            .map { it.blogName }
            .filter { it.isNotEmpty() }
            .take(1)
            .onEach {
                binding.data.apply {
                    pagerAdapter = BlogPagerAdapter(this@BlogFragment, viewModel.blogId, viewModel.blogName)
                    pager.adapter = pagerAdapter
                    TabLayoutMediator(tabs, pager) { tab, position ->
                        tab.text = pagerAdapter.getPageTitle(position)
                    }.attach()

                    if (savedInstanceState == null) {
                        // post defers the selection until after the adapter and mediator are
                        // attached, and getTabPosition maps the requested tab to its page index.
                        pager.post { pager.currentItem = pagerAdapter.getTabPosition(initialTab) }
                    }

                    pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        // Fires on every selection, so each page change is tracked with that
                        // page's link.
                        override fun onPageSelected(position: Int) {
                            trackCurrentPage()
                        }
                    })
                }
            }
            .launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        trackCurrentPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The views themselves stay in the activity; only the references are dropped, and the init
        // methods find and reuse them for the next view.
        titleBinding = null
        newPostButton = null
    }

    override fun inject(injector: Injector) {
        (injector.component() as FeedComponent).inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_blog, menu)
        subscribeItem = menu.findItem(R.id.menu_subscribe)
        unsubscribeItem = menu.findItem(R.id.menu_unsubscribe)
        // The menu may be created after the last render, so it is synced to the current value
        // right away.
        renderMenu(viewModel.stateFlow.value)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_subscribe -> viewModel.subscribe(appLink)
            R.id.menu_unsubscribe -> viewModel.unsubscribe(appLink)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both codes must be 1000; refreshing the whole adapter reloads the pages after a new
        // post.
        if (requestCode == 1000 && resultCode == 1000)
            binding.data.pager.adapter!!.notifyDataSetChanged()
    }

    internal fun render(state: BlogViewModel.UiState) {
        titleBinding?.bigToolbarTitle?.text = state.blogData?.title
        titleBinding?.bigToolbarSubtitle?.text = state.blogData?.subtitle
        // A null blogData or a null canPublish hides the button.
        newPostButton?.visibility = if (state.blogData?.canPublish == true) View.VISIBLE else View.GONE
        binding.progress.visibility = if (state.loading) View.VISIBLE else View.GONE
        // With loading true only the progress shows; once loading ends, zeroData shows when an
        // error is set and the data pager shows when none is.
        binding.zeroData.visibility = if (!state.loading && state.error != null) View.VISIBLE else View.GONE
        binding.data.root.visibility = if (!state.loading && state.error == null) View.VISIBLE else View.GONE
        renderMenu(state)
    }

    private fun renderMenu(state: BlogViewModel.UiState) {
        // When subscribeAvailable holds, exactly one of the two items is visible, chosen by
        // subscribed; otherwise both are hidden.
        subscribeItem?.isVisible = state.subscribeAvailable && !state.subscribed
        unsubscribeItem?.isVisible = state.subscribeAvailable && state.subscribed
    }

    internal fun trackCurrentPage() {
        // Tracking waits until both id and name are known, because appLink needs the pager that
        // only exists after the name arrives.
        if (viewModel.blogId > 0 && viewModel.blogName.isNotEmpty())
            analytics.trackScreen(appLink)
    }

    private fun initToolbar() {
        // Without a toolbar activity no title view is set up and titleBinding stays null.
        val toolbar = toolbarActivity?.toolbar ?: return
        val lp = toolbar.layoutParams!!
        lp.height = resources.getDimensionPixelOffset(R.dimen.blog_toolbar_height)
        toolbar.layoutParams = lp

        // The custom_view id marks a title view left in the shared toolbar by an earlier view, so
        // it is rebound instead of a second one being added.
        val customId = R.id.custom_view
        val customView = toolbar.findViewById<View>(customId)
        if (customView == null) {
            titleBinding = ViewBlogTitleBinding.inflate(LayoutInflater.from(context), toolbar, false)
            titleBinding!!.root.id = customId
            toolbar.addView(titleBinding!!.root)
        } else
            titleBinding = ViewBlogTitleBinding.bind(customView)
    }

    private fun initNewPostButton() {
        // The activity layout must contain an appbar, or this throws; an existing new_post_button
        // is reused instead of being inflated again.
        val appbar = activity?.findViewById<AppBarLayout>(R.id.appbar)!!
        newPostButton = appbar.findViewById(R.id.new_post_button)
        if (newPostButton == null) {
            val button = LayoutInflater.from(context).inflate(R.layout.view_blog_new_post, appbar, false)
            appbar.addView(button)
            newPostButton = button
        }
    }

    /**
     * The link follows the currently selected page and needs pagerAdapter to be initialized.
     */
    private val appLink: AppLink
        get() = pagerAdapter.getAppLink(binding.data.pager.currentItem)

}
