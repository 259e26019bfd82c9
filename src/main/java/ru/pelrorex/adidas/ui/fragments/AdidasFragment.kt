/*
 * Builds a screen that first fetches a creative, an image and a color, from AdidasRepository and
 * only then fetches events and blog posts, laying them out as rows in a LinearLayout. Control runs
 * from onViewCreated to loadCreatives, onCreativeLoaded, loadEventsAndBlog and onDataLoaded, and
 * pull-to-refresh restarts the chain at loadCreatives. Every row is bound with the
 * curColor/newColor pair, and curColor is advanced to newColor once a build finishes. Only the
 * first three events are shown until the footer is clicked, which inserts the rest in place. Every
 * Rx subscription is kept in one list and unsubscribed when the view is destroyed.
 */
package ru.pelrorex.adidas.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ViewSwitcher
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import javax.inject.Inject

import ru.pelrorex.R
import ru.pelrorex.adidas.api.model.AdidasCreative
import ru.pelrorex.adidas.entities.AdidasData
import ru.pelrorex.adidas.repositories.AdidasRepository
import ru.pelrorex.adidas.ui.items.AdidasEventItem
import ru.pelrorex.adidas.ui.views.AdidasEventView
import ru.pelrorex.adidas.ui.views.AdidasEventsFooterView
import ru.pelrorex.adidas.ui.views.AdidasHeaderView
import ru.pelrorex.adidas.ui.views.AdidasPostView
import ru.pelrorex.di.components.AppComponent
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.calendar.CalendarDelegate
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.activities.WebPageActivity
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.view.ZeroDataView
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.feed.cache.posts.PostSingleSource
import ru.pelrorex.modules.feed.ui.activities.ContentActivity
import ru.pelrorex.modules.feed.ui.fragments.ContentFlowFragment

import rx.Subscription

import timber.log.Timber

class AdidasFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, AdidasEventView.Callback,
    AdidasEventsFooterView.Callback, AdidasPostView.Callback {

    /**
     * Filled by inject() through AppComponent; onCreate already calls calendarDelegate, so
     * injection must have run by then.
     */
    @Inject lateinit var repository: AdidasRepository
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var calendarDelegate: CalendarDelegate

    /**
     * Set only in onDataLoaded; onEventsFooterClick reads it, which works because the footer
     * exists only after a successful build.
     */
    private lateinit var data: AdidasData
    /**
     * Taken from the context in onCreate and replaced in onCreateView; used to inflate divider
     * rows.
     */
    lateinit var inflater: LayoutInflater
    private var creativeSubscription: Subscription? = null
    private var dataSubscription: Subscription? = null
    /**
     * Keeps every subscription made; entries may be null and the list is never cleared.
     */
    private val subscriptions = mutableListOf<Subscription?>()

    // The views of fragment_adidas, looked up in the fragment's view
    private val swipeRefresh get() = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
    /**
     * Each access calls requireView and findViewById again, so these throw if used while the
     * fragment has no view.
     */
    private val creativeSwitcher get() = requireView().findViewById<ViewSwitcher>(R.id.creativeSwitcher)
    private val zeroData get() = requireView().findViewById<ZeroDataView>(R.id.zeroData)
    private val container get() = requireView().findViewById<LinearLayout>(R.id.container)

    /**
     * The color the current rows were built with; views receive it as the starting color paired
     * with newColor.
     */
    private var curColor = Color.parseColor("#1941CE")
    /**
     * Stays 0 until the first creative is parsed.
     */
    private var newColor = 0

    // ******* life cycle ********//
    // ***************************//
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and so data and both colors, across configuration changes while the
        // view is recreated.
        retainInstance = true
        inflater = LayoutInflater.from(context)
        calendarDelegate.onCreate(compatActivity)
        // The change callback is empty, so toggleCalendar reads the event's flag itself right
        // after toggling.
        calendarDelegate.setFragment(this).setOnCalendarEventChangedCallback { _, _ -> }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater handed to the view replaces the one from onCreate for later divider
        // inflation.
        this.inflater = inflater
        val rootView = inflater.inflate(R.layout.fragment_adidas, container, false)
        calendarDelegate.onCreateView(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ToolbarActivity).allowToolbarScroll()
        (activity as ToolbarActivity).setDisplayTitleEnabled(false)
        swipeRefresh.setOnRefreshListener(this)

        // Tapping the creative opens a fixed web page.
        creativeSwitcher.setOnClickListener {
            val url = "https://promo.example/landing?campaign=display-football&region=main"

            WebPageActivity.start(requireContext(), url)
        }

        // Starts the load chain; events and posts are requested only after a creative arrives.
        loadCreatives()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenStart("adidas")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        calendarDelegate.onDestroyView()
        // Skips null entries and finished subscriptions, so only pending requests are cancelled.
        subscriptions.filter { it != null && !it.isUnsubscribed }.forEach { it!!.unsubscribe() }
    }

    override fun onDestroy() {
        super.onDestroy()
        calendarDelegate.onDestroy()
    }

    // ******* creative ********//
    // *************************//
    private fun loadCreatives() {
        // doOnSuccess and doOnError stop the refresh spinner on either outcome before the
        // subscriber runs.
        creativeSubscription = repository.getCreatives()
            .doOnSuccess { swipeRefresh.isRefreshing = false }
            .doOnError { swipeRefresh.isRefreshing = false }
            .subscribe(::onCreativeLoaded, ::onCreativeFailed)
        subscriptions += creativeSubscription
    }

    private fun onCreativeLoaded(creative: AdidasCreative) {
        swipeRefresh.isRefreshing = false

        val img = creative.img
        // The switcher shows one child and hides the other; the image goes into the hidden one,
        // and showNext then swaps it in. Its children must be ImageViews.
        val imageView = creativeSwitcher.nextView as ImageView

        imageLoader.load(img, imageView)
        creativeSwitcher.showNext()

        // hexCode is expected without a leading '#', so "FF0000" becomes "#FF0000"; a malformed
        // code makes parseColor throw.
        newColor = Color.parseColor("#${creative.hexCode}")
        swipeRefresh.setColorSchemeColors(newColor)

        // Chained here so newColor is already set when the rows are bound.
        loadEventsAndBlog()
    }

    private fun onCreativeFailed(e: Throwable) {
        Timber.e(e)
        // On failure the zero-data view is shown and events and posts are not requested.
        zeroData.visibility = View.VISIBLE
    }

    // ******* blog & events ********//
    // ******************************//
    private fun loadEventsAndBlog() {
        // doOnSubscribe hides a zero-data view left over from an earlier failure as soon as the
        // request starts.
        dataSubscription = repository.getEventsAndBlog()
            .doOnSubscribe { zeroData.visibility = View.GONE }
            .doOnSuccess { swipeRefresh.isRefreshing = false }
            .doOnError { swipeRefresh.isRefreshing = false }
            .subscribe(::onDataLoaded, ::onDataFailed)
        subscriptions += dataSubscription
    }

    private fun onDataLoaded(data: AdidasData) {
        // Cleared first so that a refresh rebuilds the list instead of appending to it.
        container.removeAllViews()
        this.data = data

        // header
        val eventsHeaderView = AdidasHeaderView(context!!)
        eventsHeaderView.bind(data.eventsHeader)
        container.addView(eventsHeaderView)

        // events
        data.events.take(3).forEach { addAdidasEvent(it) }

        // With 5 events, three rows and this footer are shown, and clicking the footer adds the
        // other 2.
        if (data.events.size > 3) {
            val eventsFooterView = AdidasEventsFooterView(context!!)
            eventsFooterView.bind(curColor, newColor, this)
            container.addView(eventsFooterView)
        }

        // header
        val blogHeaderView = AdidasHeaderView(context!!)
        blogHeaderView.bind(data.postsHeader)
        container.addView(blogHeaderView)

        // posts
        data.posts.forEach {
            val adidasView = AdidasPostView(context!!)
            adidasView.bind(it, curColor, newColor, this)
            container.addView(adidasView)

            // Dividers go only between posts, so none follows the last one.
            if (it != data.posts.last()) {
                val divider = inflater.inflate(R.layout.listitem_divider_small, container, false)
                container.addView(divider)
            }
        }

        // On the next refresh the views get this creative's color as curColor and the new
        // creative's as newColor.
        curColor = newColor
    }

    private fun addAdidasEvent(event: AdidasEventItem) {
        val adidasEventView = AdidasEventView(context!!)
        adidasEventView.bind(event, curColor, newColor, this)
        container.addView(adidasEventView)

        // Every event row is followed by a divider, including the third, which sits above the
        // footer.
        val divider = inflater.inflate(R.layout.listitem_divider_small, container, false)
        container.addView(divider)
    }

    private fun onDataFailed(e: Throwable) {
        Timber.e(e)
        zeroData.visibility = View.VISIBLE
    }

    // ******* swipe refresh listener ********//
    // ***************************************//
    override fun onRefresh() {
        // Reloads the creative, which in turn reloads events and posts.
        loadCreatives()
    }

    // ******* event clicks ********//
    // *****************************//
    override fun toggleCalendar(event: AdidasEventItem, calendarPlus: ImageView) {
        calendarDelegate.toggleCalendarEvent(event)

        // The tint follows the flag as it stands after the toggle call.
        if (event.addedToCalendar) {
            calendarPlus.setColorFilter(newColor)
            analytics.track(SimpleEvent("adidas/calendar", event.id))
        } else {
            calendarPlus.colorFilter = null
        }
    }

    override fun onEventsFooterClick(footer: View) {
        val position = findFooter()

        // If no footer is found, the clicked view is simply hidden.
        if (position < 0) {
            footer.visibility = View.GONE
            return
        }

        // After removal, position holds the row that followed the footer, and the new rows are
        // inserted before it.
        container.removeViewAt(position)

        // Each divider is added at position + 2 * index and then its event view is added at the same
        // index, pushing the divider below the event. The result for every extra event is
        // event-then-divider, in order, which matches the rows from addAdidasEvent.
        data.events.subList(3, data.events.size).forEachIndexed { index, adidasEventItem ->
            val divider = inflater.inflate(R.layout.listitem_divider_small, container, false)
            // With position 10, index 0 puts the divider at 10, and its event then takes 10,
            // pushing the divider to 11; index 1 uses 12 and 13.
            container.addView(divider, position + 2 * index)

            val adidasEventView = AdidasEventView(context!!)
            adidasEventView.bind(adidasEventItem, curColor, newColor, this)
            container.addView(adidasEventView, position + 2 * index)
        }
    }

    private fun findFooter(): Int {
        (0..container.childCount).forEach { index ->
            if (container.getChildAt(index) is AdidasEventsFooterView) {
                // Returns the index of the first footer in the container.
                return index
            }
        }

        // -1 means no footer is present, for example when three or fewer events were loaded.
        return -1
    }

    /* AdidasPostView.Callback */
    override fun loadImage(url: String, imageView: ImageView) {
        // Post images get the video placeholder while loading.
        imageLoader.load(url, imageView, ru.pelrorex.modules.feed.extended.R.drawable.ic_placeholder_video)
    }

    override fun openPost(postId: Long) {
        // Opens a single blog post by its id in a content flow screen.
        val fragment = ContentFlowFragment.newInstance(PostSingleSource::class.java, ItemParams(postId, 0, DocType.BLOG_POST), null)
        startActivity(ContentActivity.createIntent(requireContext(), fragment, false))
        // Tracked after the activity is started.
        analytics.track(SimpleEvent("adidas/post", postId))
    }

    override fun inject(injector: Injector) {
        // Fills the @Inject fields above.
        injector.component<AppComponent>().inject(this)
    }

    companion object
}
