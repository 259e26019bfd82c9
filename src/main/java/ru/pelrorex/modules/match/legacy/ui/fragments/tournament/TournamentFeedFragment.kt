/*
 * Shows a tournament's tag feed as an endless list with native ads mixed in, built once in
 * onCreate and kept across configuration changes. onCreate builds the query params from tagId and
 * gets the shared data source, the adapter and the list delegate, then starts the first load. The
 * delegate then calls back into reloadFeed, loadMoreFeed and handleClick. All three loaders share
 * one subscription slot and one mutable params object, so each new request cancels the one before
 * it. onCreateView has to come after onCreate because it hands the inflated layout to the delegate
 * created there.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.tournament

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target

import javax.inject.Inject

import ru.pelrorex.modules.core.ads.unitead.UniteAdPositioning
import ru.pelrorex.modules.core.ads.unitead.item.UniteAdRequestItem
import ru.pelrorex.modules.core.api.sources.DataSourceProvider
import ru.pelrorex.modules.core.api.sources.IDataSource
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory
import ru.pelrorex.modules.core.ui.delegates.list.EndlessListDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.TextSizeFamily
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.cache.params.TagFeedParams
import ru.pelrorex.modules.feed.ui.adapter.list.TagFeedAdapter
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.analytics.Screens
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.callbacks.TCallback

import rx.Subscription

import timber.log.Timber

class TournamentFeedFragment : TournamentFragmentBase() {
    @Inject lateinit var router : MainRouter
    @Inject lateinit var uiPrefs : UIPreferences
    @Inject lateinit var imageLoader : ImageLoader
    @Inject lateinit var dataSourceProvider : DataSourceProvider
    @Inject lateinit var runnerFactory : IContentRunnerFactory

    private var contentSubscription : Subscription? = null
    private var delegate : EndlessListDelegate<Item>? = null
    private var params : TagFeedParams? = null
    private var dataSource : IDataSource<Item, TagFeedParams>? = null
    private var adapter : TagFeedAdapter? = null
    /**
     * Collects the target of every image request the adapter makes through loadImageCallback, so
     * onDestroyView can clear them all at once; the list only grows until then.
     */
    private val glideTargets = ArrayList<Target<GlideDrawable>>()
    private val loadImageCallback: (String, ImageView) -> Unit = { url, imageView ->
        glideTargets.add(imageLoader.load(url, R.drawable.img_placeholder, imageView))
    }

    override final fun isContentScreen() = true

    /**
     * With tournamentId 0 there is no screen name; otherwise the pattern and the id go to
     * Screens.withId.
     */
    override final fun getScreenName(): String? = if (tournamentId != 0L) Screens.withId("tourn/%d/lenta", tournamentId) else null

    override fun executeRequest(refresh: Boolean) {

    }

    override fun getAdapter(): RecyclerView.Adapter<*>? = adapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeping the instance keeps the adapter, the delegate and any running subscription across
        // configuration changes, so this setup and the first load happen once while only the views
        // are rebuilt.
        retainInstance = true
        hasSwipeToRefresh = false
        hasZeroView = false
        hasErrorView = false

        params = TagFeedParams(tagId)

        // handleClick passes the same key to the runner factory, so opened content uses the same
        // source as this list.
        dataSource = dataSourceProvider.getDataSource("tag_feed_source_key") as IDataSource<Item, TagFeedParams>

        adapter = TagFeedAdapter(uiPrefs).apply {
            loadImageCallback = this@TournamentFeedFragment.loadImageCallback
        }
        val positioning = UniteAdPositioning(2, 7, 6, UniteAdRequestItem.getBigNativeRequestItem(appConfig.nativeAdBig))
        // The delegate's callbacks are wired here: refresh goes to reloadFeed, reaching the end
        // goes to loadMoreFeed with the last item and its offset, and a click goes to handleClick.
        delegate = EndlessListDelegate(adapter!!, ACallback { reloadFeed() }, { lastItem, offset ->
            loadMoreFeed(lastItem, offset)
        }, TCallback { handleClick(it) }).apply {
            this.showAd = this@TournamentFeedFragment.showAd
            needToFixCoordinatorLayoutOverscrollIssue = true
            clientPositioning = positioning
        }
        // Has to run before onCreateView, which also goes through this delegate.
        delegate!!.run {
            onCreate(compatActivity)
        }
        // A change in any of the three text size families makes the delegate refresh its list.
        // unsubscribeOnDestroy ends these subscriptions together with the fragment.
        uiPrefs.textSize[TextSizeFamily.TITLE]!!.compose(unsubscribeOnDestroy<Int>()).subscribe { delegate!!.onTextSizeChanged() }
        uiPrefs.textSize[TextSizeFamily.NEWS_LIST]!!.compose(unsubscribeOnDestroy<Int>()).subscribe { delegate!!.onTextSizeChanged() }
        uiPrefs.textSize[TextSizeFamily.MATERIALS_LIST]!!.compose(unsubscribeOnDestroy<Int>()).subscribe { delegate!!.onTextSizeChanged() }
        loadFeed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_list, container, false)
        delegate!!.onCreateView(v)
        return v
    }

    /**
     * loadFeed and reloadFeed differ only in the second getList flag, false here and true there.
     * Both reset paging first and hand the result to finishLoading.
     */
    private fun loadFeed() {
        RxUtils.safeUnsubscribe(contentSubscription)
        params!!.resetOffsets()
        contentSubscription = dataSource!!.getList(params, false)
                .subscribe({ list -> delegate?.finishLoading(list) }
                , { throwable -> delegate?.handleError(throwable) })
    }

    private fun reloadFeed() {
        RxUtils.safeUnsubscribe(contentSubscription)
        params!!.resetOffsets()
        contentSubscription = dataSource!!.getList(params, true)
                .subscribe({ list -> delegate?.finishLoading(list) }
                , { throwable -> delegate?.handleError(throwable) })
    }

    /**
     * Writes the offset and the last item's id and timestamp into the shared params. This is why
     * the full loads reset offsets first. Errors go to handleError with true.
     */
    private fun loadMoreFeed(lastItem: Item, offset: Int) {
        RxUtils.safeUnsubscribe(contentSubscription)
        params!!.offset = offset
        params!!.lastItemId = lastItem.id
        params!!.lastItemTimestamp = lastItem.timestamp
        contentSubscription = dataSource!!.getList(params, false)
                .subscribe({ list -> delegate?.finishLoadingMore(list) }
                , { throwable -> delegate?.handleError(throwable, true) })
    }

    private fun handleClick(item: Item) {
        // Clicks on items that are not FeedItem are ignored.
        if (item is FeedItem) {
            // Offsets are reset and ids set on the clone, not on this.params. After paging to
            // offset 20, for example, the list keeps offset 20.
            val params = this.params!!.createClone().resetOffsets().setId(item.id).setPostId(item.feed.postId)
            val runner = runnerFactory.build(item, "tag_feed_source_key", params, true)
            // A null runner opens nothing and only logs the factory's class name.
            runner?.run(router) ?: Timber.e("can not open content: null runner is built by %s", runnerFactory.javaClass.simpleName)
        }
    }

    override fun inject(injector: Injector) {
        (injector.component() as LegacyMatchComponent).inject(this)
    }

    override fun onDestroyView() {
        delegate?.onDestroyView()
        // The retained delegate outlives the view, but the image requests tied to old ImageViews
        // are cleared here.
        imageLoader.clear(glideTargets)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancels any pending load so its result doesn't reach a delegate that is being destroyed.
        RxUtils.safeUnsubscribe(contentSubscription)
        delegate?.onDestroy()
        super.onDestroy()
    }
}
