/*
 * Binds one daily-bonus ad row and sends taps on it to the ad's URL. The init block injects the
 * URL opener through the application's core component and sets one click listener for the holder's
 * whole life. bind must run before any tap, because the listener reads the lateinit item, and bind
 * replaces that item each time the holder is reused.
 */
package ru.pelrorex.modules.core.ads.nativeads.dailybonus

import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.pelrorex.modules.core.databinding.ItemAdDailyBonusBinding
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.util.UrlOpenResolver

class DailyBonusAdViewHolder(
        private val binding: ItemAdDailyBonusBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Always the most recently bound item, so a tap reports against whatever row the holder shows
     * now.
     */
    private lateinit var item: DailyBonusAdItem

    @Inject
    lateinit var urlOpenResolver: UrlOpenResolver

    /**
     * Requires the Application to implement InjectorProvider. With any other Application the cast
     * throws at holder creation.
     */
    init {
        (itemView.context.applicationContext as InjectorProvider).injector
                .component<CoreComponent>()
                .inject(this)
        binding.root.setOnClickListener {
            // The click is recorded on the "View" asset before the URL opens. The URL can be an
            // empty string when the ad has no "Url" text.
            item.recordClick("View")
            urlOpenResolver.openUrl(itemView.context, item.url)
        }
    }

    fun bind(item: DailyBonusAdItem) {
        this.item = item
        // Runs on every bind, including a rebind of the same item after it scrolls back into view.
        item.recordImpression()
        binding.logo.setImageDrawable(item.logo)
        binding.title.text = item.title
        binding.text.text = item.text
        // The first read here triggers the lazy colour parse for this item.
        ImageViewCompat.setImageTintList(binding.button, item.btnTintList)
        binding.divider.isVisible = item.showDivider
    }
}
