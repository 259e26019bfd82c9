/*
 * Shows the "add status" row of a list: a tap anywhere on the row is passed to the
 * AddStatusCallback, and the item's avatar URL is loaded through Glide as a center-cropped bitmap
 * and shown as a circle, with the default avatar as the placeholder.
 */
package ru.pelrorex.modules.statuses.ui.holder

import android.graphics.Bitmap
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.BitmapImageViewTarget
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.util.gilde.GlideApp
import ru.pelrorex.modules.statuses.R
import ru.pelrorex.modules.statuses.databinding.AddStatusViewBinding
import ru.pelrorex.modules.statuses.ui.items.AddStatusItem

class AddNewStatusViewHolder(private val binding: AddStatusViewBinding, private val callback: AddStatusCallback) :
        BaseItemHolder<AddStatusItem>(binding.root) {

    override fun bindData(item: AddStatusItem?) {
        itemView.setOnClickListener { callback.onClick() }
        // A null item gives a null URL here, so the load still runs with no model.
        loadUserAvatar(item?.avatar)
    }

    private fun loadUserAvatar(url: String?) {
        GlideApp.with(itemView.context)
                .asBitmap()
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.ic_avatar_default)
                .into(object : BitmapImageViewTarget(binding.icon) {
                    // Overriding setResource replaces the target's plain square bitmap with a
                    // RoundedBitmapDrawable that has isCircular set, so the avatar is drawn
                    // clipped to a circle.
                    override fun setResource(resource: Bitmap?) {
                        RoundedBitmapDrawableFactory.create(itemView.context.resources, resource).apply {
                            isCircular = true
                            binding.icon.setImageDrawable(this)
                        }
                    }
                })
    }

    /**
     * Implemented by the owner of the list to react to taps on the add-status row.
     */
    interface AddStatusCallback {
        fun onClick()
    }
}
