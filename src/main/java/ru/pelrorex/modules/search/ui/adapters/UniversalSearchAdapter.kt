/*
 * Renders the universal search list by giving each Item to the delegate registered for its view
 * type. List updates go through AsyncListDiffer with CommonDiffItemCallback, so a submitted list
 * is diffed off the main thread and only changed rows are dispatched. The host passes the image
 * loader and callbacks in at construction, and the adapter only hands them on to the delegates.
 * Every row type the screen can emit needs a delegate here, or that item has nothing to render it.
 * These types are section blocks, tags, users, blogs, blog posts, show-more buttons, suggestions,
 * placeholders, loading and spacing.
 */
package ru.pelrorex.modules.search.ui.adapters

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.pelrorex.modules.core.api.model.search.universal.SuggestionTag
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.ui.adapters.delegates.SpaceAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.search.LoadingAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.SpaceItem
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.search.ui.adapters.delegates.BlogpostsSearchAdapterDelegate
import ru.pelrorex.modules.search.ui.adapters.delegates.BlogsSearchAdapterDelegate
import ru.pelrorex.modules.search.ui.adapters.delegates.MagnifierAdapterDelegate
import ru.pelrorex.modules.search.ui.adapters.delegates.SearchBlockAdapterDelegate
import ru.pelrorex.modules.search.ui.adapters.delegates.SearchZeroDataAdapterDelegate
import ru.pelrorex.modules.search.ui.adapters.delegates.ShowMoreAdapterDelegate
import ru.pelrorex.modules.search.ui.adapters.delegates.SuggestionsAdapterDelegate
import ru.pelrorex.modules.search.ui.adapters.delegates.TagSearchAdapterDelegate
import ru.pelrorex.modules.search.ui.adapters.delegates.UsersSearchAdapterDelegate
import ru.pelrorex.modules.search.ui.items.BlogSearchItem
import ru.pelrorex.modules.search.ui.items.BlogpostSearchItem
import ru.pelrorex.modules.search.ui.items.MagnifierItem
import ru.pelrorex.modules.search.ui.items.SearchBlockItem
import ru.pelrorex.modules.search.ui.items.SearchZeroDataItem
import ru.pelrorex.modules.search.ui.items.ShowMoreItem
import ru.pelrorex.modules.search.ui.items.SuggestionsItem
import ru.pelrorex.modules.search.ui.items.TagSearchItem
import ru.pelrorex.modules.search.ui.items.UserSearchItem

/**
 * None of these parameters become properties; they exist only inside the delegates built in init.
 * onLoadImage goes to every delegate that shows pictures (tags, users, blogs, blog posts and
 * suggestions), so the host receives each Glide Target that is created. searchMore receives a
 * DocType and an Int from the show-more row.
 */
class UniversalSearchAdapter(
    imageLoader: ImageLoader,
    onTagClick: (TagSearchItem) -> Unit,
    onToggleTagFavoriteClick: (TagSearchItem) -> Unit,
    onUserClick: (UserSearchItem) -> Unit,
    onToggleUserFriendClick: (UserSearchItem) -> Unit,
    onBlogClick: (BlogSearchItem) -> Unit,
    onBlogSubscribeClick: (BlogSearchItem) -> Unit,
    onBlogpostClick: (BlogpostSearchItem) -> Unit,
    onBlogpostBlogClick: (BlogpostSearchItem) -> Unit,
    searchMore: (DocType, Int) -> Unit,
    onSuggestionTagClick: (SuggestionTag) -> Unit,
    onLoadImage: (Target<Drawable>) -> Unit,
) : AsyncListDifferDelegationAdapter<Item>(CommonDiffItemCallback) {

    /**
     * Each delegate is registered under the VIEW_TYPE constant of its item class. These constants
     * must be distinct, because adding a second delegate for a view type that is already used
     * fails in AdapterDelegatesManager.
     */
    init {
        // The loading row takes its view type from the delegate class, not from an item class. The
        // spacing row reuses the shared SpaceItem and SpaceAdapterDelegate from the core module.
        delegatesManager
            .addDelegate(SearchBlockItem.VIEW_TYPE, SearchBlockAdapterDelegate())
            .addDelegate(TagSearchItem.VIEW_TYPE, TagSearchAdapterDelegate(
                imageLoader,
                onTagClick,
                onToggleTagFavoriteClick,
                onLoadImage
            ))
            .addDelegate(UserSearchItem.VIEW_TYPE, UsersSearchAdapterDelegate(
                imageLoader,
                onUserClick,
                onToggleUserFriendClick,
                onLoadImage
            ))
            .addDelegate(BlogSearchItem.VIEW_TYPE, BlogsSearchAdapterDelegate(
                imageLoader,
                onBlogClick,
                onBlogSubscribeClick,
                onLoadImage
            ))
            .addDelegate(BlogpostSearchItem.VIEW_TYPE, BlogpostsSearchAdapterDelegate(
                imageLoader,
                onBlogpostClick,
                onBlogpostBlogClick,
                onLoadImage
            ))
            .addDelegate(ShowMoreItem.VIEW_TYPE, ShowMoreAdapterDelegate(searchMore))
            .addDelegate(MagnifierItem.VIEW_TYPE, MagnifierAdapterDelegate())
            .addDelegate(SearchZeroDataItem.VIEW_TYPE, SearchZeroDataAdapterDelegate())
            .addDelegate(LoadingAdapterDelegate.VIEW_TYPE, LoadingAdapterDelegate())
            .addDelegate(SuggestionsItem.VIEW_TYPE, SuggestionsAdapterDelegate(
                imageLoader,
                onSuggestionTagClick,
                onLoadImage,
            ))
            .addDelegate(SpaceItem.VIEW_TYPE, SpaceAdapterDelegate())
    }
}
