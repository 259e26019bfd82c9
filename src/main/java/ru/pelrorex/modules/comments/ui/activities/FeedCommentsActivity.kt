/*
 * Shows a feed item's comments in a pager of three pages (NEW or OLD, TOP, ACTUAL) above a comment
 * input fragment declared in the layout. Callers launch it through start or createIntent, whose
 * extras carry the params, an optional edit, reply or add-new request and an optional initial
 * order. onCreate applies the request and the order only on a fresh launch, not on recreation. The
 * selected tab and the newest-first flag live in preferences, and reselecting the first tab flips
 * its order in the fragment, its custom tab view and the stored flag.
 */
package ru.pelrorex.modules.comments.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.analytics.CommentsEvents
import ru.pelrorex.modules.comments.databinding.ActivityCommentsBinding
import ru.pelrorex.modules.comments.di.components.CommentsComponent
import ru.pelrorex.modules.comments.model.CommentsMode
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.comments.ui.adapters.CommentsPagesAdapter
import ru.pelrorex.modules.comments.ui.fragments.CommentInputFragment
import ru.pelrorex.modules.comments.ui.fragments.CommentsFragment
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.comments.ui.util.BlacklistProposalHelper
import ru.pelrorex.modules.comments.ui.views.CommentTab
import ru.pelrorex.modules.comments.viewmodel.CommentsSharedViewModel
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.util.savedStateViewModels
import ru.pelrorex.modules.core.util.CommentsOrder
import ru.pelrorex.modules.core.util.OnTabSelectedListenerAdapter

class FeedCommentsActivity : ToolbarActivity(R.layout.activity_comments) {

    private val binding by viewBinding<ActivityCommentsBinding>()
    private val commentsParams by lazy {
        // Throws on first access if the intent lacks EXTRA_PARAMS, so the activity must be
        // launched with an intent built by createIntent.
        intent.getParcelableExtra<FeedCommentsParams>(EXTRA_PARAMS)!!
    }
    private val commentsSharedViewModel: CommentsSharedViewModel by savedStateViewModels {
        commentsSharedViewModelFactory.create(commentsParams)
    }
    private lateinit var inputFragment: CommentInputFragment
    /**
     * Defaults to 1, the TOP page, when nothing is stored yet.
     */
    private var selectedTab: Int
        get() = preferences.adapter.get(PREFS_KEY_COMMENTS_TAB, 1)
        set(value) = preferences.adapter.put(PREFS_KEY_COMMENTS_TAB, value)

    /**
     * Defaults to true, so the first page starts newest first.
     */
    private var newFirst: Boolean
        get() = preferences.adapter.get(PREFS_KEY_COMMENTS_NEW_FIRST, true)
        set(value) = preferences.adapter.put(PREFS_KEY_COMMENTS_NEW_FIRST, value)

    @Inject
    lateinit var settingsNavigator: SettingsNavigator

    @Inject
    lateinit var commentsSharedViewModelFactory: CommentsSharedViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        restrictElevation()

        // The cast fails if the layout does not hold a CommentInputFragment under this id.
        inputFragment = supportFragmentManager.findFragmentById(R.id.comment_input_fragment) as CommentInputFragment

        val initialOrder = intent.getSerializableExtra(EXTRA_INITIAL_ORDER) as CommentsOrder?
        intent.getParcelableExtra<CommentExtra>(EXTRA_COMMENT)?.also { commentExtra ->
            if (savedInstanceState == null) {
                // Runs only when savedInstanceState is null, so recreation does not reopen an edit
                // or reply. AddNew only leads to startInput below.
                when (commentExtra) {
                    CommentExtra.AddNew -> Unit
                    is CommentExtra.Edit -> inputFragment.editComment(commentExtra.comment)
                    is CommentExtra.Reply -> inputFragment.replyComment(commentExtra.comment)
                }
                inputFragment.startInput()
            }
        }

        // Only NEW or OLD overrides the stored flag. TOP or ACTUAL leaves it as it was.
        if (savedInstanceState == null && (initialOrder == CommentsOrder.NEW || initialOrder == CommentsOrder.OLD)) {
            newFirst = initialOrder == CommentsOrder.NEW
        }

        // Page positions are fixed: 0 takes its order from newFirst, 1 is TOP and 2 is ACTUAL.
        val commentsModes = listOf(
                CommentsMode.Default(if (newFirst) CommentsOrder.NEW else CommentsOrder.OLD),
                CommentsMode.Default(CommentsOrder.TOP),
                CommentsMode.Default(CommentsOrder.ACTUAL)
        )
        val adapter = CommentsPagesAdapter(this, commentsModes) { commentsMode ->
            CommentsFragment.newInstance(commentsParams, commentsMode)
        }
        binding.pager.adapter = adapter

        TabLayoutMediator(binding.tabs, binding.pager) { tab, position -> tab.text = adapter.getPageTitle(position) }.attach()
        binding.tabs.addOnTabSelectedListener(object : OnTabSelectedListenerAdapter() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab = tab.position
            }

            // Reselecting the first tab toggles between newest-first and oldest-first
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.position != 0) return
                // Matches on the "extra_tab_position" argument. The !! throws if no attached
                // CommentsFragment has position 0.
                val fragment = findFragmentByPosition(0)!!
                val mode = (fragment.mode as? CommentsMode.Default)?: return
                // Any order other than NEW or OLD is left unchanged.
                when (mode.order) {
                    CommentsOrder.NEW -> {
                        (tab.customView as CommentTab).ascending = true
                        fragment.mode = mode.copy(order = CommentsOrder.OLD)
                        newFirst = false
                    }
                    CommentsOrder.OLD -> {
                        (tab.customView as CommentTab).ascending = false
                        fragment.mode = mode.copy(order = CommentsOrder.NEW)
                        newFirst = true
                    }
                    else -> Unit
                }
            }
        })

        // With three pages, a limit of 2 keeps every page within reach of the selected one, so all
        // three fragments can stay attached.
        binding.pager.offscreenPageLimit = 2

        // For example, initialOrder OLD sets newFirst to false above, so page 0 is OLD and the
        // index is 0. TOP gives 1. An order absent from the list gives -1, which max clamps to 0.
        // Otherwise the stored tab is reused.
        val position: Int = if (savedInstanceState == null && initialOrder != null) {
            commentsModes.indexOfFirst { it.order == initialOrder }
        } else {
            selectedTab
        }
        binding.pager.setCurrentItem(max(position, 0), false)

        // Only the bottom padding follows the input's height, so the last comments stay visible
        // above the input while the other paddings are kept.
        inputFragment.inputSize.onEach { size ->
            val pl = binding.pager.paddingLeft
            val pt = binding.pager.paddingTop
            val pr = binding.pager.paddingRight
            binding.pager.setPadding(pl, pt, pr, size.height)
        }.launchIn(lifecycleScope)
        BlacklistProposalHelper.attach(this, commentsSharedViewModel)
    }

    private fun findFragmentByPosition(tab: Int) =
            commentsFragments
                    .firstOrNull {
                        // Fragments without this argument yield -1 and never match a tab index of
                        // 0 or more.
                        it.arguments?.getInt("extra_tab_position", -1) == tab
                    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. The guard in changeTabView makes every call after the first one do
        // nothing.
        changeTabView()
    }

    override fun onDestroy() {
        removeFab()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_feed_comments, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        R.id.action_ui_preferences -> {
            settingsNavigator.openUiPreferences(this@FeedCommentsActivity)
            // The app link comes from the selected tab's fragment and is null when that fragment
            // is not found.
            analytics.track(CommentsEvents.OpenSettings(), currentScreenAppLink)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private val currentScreenAppLink: AppLink? get() = findFragmentByPosition(selectedTab)?.getAppLink()

    override fun inject(injector: Injector) {
        injector.component<CommentsComponent>().inject(this)
    }

    /**
     * Recomputed on each access from the fragment manager's current fragments, so it reflects
     * pages attached at that moment.
     */
    private val commentsFragments get() = supportFragmentManager.fragments.asSequence().filterIsInstance<CommentsFragment>()

    private fun changeTabView() {
        // Keeps the existing view so its ascending state, set on reselection, is not overwritten.
        if (binding.tabs.getTabAt(0)?.customView != null) return

        binding.tabs.getTabAt(0)?.apply {
            val customView = CommentTab(this@FeedCommentsActivity).apply {
                // ascending marks oldest first, the opposite of newFirst.
                ascending = !newFirst
            }
            setCustomView(customView)
        }
    }

    /**
     * The request that onCreate hands to the input fragment on a fresh launch: add a new comment,
     * or edit or reply to the given comment.
     */
    sealed interface CommentExtra : Parcelable {
        @Parcelize
        object AddNew : CommentExtra

        @Parcelize
        class Edit(val comment: CommentItem) : CommentExtra

        @Parcelize
        class Reply(val comment: CommentItem) : CommentExtra
    }

    companion object {
        private const val EXTRA_COMMENT = "extra_comment"
        private const val EXTRA_INITIAL_ORDER = "extra_initial_order"
        private const val EXTRA_PARAMS = "extra_params"
        private const val PREFS_KEY_COMMENTS_NEW_FIRST = "comments_order_new_first"
        private const val PREFS_KEY_COMMENTS_TAB = "selected_comments_tab_index"

        /**
         * Both commentExtra and initialOrder default to null, which leaves the input idle and the
         * tab chosen from preferences.
         */
        fun start(act: Activity, params: FeedCommentsParams, commentExtra: CommentExtra? = null, initialOrder: CommentsOrder? = null) {
            act.startActivity(createIntent(act, params, commentExtra, initialOrder))
        }

        fun createIntent(context: Context, params: FeedCommentsParams, commentExtra: CommentExtra?, initialOrder: CommentsOrder?): Intent =
                Intent(context, FeedCommentsActivity::class.java).apply {
                    // All three extras are always put, and a null commentExtra or initialOrder is
                    // read back as null.
                    putExtra(EXTRA_PARAMS, params)
                    putExtra(EXTRA_COMMENT, commentExtra)
                    putExtra(EXTRA_INITIAL_ORDER, initialOrder)
                }
    }
}
