/*
 * Inserts ad items at fixed positions inside another RecyclerView adapter, so ads and source
 * content appear as one list. A UniteAdAdapterCalculator, shared with an observer on the source
 * adapter, maps each combined position to an ad slot or to a source position. Ad slots are bound
 * through an AdapterDelegatesManager, and every other slot goes to the source adapter. The
 * loader's adsFlow refreshes an ad slot once when its ad arrives. While attached to a
 * RecyclerView, each visible ad item is reported to the views tracker.
 */
package ru.pelrorex.modules.ads.framework.unite.wrapper

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.ads.analytics.AdsViewTracker
import ru.pelrorex.modules.ads.di.AdsComponent
import ru.pelrorex.modules.ads.framework.unite.UniteAdLoader
import ru.pelrorex.modules.ads.framework.unite.UniteAdPositioning
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.ads.util.addCustomNativeAdDelegates
import ru.pelrorex.modules.ads.util.addMainAdDelegates
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.SpaceItem
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.utils.extensions.observeVisibleRange

class UniteRecyclerAdapterWrapper(
    context: Context,
    private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val adPositioning: UniteAdPositioning,
    specialTargeting: SpecialTargeting,
    internal val appLink: AppLink?,
    private val adsBgColor: Int? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The four injected fields are set by inject() at the start of init, and init reads three of
     * them right after, so that call must stay first.
     */
    @Inject
    lateinit var adLoaderFactory: UniteAdLoader.Factory

    @Inject
    lateinit var adsTracker: AdsViewTracker

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var applicationScope: CoroutineScope

    private val adLoader: UniteAdLoader
    /**
     * Collected in applicationScope, so it keeps running after views go away until destroy()
     * cancels it.
     */
    private val adsJob: Job
    private var adsTrackJob: Job? = null
    private var adapterCalculator: UniteAdAdapterCalculator = UniteAdAdapterCalculator()
    /**
     * The observer gets this same calculator instance, so both read and update one shared position
     * map.
     */
    private val sourceAdapterObserver = AdapterWrapperObserver(this, adapterCalculator)
    private val delegatesManager = AdapterDelegatesManager<List<Item>>()
    /**
     * Each position is added once and never removed, so each position triggers notifyItemChanged
     * at most once for this wrapper.
     */
    private var notified: MutableSet<Int> = mutableSetOf()

    // Single-slot list used to pass one ad item at a time to the delegates manager
    private val fakeItemsList = arrayListOf<Item>(SpaceItem(0))
    /**
     * adsFlow is collected in applicationScope, whose dispatcher is not set here, so item changes
     * are posted to the main looper, where RecyclerView expects adapter notifications.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        inject(context)
        delegatesManager.addMainAdDelegates().addCustomNativeAdDelegates(imageLoader)

        adLoader = adLoaderFactory.create(context, appLink).apply {
            setSpecialTargeting(specialTargeting)
        }
        adsJob = adLoader.adsFlow
            .onEach { (position, _) ->
                if (!notified.contains(position)) {
                    notified.add(position)
                    handler.post {
                        notifyItemChanged(position)
                    }
                }
            }
            .launchIn(applicationScope)

        // Fixed ad positions go into the calculator before the source observer is registered and
        // before the full refresh, so the first counts already include ad slots.
        adapterCalculator.fixedPositions = adPositioning.fixedPositions
        adapter.registerAdapterDataObserver(sourceAdapterObserver)
        notifyDataSetChanged()
    }

    fun setContentUrl(url: String) {
        adLoader.setContentUrl(url)
    }

    /**
     * By default this fetches the amount set by the positioning config.
     */
    fun prefetchAds(amount: Int = adPositioning.prefetchAmount) {
        adLoader.prefetchAds(amount, adPositioning.adData)
    }

    /**
     * onCreateViewHolder checks delegates before the source adapter, so a view type registered
     * here takes over that type for the whole list. The method returns this, so calls can be
     * chained.
     */
    fun addAdAdapterDelegate(viewType: Int, delegate: AdapterDelegate<List<Item>>): UniteRecyclerAdapterWrapper {
        delegatesManager.addDelegate(viewType, delegate)
        return this
    }

    /**
     * Visibility tracking is stopped separately, in onDetachedFromRecyclerView.
     */
    fun destroy() {
        adsJob.cancel()
        adLoader.destroy()
        adapter.unregisterAdapterDataObserver(sourceAdapterObserver)
    }

    fun getOriginalPosition(position: Int): Int {
        return adapterCalculator.getOriginalContentPosition(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getAdItem(position) as? Item
        if (item != null) {
            // This throws IllegalStateException if the holder's view type has no delegate, for
            // example a view type that came from the source adapter.
            check(delegatesManager.getDelegateForViewType(holder.itemViewType) != null) {
                "No delegate found for $holder for item at position = ${holder.absoluteAdapterPosition} for viewType = ${holder.itemViewType}"
            }
            // Reusing the one-slot list means no new list is allocated for each bind.
            fakeItemsList[0] = item
            delegatesManager.onBindViewHolder(fakeItemsList, 0, holder)
        } else {
            adapter.onBindViewHolder(holder, getOriginalPosition(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (delegatesManager.getDelegateForViewType(viewType) != null) {
            delegatesManager.onCreateViewHolder(parent, viewType).apply {
                adsBgColor?.let {
                    itemView.setBackgroundColor(it)
                }
            }
        } else {
            adapter.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItemCount(): Int {
        return adapterCalculator.getItemCount(adapter.itemCount)
    }

    override fun getItemId(position: Int): Long {
        val item = getAdItem(position)
        // Ad items get ids counted down from Int.MAX_VALUE
        return if (item != null) {
            // Example: an ad at position 3 gets id 2147483647 − 3 = 2147483644, so ids of
            // different ad slots never repeat.
            Int.MAX_VALUE.toLong() - position
        } else {
            adapter.getItemId(getOriginalPosition(position))
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (adapterCalculator.isAdPosition(position)) {
            val requestItem = adapterCalculator.fixedPositions[position]
            if (requestItem != null) {
                // This may start a request. When the loader returns no Item, the request item
                // stands in as a placeholder, and its view type is used until adsFlow triggers a
                // rebind.
                val item = adLoader.requestAdForPosition(position, requestItem)
                fakeItemsList[0] = item as? Item ?: requestItem
                return delegatesManager.getItemViewType(fakeItemsList, 0)
            } else {
                // An ad position with no entry in fixedPositions is handled as source content.
                return adapter.getItemViewType(getOriginalPosition(position))
            }
        } else {
            return adapter.getItemViewType(getOriginalPosition(position))
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // With no lifecycle owner on the view tree, no tracking runs and adsTrackJob stays null.
        adsTrackJob = recyclerView.findViewTreeLifecycleOwner()?.let { owner ->
            owner.lifecycleScope.launch {
                val tracker = adsTracker
                // Each emitted range is scanned in full, so an ad that stays visible is passed to
                // tracker.track again on every emission.
                recyclerView.observeVisibleRange().onEach { range ->
                    range.forEach { position ->
                        (getAdItem(position) as? Item)?.let { tracker.track(it, appLink, null) }
                    }
                }.collect()
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        adsTrackJob?.cancel()
    }

    /**
     * Returns the loaded ad, or the request item when the loader returns null. Returns null for
     * content positions, and for ad positions missing from fixedPositions.
     */
    internal fun getAdItem(position: Int): Any? {
        return if (adapterCalculator.isAdPosition(position)) {
            val item = adapterCalculator.fixedPositions[position]
            item?.let { adLoader.requestAdForPosition(position, item) } ?: item
        } else {
            null
        }
    }

    /**
     * The application context must implement InjectorProvider, or this cast throws
     * ClassCastException during construction.
     */
    private fun inject(context: Context) {
        (context.applicationContext as InjectorProvider).injector.component<AdsComponent>().inject(this)
    }
}
