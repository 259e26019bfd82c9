/*
 * Builds an adapter delegate that shows one WinlineFreeCastsItem: a bookmaker logo, a title and
 * one WinlineFreeCastsEntryView per entry in entriesContainer. Entry views are reused across
 * binds, created on demand and trimmed when the new item has fewer entries. Logo clicks and entry
 * clicks both go through handleClick, which tracks an analytics event and then opens the item's
 * url. Items not yet loaded are collapsed to zero height.
 */
package ru.pelrorex.modules.ads.custom.freecasts

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import kotlin.math.max
import ru.pelrorex.modules.ads.analytics.FreeCastsEvents
import ru.pelrorex.modules.ads.analytics.FreeCastsEvents.ClickTarget.LOGO
import ru.pelrorex.modules.ads.databinding.ItemWinlineFreeCastsBinding
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader

internal fun WinlineFreeCastsAdapterDelegate(
    imageLoader: ImageLoader,
    analytics: Analytics,
    onFreeCastsClick: (url: String) -> Unit,
    appLink: () -> AppLink
): AdapterDelegate<List<Item>> {

    return adapterDelegateViewBinding<WinlineFreeCastsItem, Item, ItemWinlineFreeCastsBinding>(
        { inflater, parent -> ItemWinlineFreeCastsBinding.inflate(inflater, parent, false) }
    ) {

        fun handleClick(
            entry: WinlineFreeCastsItem.Entry?,
            target: FreeCastsEvents.ClickTarget
        ) {
            // appLink is a function, so the link is read at click time rather than when the
            // delegate is built.
            analytics.track(FreeCastsEvents.Click(item, entry, target), appLink())
            onFreeCastsClick(item.url)
        }

        fun getOrCreateEntryViewAt(
            index: Int
        ): WinlineFreeCastsEntryView {
            return with(binding.entriesContainer) {
                // Reuses the existing child at this index. Only when there is none is a new view
                // created, wired to handleClick and inserted at that index.
                getChildAt(index) as WinlineFreeCastsEntryView?
                    ?: WinlineFreeCastsEntryView(this@adapterDelegateViewBinding.context).also {
                        it.setOnEntryClickListener { entry, target ->
                            handleClick(entry, target)
                        }
                        addView(
                            it,
                            index,
                            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                        )
                    }
            }
        }

        binding.bookmakerLogo.setOnClickListener {
            handleClick(null, LOGO)
        }

        // Compared by identity, so an equal but new item instance is still rebound.
        var prevItem: WinlineFreeCastsItem? = null

        bind {
            val item = item
            // Skip rebinding the same item instance
            if (prevItem === item) return@bind
            with(itemView) {
                val params = layoutParams
                params.height = if (item.loaded) WRAP_CONTENT else 0
                layoutParams = params
            }
            with(binding) {
                imageLoader.load(item.bookmakerLogo, imageView = bookmakerLogo)
                title.text = item.title

                for (i in 0 until max(entriesContainer.childCount, item.entries.size)) {
                    val entry = item.entries.getOrNull(i)
                    if (entry == null) {
                        // Removes at entries.size rather than at i because each removal shifts
                        // later children down. With 5 children and 3 entries, the loop removes
                        // index 3 twice, leaving 3 children.
                        entriesContainer.removeViewAt(item.entries.size)
                    } else {
                        getOrCreateEntryViewAt(i)
                            .bind(entry, imageLoader)
                    }
                }
                prevItem = item
            }
        }
    }
}
