/*
 * Binds the bookmaker carousel ad row through the adapterdelegates view-binding DSL and fills its
 * pager with a nested RecyclerView adapter that owns the per-entry binding and click handling.
 */
package ru.pelrorex.modules.ads.custom.bookmakercarousel

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.ads.databinding.ItemAdBookmakerCarouselBinding
import ru.pelrorex.modules.ads.databinding.ItemAdBookmakerCarouselEntryBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import timber.log.Timber

/**
 * Shows a BookmakerCarouselAdItem: its sampled bookmakers are pages of the view pager. The ad's
 * impression is recorded on bind; a tap on an entry records a click and opens the entry's url.
 */
fun BookmakerCarouselAdAdapterDelegate(imageLoader: ImageLoader): AdapterDelegate<List<Item>> =
    adapterDelegateViewBinding<BookmakerCarouselAdItem, Item, ItemAdBookmakerCarouselBinding>(
        { inflater, parent -> ItemAdBookmakerCarouselBinding.inflate(inflater, parent, false) }
    ) {
        // Runs on every bind, so recordImpression is called each time the row is rebound, and a
        // fresh EntriesAdapter replaces the previous one so the pager shows this item's entries.
        bind {
            item.ad.recordImpression()
            binding.viewPager.adapter = EntriesAdapter(item, imageLoader)
        }
    }

private class EntriesAdapter(
    private val item: BookmakerCarouselAdItem,
    private val imageLoader: ImageLoader
) : RecyclerView.Adapter<EntriesAdapter.EntryHolder>() {

    class EntryHolder(val binding: ItemAdBookmakerCarouselEntryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * An item with zero entries leaves the pager empty.
     */
    override fun getItemCount() = item.entries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryHolder {
        val binding = ItemAdBookmakerCarouselEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EntryHolder(binding)
    }

    override fun onBindViewHolder(holder: EntryHolder, position: Int) {
        val entry = item.entries[position]
        val view = holder.binding.root
        view.bind(position, entry, imageLoader)
        view.setOnClickListener {
            // The click is recorded before the launch, so it counts even when opening the url
            // fails.
            item.ad.recordClick("Bookmakers")
            try {
                it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(entry.url)))
            } catch (e: Exception) {
                Timber.w(e, "Could not open %s", entry.url)
            }
        }
    }
}
