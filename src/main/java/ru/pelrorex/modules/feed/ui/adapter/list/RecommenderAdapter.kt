/*
 * Builds the recommendations list adapter, diffing with FeedContentDiffUtilCallback. It registers
 * section titles, a loading footer, a load-more error row, standard articles and two recommender
 * article layouts. Its image loader and UI preferences come from the feed DI component rather than
 * the constructor, and the view model's retry is wired to the error row.
 */
package ru.pelrorex.modules.feed.ui.adapter.list

import android.graphics.drawable.Drawable

import androidx.fragment.app.Fragment

import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import javax.inject.Inject

import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.ui.adapters.delegates.LoadingFooterAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.LoadingMoreErrorAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.di.components.FeedComponent
import ru.pelrorex.modules.feed.ui.adapter.delegates.ArticlesAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.delegates.RecommenderArticleAdapterDelegate1
import ru.pelrorex.modules.feed.ui.adapter.delegates.RecommenderArticleAdapterDelegate2
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.SectionTitleAdapterDelegate
import ru.pelrorex.modules.feed.ui.adapter.diffutil.FeedContentDiffUtilCallback
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.ui.viewmodels.RecommenderViewModel

class RecommenderAdapter(
    fragment: Fragment,
    viewModel: RecommenderViewModel,
    onItemTap: (item: FeedItem) -> Unit,
    onLoadImage: (target: Target<Drawable>) -> Unit
) : AsyncListDifferDelegationAdapter<Item>(FeedContentDiffUtilCallback()) {

    /**
     * Filled by FeedComponent.inject in init; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var uiPrefs: UIPreferences

    init {
        // requireActivity throws IllegalStateException if the fragment is not attached, so the
        // adapter must be created while it is. The cast also needs the application to implement
        // InjectorProvider and the component to be a FeedComponent.
        val injector = (fragment.requireActivity().application as InjectorProvider).injector
        (injector.component() as FeedComponent).inject(this)

        // Injection above has to come first, because the delegate constructors below read
        // imageLoader and uiPrefs.
        delegatesManager
            .addDelegate(SectionTitleAdapterDelegate.VIEW_TYPE, SectionTitleAdapterDelegate())
            .addDelegate(LoadingFooterAdapterDelegate.VIEW_TYPE, LoadingFooterAdapterDelegate())
            .addDelegate(LoadingMoreErrorAdapterDelegate.VIEW_TYPE,
                LoadingMoreErrorAdapterDelegate(
                    onRetry = viewModel::retry
                ))
            .addDelegate(ArticlesAdapterDelegate.VIEW_TYPE,
                ArticlesAdapterDelegate(uiPrefs, imageLoader, onItemTap, onLoadImage))
            .addDelegate(FeedItem.VIEW_TYPE_RECOMMENDER_ARTICLE_1,
                RecommenderArticleAdapterDelegate1(imageLoader, uiPrefs, onItemTap))
            .addDelegate(FeedItem.VIEW_TYPE_RECOMMENDER_ARTICLE_2,
                RecommenderArticleAdapterDelegate2(imageLoader, uiPrefs, onItemTap))
    }
}
