/*
 * Shows a mixed list of Items in which each view type is drawn by its own delegate: first- and
 * second-tier comments, a paging item, an app-review item, and ad delegates. The primary
 * constructor takes one callback per user action and passes them to the comment delegates. The
 * secondary constructor connects those callbacks to the two comments view models and the fragment.
 * Setup order matters: init first injects appReviewManager and imageLoader from the application's
 * component, and only then registers the delegates that take them.
 */
package ru.pelrorex.modules.comments.ui.adapters

import androidx.fragment.app.Fragment
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import javax.inject.Inject
import ru.pelrorex.modules.ads.util.addCustomNativeAdDelegates
import ru.pelrorex.modules.ads.util.addMainAdDelegates
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.di.components.CommentsComponent
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.comments.ui.items.CommentAppReviewItem
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.comments.ui.items.CommentPagingItem
import ru.pelrorex.modules.comments.viewmodel.CommentsSharedViewModel
import ru.pelrorex.modules.comments.viewmodel.CommentsViewModel
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.rate.RateDirection
import ru.pelrorex.modules.core.ui.dialogs.HintBottomSheetDialogFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.appreview.AppReviewManager

class CommentsAdapter(
    fragment: Fragment,
    private val onClick: (CommentItem) -> Unit,
    private val onReplyClick: (CommentItem) -> Unit,
    private val onParentClick: ((CommentItem) -> Boolean)?,
    private val onBlacklistedClick: (CommentItem) -> Unit,
    private val onRate: (CommentItem, RateDirection) -> Unit,
    private val onInfoClick: (String) -> Unit,
    private val onPagingItemClick: (CommentPagingItem) -> Unit,
    private val onAppReview: (() -> Unit)? = null,
) : ListDelegationAdapter<List<Item>>() {

    init {
        // The application must implement InjectorProvider, or this cast throws ClassCastException.
        // requireActivity also throws if the fragment is not attached, so the adapter must be
        // built while the fragment is attached.
        val appComponent = (fragment.requireActivity().application as InjectorProvider)
            .injector.component<CommentsComponent>()
        // This must run before the delegates below, because they read the lateinit fields, and
        // reading one before it is set throws UninitializedPropertyAccessException.
        appComponent.inject(this)

        with(delegatesManager) {
            // Both comment tiers use one delegate class and differ only in the firstTier flag.
            // Each is registered under its own CommentItem view type.
            addDelegate(CommentItem.COMMENT_FIRST_TIER_VIEW_TYPE, createCommentAdapterDelegate(true))
            addDelegate(CommentItem.COMMENT_SECOND_TIER_VIEW_TYPE, createCommentAdapterDelegate(false))
            addDelegate(CommentPagingItem.VIEW_TYPE, CommentPagingAdapterDelegate(onPagingItemClick))
            addDelegate(CommentAppReviewItem.VIEW_TYPE, CommentAppReviewAdapterDelegate(appReviewManager, onAppReview))
            addMainAdDelegates()
            addCustomNativeAdDelegates(imageLoader)
        }
    }

    /**
     * commentParams and appLink are lambdas that are called on each click, so every action uses
     * their current values rather than the values at construction time.
     */
    constructor(
        fragment: Fragment,
        commentsViewModel: CommentsViewModel,
        commentsSharedViewModel: CommentsSharedViewModel,
        commentParams: () -> FeedCommentsParams,
        appLink: () -> AppLink?,
    ) : this(
        fragment,
        onClick = { commentsViewModel.onCommentClick(fragment, it, commentParams()) },
        onReplyClick = { commentsSharedViewModel.replyToComment(fragment.requireActivity(), it, appLink()) },
        onParentClick = { commentsViewModel.onParentClick(it) },
        onBlacklistedClick = { commentsViewModel.onBlacklistedClick() },
        onRate = { item, direction -> commentsSharedViewModel.rate(item, direction, appLink()) },
        onInfoClick = { message ->
            val context = fragment.requireContext()
            HintBottomSheetDialogFragment.newInstance(context, context.getString(R.string.comment_info_title), message)
                .show(fragment.parentFragmentManager, null)
        },
        onPagingItemClick = commentsViewModel::onPagingItemClick,
        onAppReview = commentsSharedViewModel::notifyAppReviewItemClick,
    )

    @Inject
    lateinit var appReviewManager: AppReviewManager

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * All comment delegates share the same callbacks and imageLoader; only the tier flag changes.
     */
    private fun createCommentAdapterDelegate(firstTier: Boolean): AdapterDelegate<List<Item>> {
        return CommentAdapterDelegate(
            onClick,
            onReplyClick,
            onParentClick,
            onBlacklistedClick,
            onRate,
            onInfoClick,
            imageLoader,
            firstTier
        )
    }
}
