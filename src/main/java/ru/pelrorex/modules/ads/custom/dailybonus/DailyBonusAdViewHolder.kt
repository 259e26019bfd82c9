/*
 * Shows one daily-bonus ad row and opens the ad's link when the row is tapped. On creation the
 * holder injects its UrlOpenResolver and sets a single click listener. Each bind stores the
 * current item for that listener, records an impression and fills the views.
 */
package ru.pelrorex.modules.ads.custom.dailybonus

import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import ru.pelrorex.modules.ads.databinding.ItemAdDailyBonusBinding
import ru.pelrorex.modules.ads.di.AdsComponent
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.UrlOpenResolver

class DailyBonusAdViewHolder(
    private val binding: ItemAdDailyBonusBinding,
    private val imageLoader: ImageLoader
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var item: DailyBonusAdItem

    @Inject
    lateinit var urlOpenResolver: UrlOpenResolver

    /**
     * The casts throw unless the application context implements InjectorProvider and its component
     * is an AdsComponent.
     */
    init {
        ((itemView.context.applicationContext as InjectorProvider).injector.component() as AdsComponent).inject(this)
        // The listener reads item when the tap happens, so it acts on the most recently bound ad.
        // A bind must come before any tap.
        binding.root.setOnClickListener {
            item.recordClick("View")
            urlOpenResolver.openUrl(itemView.context, item.url)
        }
    }

    fun bind(item: DailyBonusAdItem) {
        this.item = item

        item.recordImpression()

        // A drawable asset takes priority over a logo URL. Clearing the logo otherwise keeps a
        // recycled view from showing the previous ad's logo.
        when {
            item.logo != null -> binding.logo.setImageDrawable(item.logo)
            item.logoUrl != null -> imageLoader.load(item.logoUrl, binding.logo, ImageLoader.TargetSize.Original)
            else -> binding.logo.setImageDrawable(null)
        }

        binding.title.text = item.title
        binding.text.text = item.text
        ImageViewCompat.setImageTintList(binding.button, item.btnTintList)

        binding.divider.isVisible = item.showDivider
    }
}
