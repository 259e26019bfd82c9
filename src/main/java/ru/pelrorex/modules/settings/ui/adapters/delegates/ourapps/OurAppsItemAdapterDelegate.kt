/*
 * Renders app rows with a name, an icon and an install-state marker, and sends two tap targets to
 * separate callbacks. Each holder sets its listeners once at creation and reads the AppItem saved
 * by the latest bind, so a recycled holder reports the app it now shows. Binding loads the icon
 * through Glide with a placeholder colour and picks the cloud image from what
 * IntentUtils.isIntentSafe returns for the app's bundleId.
 */
package ru.pelrorex.modules.settings.ui.adapters.delegates.ourapps

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.pelrorex.modules.core.databinding.ItemAppBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.gilde.GlideApp
import ru.pelrorex.modules.settings.R
import ru.pelrorex.modules.settings.data.model.apps.OurApps
import ru.pelrorex.modules.settings.ui.items.apps.AppItem
import ru.pelrorex.modules.utils.IntentUtils

class OurAppsItemAdapterDelegate(
        private val onOpenGooglePlayClick: (OurApps.App) -> Unit,
        private val onOpenAppClick: (OurApps.App) -> Unit
) : AdapterDelegate<List<Item>>() {

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        return items[position] is AppItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OurAppItemViewHolder(binding)
    }

    override fun onBindViewHolder(items: List<Item>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as OurAppItemViewHolder).bind(items, position)
    }

    inner class OurAppItemViewHolder(private val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root) {

        private lateinit var item: AppItem

        init {
            // Both listeners read item only when tapped, not when they are created, so one pair
            // serves every row the holder is rebound to.
            binding.toPlayView.setOnClickListener { onOpenGooglePlayClick(item.app) }
            binding.toApp.setOnClickListener { onOpenAppClick(item.app) }

        }

        fun bind(items: List<Item>, position: Int) {
            // The cast relies on isForViewType having picked this delegate for the same position,
            // so the row here is always an AppItem.
            item = items[position] as AppItem
            binding.title.text = item.app.name
            GlideApp.with(itemView.context)
                    .load(item.app.icon)
                    .placeholder(R.color.barely_visible)
                    .into(binding.logo)
            // A true result gives the installed cloud image and a false one the plain cloud. Both
            // branches set the image, so a recycled holder never keeps its previous row's marker.
            if (IntentUtils.isIntentSafe(itemView.context, item.app.bundleId)) {
                binding.cloud.setImageResource(R.drawable.ic_cloud_installed)
            } else {
                binding.cloud.setImageResource(R.drawable.ic_cloud)
            }
            // Hidden when the next row is another app
            binding.divider.isVisible = !(position != items.lastIndex && items[position + 1].viewType == AppItem.VIEW_TYPE)
        }
    }
}
