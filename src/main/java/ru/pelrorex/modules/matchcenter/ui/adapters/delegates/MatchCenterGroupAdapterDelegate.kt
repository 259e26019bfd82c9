/*
 * Renders group header rows in a RecyclerView list of Items by claiming MatchCenterGroupItem
 * entries, showing the group title and, when the item has a promo, a bookmaker logo. The show flag
 * is fixed per holder at creation: with it, click listeners are attached once in init; without it,
 * the row is collapsed and never interactive. The listeners read the item and callbacks that bind
 * stores on the holder, so bind must run before any click reaches them. onViewRecycled calls
 * clear, which drops the callbacks so a recycled row ignores clicks until it is bound again.
 */
package ru.pelrorex.modules.matchcenter.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.match_center.databinding.ItemMatchCenterGroupBinding
import ru.pelrorex.modules.matchcenter.model.McGroup
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterGroupItem

/**
 * Every holder built by this delegate gets the same show value, while the callbacks and
 * imageLoader are passed again on each bind.
 */
class MatchCenterGroupAdapterDelegate(
        private val appConfig: ApplicationConfig,
        private val imageLoader: ImageLoader,
        private val show: Boolean,
        private val onGroupClick: (McGroup) -> Unit,
        private val onBookmakerClick: (MatchCenterGroupItem) -> Unit,
) : AdapterDelegate<List<Item>>() {

    override fun isForViewType(items: List<Item>, position: Int): Boolean =
            items[position] is MatchCenterGroupItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            ViewHolder(ItemMatchCenterGroupBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            ), appConfig, show)

    override fun onBindViewHolder(
            items: List<Item>,
            position: Int,
            viewHolder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>) =
            (viewHolder as ViewHolder).bind(items[position] as MatchCenterGroupItem, onGroupClick,
                    onBookmakerClick, imageLoader)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) =
            (holder as ViewHolder).clear()

    private class ViewHolder(
            private val binding: ItemMatchCenterGroupBinding,
            private val appConfig: ApplicationConfig,
            show: Boolean
    ) :
            RecyclerView.ViewHolder(binding.root) {

        // Written by bind and read by the click listeners, so clicks always target the most
        // recently bound item.
        lateinit var item: MatchCenterGroupItem
        // Nullable so clear can drop them; the listeners use safe calls, so a click after
        // recycling does nothing.
        private var onGroupClick: ((McGroup) -> Unit)? = null
        private var onBookmakerClick: ((MatchCenterGroupItem) -> Unit)? = null

        init {
            // Listeners are set once per holder instead of per bind, because they read the current
            // fields and rebinding only swaps those values.
            if (show) {
                binding.root.setOnClickListener {
                    onGroupClick?.invoke(item.group)
                }
                binding.bookmakerClicker.setOnClickListener {
                    onBookmakerClick?.invoke(item)
                }
            } else {
                // Collapse the header completely when groups are not shown
                binding.root.apply {
                    // inflate received the parent, so the root already has layout params here;
                    // reassigning them makes the zero height take effect.
                    layoutParams = layoutParams.apply {
                        height = 0
                    }
                    visibility = View.GONE
                }
            }
        }

        fun bind(
                item: MatchCenterGroupItem,
                onGroupClick: (McGroup) -> Unit,
                onBookmakerClick: (MatchCenterGroupItem) -> Unit,
                imageLoader: ImageLoader
        ) {
            this.item = item
            this.onGroupClick = onGroupClick
            this.onBookmakerClick = onBookmakerClick

            binding.name.setText(item.group.titleResId)

            val promo = item.promo
            // Logo and clicker are set on every bind in both directions, so a reused holder never
            // keeps the previous row's visibility.
            binding.bookmakerClicker.visibility = if (promo == null) View.GONE else View.VISIBLE
            binding.bookmakerLogo.visibility = if (promo == null) View.GONE else View.VISIBLE
            if (promo != null) {
                val logo = promo.logo ?: ""
                imageLoader.load(
                        logo,
                        binding.bookmakerLogo,
                        ImageLoader.TargetSize.Original
                )
            }
        }

        fun clear() {
            // item is left as it is; only the callbacks are released.
            onGroupClick = null;
            onBookmakerClick = null
        }
    }

}
