/*
 * Builds an adapter delegate that shows a SuggestedAppsAdItem by putting its already created ad
 * view inside a container layout.
 */
package ru.pelrorex.modules.ads.custom.suggestedapps

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.ads.databinding.ItemAdContainerBinding
import ru.pelrorex.modules.core.ui.items.Item

fun SuggestedAppsAdAdapterDelegate(): AdapterDelegate<List<Item>> {
  return adapterDelegateViewBinding<SuggestedAppsAdItem, Item, ItemAdContainerBinding>(
    { inflater, parent -> ItemAdContainerBinding.inflate(inflater, parent, false) }
  ) {
    bind {
      // A view can have only one parent. When the ad view is not already here, the container is
      // emptied and the view is detached from its previous holder before being added. A rebind to
      // the same holder changes nothing.
      if (item.view.parent != binding.container) {
        binding.container.removeAllViews()
        (item.view.parent as? ViewGroup)?.removeView(item.view)
        binding.container.addView(item.view)
      }
    }
  }
}
