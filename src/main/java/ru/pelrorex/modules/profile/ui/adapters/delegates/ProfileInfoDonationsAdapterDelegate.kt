/*
 * Builds a RecyclerView adapter delegate that shows a ProfileInfoDonationsItem through view
 * binding, sending every tap on the row to the given callback and showing the item's value text.
 */
package ru.pelrorex.modules.profile.ui.adapters.delegates

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.databinding.ItemProfileInfoDonationsBinding
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoDonationsItem

fun ProfileInfoDonationsAdapterDelegate(
    onClick: () -> Unit
) = adapterDelegateViewBinding<ProfileInfoDonationsItem, Item, ItemProfileInfoDonationsBinding>(
          { inflater, parent -> ItemProfileInfoDonationsBinding.inflate(inflater, parent, false) },
          on = { item, _, _ -> item is ProfileInfoDonationsItem }
      ) {

    // The callback takes no item, so every donations row starts the same action.
    binding.root.setOnClickListener { onClick.invoke() }

    // The oval background is set once when the view holder is created, not on each bind, so
    // recycled rows keep it.
    binding.icon.background = ShapeDrawable(OvalShape()).apply {
        paint.color = ContextCompat.getColor(context, R.color.background_secondary)
    }

    bind {
        binding.value.text = item.value
    }
}
