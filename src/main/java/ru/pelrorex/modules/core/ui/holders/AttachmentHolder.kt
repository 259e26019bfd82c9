/*
 * Binds one attachment row of a RecyclerView, showing a preview, the name and the formatted size
 * of a local file, and reports delete taps by position to an optional Callback.
 */
package ru.pelrorex.modules.core.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ru.pelrorex.modules.core.databinding.ItemAttachmentBinding
import ru.pelrorex.modules.core.ui.items.AttachmentItem
import ru.pelrorex.modules.utils.IOUtils

class AttachmentHolder(private val binding: ItemAttachmentBinding,
                       private val callback: Callback?) : BaseItemHolder<AttachmentItem>(binding.root),
        View.OnClickListener {

    init {
        binding.attachmentDelete.setOnClickListener(this)
    }

    override fun bindData(item: AttachmentItem) {
        // For a missing file nothing is set, so a recycled row keeps the views of its previous
        // item.
        if (item.file.exists()) {
            // Both caches are skipped, so a file rewritten under the same path is decoded afresh
            // on each bind.
            Glide.with(itemView.context)
                    .load(item.file)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.attachmentImage)
            binding.attachmentName.setText(item.file.name)
            binding.attachmentSize.setText(IOUtils.formatFileSize(itemView.context, item.file.length()))
        }
    }

    override fun onClick(v: View) {
        val layoutPosition = adapterPosition
        // NO_POSITION means the row is being removed or is not yet laid out, so no index is
        // reported.
        if (layoutPosition != RecyclerView.NO_POSITION && v == binding.attachmentDelete) {
            callback?.onDeleteBtnClick(layoutPosition)
        }
    }

    interface Callback {
        fun onDeleteBtnClick(position: Int)
    }
}
