/*
 * Binds a calendar section row: bindData stores the item and shows its name and, when an image
 * loader was given, its logo. A row tap opens the item's logoClickUrl through the resolver. The
 * click listener is set once at construction and reads whichever item was bound last.
 */
package ru.pelrorex.modules.match.legacy.ui.holders.calendar

import android.view.View

import androidx.core.view.isVisible

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.match.databinding.ItemCalendarSectionBinding
import ru.pelrorex.modules.match.ui.items.calendar.CalendarSectionItem

class CalendarSectionHolder @JvmOverloads constructor(
    view: View,
    private val imageLoader: ImageLoader? = null,
    private val urlOpenResolver: UrlOpenResolver? = null
) : BaseItemHolder<CalendarSectionItem>(view) {

    private val binding = ItemCalendarSectionBinding.bind(view)

    /**
     * bindData must set this before any tap, because the click listener reads it.
     */
    private lateinit var item: CalendarSectionItem

    init {
        if (urlOpenResolver != null) {
            binding.root.setOnClickListener {
                // A null or empty URL is ignored, so tapping such a row does nothing.
                item.logoClickUrl
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { urlOpenResolver.openUrl(itemView.context, it) }
            }
        }
    }

    override fun bindData(item: CalendarSectionItem) {
        this.item = item

        binding.label.text = item.name
        // The logo stays hidden unless there is a non-empty logo URL and a loader to fetch it.
        binding.logo.isVisible = !item.logo.isNullOrEmpty() && imageLoader != null

        item.logo?.let { logo ->
            if (imageLoader != null) {
                imageLoader.load(logo, binding.logo, ImageLoader.TargetSize.Original)
            }
        }
    }
}
