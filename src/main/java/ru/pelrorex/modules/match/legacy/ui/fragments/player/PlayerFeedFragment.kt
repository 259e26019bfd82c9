/*
 * Shows a player's post feed, found by the player's tag, in an endless list with native ad slots.
 * onCreate builds the data source, adapter and EndlessListDelegate and registers the fragment as
 * an observer of the player info. When update receives PlayerInfo, it creates TagFeedParams for
 * that tag and starts the first load. The first load, reload and load-more all share
 * contentSubscription, and each cancels the previous request before starting its own; results go
 * to the delegate. A click opens content through a runner, and the destroy hooks release the Glide
 * targets, the request and the observer registration.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target

import java.util.Observable
import java.util.Observer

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
import ru.pelrorex.modules.match.legacy.api.model.player.PlayerInfo
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.callbacks.TCallback

import rx.Subscription

import timber.log.Timber

/**
 * Фрагмент с лентой постов игрока.
 */
class PlayerFeedFragment : PlayerFragmentBase(), Observer {

    @Inject lateinit var router: MainRouter
    @Inject lateinit var runnerFactory: IContentRunnerFactory
    @Inject lateinit var dataSourceProvider: DataSourceProvider
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var uiPrefs: UIPreferences

    /**
     * Holds every target that loadImageCallback returns, so onDestroyView can cancel them with
     * Glide.clear; the list keeps growing with each image load until that point.
     */
    private val glideTargets = mutableListOf<Target<GlideDrawable>>()

    private var playerInfo: PlayerInfo? = null
    private var dataSource: IDataSource<Item, TagFeedParams>? = null
    private var params: TagFeedParams? = null
    private var adapter: TagFeedAdapter? = null
    private var contentSubscription: Subscription? = null
    private var delegate: EndlessListDelegate<Item>? = null

    /**
     * Passed to the adapter in onCreate; each call loads the url into the view with a placeholder
     * and records the returned target.
     */
    private val loadImageCallback: (String, ImageView) -> Unit = { url, imageView ->
        glideTargets.add(imageLoader.load(url, R.drawable.img_placeholder, imageView))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Because the instance is retained, onCreate and its setup run once across configuration
        // changes, while onCreateView and onDestroyView run again for each new view.
        retainInstance = true
        setHasSwipeToRefresh(false)
        setHasZeroView(false)
        setHasErrorView(false)

        // The same key is passed to runnerFactory.build in handleClick. The cast is unchecked, so
        // a source with other generic types fails only later, when it is used.
        dataSource = dataSourceProvider.getDataSource("tag_feed_source_key") as IDataSource<Item, TagFeedParams>
        val requestItem = UniteAdRequestItem.getBigNativeRequestItem(appConfig.nativeAdBig)
        val uniteAdPositioning = UniteAdPositioning(2, 7, 6, requestItem)
        val adapter = TagFeedAdapter(uiPrefs).apply { setLoadImageCallback(loadImageCallback) }
        this.adapter = adapter

        // Refresh goes to reloadFeed, reaching the list end goes to loadMoreFeed with the last
        // item and offset, and item clicks go to handleClick.
        delegate = EndlessListDelegate<Item>(
            adapter,
            ACallback { reloadFeed() },
            EndlessListDelegate.LoadMoreCallback<Item> { lastItem, offset -> loadMoreFeed(lastItem, offset) },
            TCallback { item -> handleClick(item) }
        ).apply {
            setShowAd(showAd)
            setNeedToFixCoordinatorLayoutOverscrollIssue(true)
            setClientPositioning(uniteAdPositioning)
        }
        // This must run before onCreateView, which calls delegate!!.onCreateView on the inflated
        // layout.
        delegate!!.onCreate(compatActivity)

        // Each of the three text-size streams triggers onTextSizeChanged until the fragment is
        // destroyed; the !! throws if the map has no stream for that family.
        uiPrefs.textSize[TextSizeFamily.TITLE]!!
            .compose(unsubscribeOnDestroy())
            .subscribe { delegate!!.onTextSizeChanged() }

        uiPrefs.textSize[TextSizeFamily.NEWS_LIST]!!
            .compose(unsubscribeOnDestroy())
            .subscribe { delegate!!.onTextSizeChanged() }

        uiPrefs.textSize[TextSizeFamily.MATERIALS_LIST]!!
            .compose(unsubscribeOnDestroy())
            .subscribe { delegate!!.onTextSizeChanged() }

        // Loading starts only once this observable notifies. Until update runs, params is null, so
        // reloadFeed, loadMoreFeed or handleClick would throw at params!!.
        getPlayerInfo().addObserver(this)
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_list, container, false).apply {
            delegate!!.onCreateView(this)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun executeRequest(requestByUser: Boolean) {

    }

    /**
     * Загрузка ленты тегов.
     */
    private fun loadFeed() {
        // Cancelling first keeps a late result from an older request from reaching the delegate
        // after a newer load has started.
        RxUtils.safeUnsubscribe(contentSubscription)
        params!!.resetOffsets()

        contentSubscription = dataSource!!.getList(params, false)
            .subscribe({ feed -> delegate?.finishLoading(feed) }, { error -> delegate!!.handleError(error) })
    }

    /**
     * Обновление ленты тегов.
     */
    private fun reloadFeed() {
        RxUtils.safeUnsubscribe(contentSubscription)
        params!!.resetOffsets()

        // Differs from loadFeed only by passing true instead of false as the second argument of
        // getList.
        contentSubscription = dataSource!!.getList(params, true)
            .subscribe({ feed -> delegate?.finishLoading(feed) }, { error -> delegate!!.handleError(error) })
    }

    /**
     * Дозагрузка ленты тегов.
     *
     * @param lastItem последний отображаемый элемент списка.
     * @param offset   смещение для дозагрузки.
     */
    private fun loadMoreFeed(lastItem: Item, offset: Int) {
        RxUtils.safeUnsubscribe(contentSubscription)
        // The next page is requested with the delegate's offset plus the last item's id and
        // timestamp. An error here goes to handleError with true, unlike the two full loads.
        params!!.setOffset(offset)
        params!!.setLastItemId(lastItem.id)
        params!!.setLastItemTimestamp(lastItem.timestamp)
        contentSubscription = dataSource!!.getList(params, false)
            .subscribe({ feed -> delegate?.finishLoadingMore(feed) }, { error -> delegate!!.handleError(error, true) })
    }

    /**
     * {@inheritDoc}
     */
    override fun update(observable: Observable, data: Any) {
        // A payload that is not PlayerInfo throws ClassCastException. Each notification replaces
        // params and restarts the feed from zero offsets.
        playerInfo = data as PlayerInfo
        val tagId = playerInfo!!.tagId
        params = TagFeedParams(tagId)
        loadFeed()
    }

    /**
     * Обработка клика на пост.
     *
     * @param item пост ленты тега.
     */
    private fun handleClick(item: Item) {
        if (item !is FeedItem) {
            return
        }
        // The click uses the result of createClone, with offsets reset and the item's id and post
        // id set, and passes it with the source key to the runner.
        val clonedParams = params!!.createClone().resetOffsets().setId(item.id).setPostId(item.feed.postId)
        val runner = runnerFactory.build(item, "tag_feed_source_key", clonedParams, true)
        if (runner != null) {
            runner.run(router)
        } else {
            // When the factory returns null, nothing opens and only this error is logged.
            Timber.e("can not open content: null runner is built by %s", runnerFactory.javaClass.simpleName)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun inject(injector: Injector) {
        (injector.component() as LegacyMatchComponent).inject(this)
    }

    /**
     * {@inheritDoc}
     */
    override fun getScreenName(): String? {
        // This stays null until the first update delivers PlayerInfo.
        return playerInfo?.let { Screens.withId("player/%d/lenta", it.id) }
    }

    /**
     * {@inheritDoc}
     */
    override fun isContentScreen(): Boolean {
        return true
    }

    /**
     * {@inheritDoc}
     */
    override fun getAdapter(): RecyclerView.Adapter<*>? {
        return adapter
    }

    /**
     * {@inheritDoc}
     */
    override fun onDestroyView() {
        delegate?.onDestroyView()
        // This cancels pending image loads into the destroyed layout's views. The list is cleared
        // because the retained fragment will load again into a new view.
        glideTargets.forEach { Glide.clear(it) }
        glideTargets.clear()
        super.onDestroyView()
    }

    /**
     * {@inheritDoc}
     */
    override fun onDestroy() {
        RxUtils.safeUnsubscribe(contentSubscription)
        // Unregistering here means update, and with it a new request, cannot run on the destroyed
        // fragment.
        getPlayerInfo().deleteObserver(this)
        delegate?.onDestroy()
        super.onDestroy()
    }
}
