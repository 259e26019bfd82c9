/*
 * Wraps a source RecyclerView adapter and splices ad slots into its list. UniteAdAdapterCalculator
 * maps wrapper positions to source positions and works out the item count from the fixed ad
 * positions in UniteAdPositioning, and AdapterWrapperObserver relays source changes through it. At
 * an ad position the wrapper asks UniteAdLoaderAdvanced for the ad, whose class picks the view
 * type and holder; every other position goes to the source adapter under its translated position.
 * Each ad arrival from adsSubject triggers one refresh of its row, and destroy() unsubscribes,
 * releases the loader and detaches the observer.
 */
package ru.pelrorex.modules.core.ads.unitead

import android.content.Context
import android.os.Handler
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.ads.BannerAdHolder
import ru.pelrorex.modules.core.ads.DfpBannerAdapterDelegate
import ru.pelrorex.modules.core.ads.DfpBannerItem
import ru.pelrorex.modules.core.ads.admobadapter.AdapterWrapperObserver
import ru.pelrorex.modules.core.ads.nativeads.NativeAdBigAdapterDelegate
import ru.pelrorex.modules.core.ads.nativeads.NativeAdBigItem
import ru.pelrorex.modules.core.ads.nativeads.NativeAdHolder
import ru.pelrorex.modules.core.ads.nativeads.NativeAdItem
import ru.pelrorex.modules.core.ads.nativeads.NativeAdSmallAdapterDelegate
import ru.pelrorex.modules.core.ads.nativeads.NativeAdSmallItem
import ru.pelrorex.modules.core.ads.nativeads.dailybonus.DailyBonusAdAdapterDelegate
import ru.pelrorex.modules.core.ads.nativeads.dailybonus.DailyBonusAdItem
import ru.pelrorex.modules.core.ads.nativeads.dailybonus.DailyBonusAdViewHolder
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem
import ru.pelrorex.modules.core.ads.unitead.item.UniteAdRequestItem
import ru.pelrorex.modules.core.ads.unitead.item.UniteBannerAdItem
import ru.pelrorex.modules.core.ads.unitead.item.UniteNativeBigAdItem
import ru.pelrorex.modules.core.ads.unitead.item.UniteNativeSmallAdItem
import ru.pelrorex.modules.ads.framework.unite.view.UniteAdRequestDelegate
import ru.pelrorex.modules.ads.framework.unite.view.UniteAdRequestHolder
import ru.pelrorex.modules.core.databinding.ItemAdDailyBonusBinding
import rx.subscriptions.CompositeSubscription

class UniteRecyclerAdapterWrapper(
    context: Context,
    private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val adPositioning: UniteAdPositioning,
    specialTargetingMap: HashMap<String, Any>,
    private val adsBgColor: Int? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val adLoader: UniteAdLoaderAdvanced
    /**
     * Wrapper positions that have already been refreshed; nothing here clears it, so a second
     * emission for the same position causes no further refresh.
     */
    private var notified = mutableSetOf<Int>()
    private var adapterCalculator: UniteAdAdapterCalculator
    private val sourceAdapterObserver: AdapterWrapperObserver
    private var subscription = CompositeSubscription()
    /**
     * Delegates to the calculator so that the calculator and this wrapper read one shared map of
     * ad request items keyed by wrapper position.
     */
    private var fixedPositions: SparseArray<UniteAdRequestItem>
        get() = adapterCalculator.fixedPositions
        set(array) {
            adapterCalculator.fixedPositions = array
        }

    init {
        adLoader = UniteAdLoaderAdvanced.Creator.create(context)
        adLoader.setSpecialTargetingMap(specialTargetingMap)

        // Refresh each ad position only once, when its ad first arrives
        subscription.add(adLoader.adsSubject.subscribe { adData ->
            if (!notified.contains(adData.first)) {
                notified.add(adData.first)
                // Defers the refresh to a later message on the current thread's looper instead of
                // calling notifyItemChanged inside the emission.
                Handler().post { notifyItemChanged(adData.first) }
            }
        })

        adapterCalculator = UniteAdAdapterCalculator()
        // Set before the observer is registered, so the calculator knows the ad slots before any
        // count or position is translated.
        fixedPositions = adPositioning.fixedPositions
        // The observer gets the calculator so that source inserts and removals can be applied to
        // the shifted positions.
        sourceAdapterObserver = AdapterWrapperObserver(this, adapterCalculator)
        adapter.registerAdapterDataObserver(sourceAdapterObserver)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            // A banner holder is bound only when the item is a DfpBannerItem; any other item
            // leaves it as it was.
            holder is BannerAdHolder && item != null -> if (item is DfpBannerItem) holder.bindData(item)
            holder is NativeAdHolder -> when (item) {
                is NativeAdSmallItem -> holder.bind(item)
                is NativeAdBigItem -> holder.bind(item)
            }
            // Relies on getItemViewType having picked the daily bonus view type only for a
            // DailyBonusAdItem.
            holder is DailyBonusAdViewHolder -> holder.bind(item as DailyBonusAdItem)
            // Request placeholders are left unbound; every other holder belongs to the source
            // adapter and is bound at its source position.
            holder !is UniteAdRequestHolder -> adapter.onBindViewHolder(holder, getOriginalPosition(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = when(viewType) {
            DfpBannerAdapterDelegate.VIEW_TYPE -> {
                // The view type doubles as the layout resource id to inflate; the native branch
                // below does the same.
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                val dfpBannerAdHolder = BannerAdHolder(view)
                if (adsBgColor != null) {
                    dfpBannerAdHolder.itemView.setBackgroundColor(adsBgColor)
                }
                dfpBannerAdHolder
            }
            NativeAdSmallAdapterDelegate.VIEW_TYPE, NativeAdBigAdapterDelegate.VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                val nativeAdHolder = NativeAdHolder(view)
                if (adsBgColor != null) {
                    nativeAdHolder.itemView.setBackgroundColor(adsBgColor)
                }
                nativeAdHolder
            }
            DailyBonusAdAdapterDelegate.VIEW_TYPE -> {
                val binding = ItemAdDailyBonusBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = DailyBonusAdViewHolder(binding)
                if (adsBgColor != null) {
                    holder.itemView.setBackgroundColor(adsBgColor)
                }
                holder
            }
            UniteAdRequestDelegate.VIEW_TYPE -> UniteAdRequestHolder(parent)
            else -> adapter.onCreateViewHolder(parent, viewType)
        }

        return viewHolder
    }

    /**
     * The wrapper's count is derived from the source count plus the ad slots the calculator
     * places.
     */
    override fun getItemCount() = adapterCalculator.getItemCount(adapter.itemCount)

    /**
     * Non-null only for an ad slot that has a configured request item; the loader decides what it
     * hands back for that slot.
     */
    fun getItem(position: Int): Any? = if (adapterCalculator.isAdPosition(position)) {
            val adItem = fixedPositions[position]
            if (adItem != null) adLoader.requestAdForPosition(position, adItem) else null
        } else null

    // Ad items get ids counting down from Int.MAX_VALUE
    override fun getItemId(position: Int) = when {
        // For example, an ad at position 5 gets id 2147483647 - 5 = 2147483642, so ads at
        // different positions never share an id.
        getItem(position) != null -> Int.MAX_VALUE - position.toLong()
        else -> adapter.getItemId(getOriginalPosition(position))
    }

    override fun getItemViewType(position: Int): Int {
        return if (adapterCalculator.isAdPosition(position)) {
            val adItem = fixedPositions[position]
            val viewType = if (adItem != null) {
                val item = adLoader.requestAdForPosition(position, adItem)
                // Loaded ads map to their delegate view types; anything else, such as a pending
                // request, uses the configured request item's own view type.
                when (item) {
                    is UniteBannerAdItem -> DfpBannerAdapterDelegate.VIEW_TYPE
                    is UniteNativeBigAdItem -> NativeAdBigAdapterDelegate.VIEW_TYPE
                    is UniteNativeSmallAdItem -> NativeAdSmallAdapterDelegate.VIEW_TYPE
                    is DailyBonusAdItem -> DailyBonusAdAdapterDelegate.VIEW_TYPE
                    else -> adItem.viewType
                }
            } else null
            // An ad slot with no configured item falls back to the source adapter's type at the
            // translated position.
            viewType ?: adapter.getItemViewType(getOriginalPosition(position))
        } else adapter.getItemViewType(getOriginalPosition(position))
    }

    fun getOriginalPosition(rvPosition: Int) = adapterCalculator
            .getOriginalContentPosition(rvPosition)

    /**
     * Unsubscribing first stops any further refreshes before the loader is destroyed and the
     * source observer is removed.
     */
    fun destroy() {
        subscription.unsubscribe()
        adLoader.destroy()
        adapter.unregisterAdapterDataObserver(sourceAdapterObserver)
    }

    fun prefetchAds(prefetchAmount: Int = adPositioning.prefetchAmount) {
        // Prefetches ads for the positioning's ad data, by default as many as the positioning's
        // prefetchAmount.
        adLoader.prefetchAds(prefetchAmount, adPositioning.adData)
    }

}
