/*
 * Builds a list adapter delegate that shows each attachment item as its file name and passes
 * delete taps to the caller.
 */
package ru.pelrorex.modules.feedback.ui.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feedback.databinding.ItemAttachmentBinding
import ru.pelrorex.modules.feedback.ui.items.AttachmentItem

fun AttachmentAdapterDelegate(onDeleteClick: (AttachmentItem) -> Unit) =
    adapterDelegateViewBinding<AttachmentItem, Item, ItemAttachmentBinding>(
        viewBinding = { inflater, parent -> ItemAttachmentBinding.inflate(inflater, parent, false) },
        block = {
            binding.attachmentDelete.setOnClickListener { onDeleteClick(item) }
            bind {
                binding.attachmentName.text = item.file.name
            }
        }
    )
