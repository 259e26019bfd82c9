/*
 * Builds the delegate for one profile feed comment row: avatar, body, date, rating and, when
 * present, the title of its document. Click listeners are attached once when the view is created
 * and read the current item at click time. Tapping the row opens the comment; tapping the title
 * opens its document.
 */
package ru.pelrorex.modules.profile.ui.adapters.delegates

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.comments.api.model.CommentWithDocument
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.profile.databinding.ItemProfileFeedCommentBinding
import ru.pelrorex.modules.profile.ui.items.feed.ProfileFeedCommentItem

fun ProfileFeedCommentAdapterDelegate(
    imageLoader: ImageLoader,
    onCommentClick: (comment: CommentWithDocument) -> Unit,
    onDocumentClick: (comment: CommentWithDocument) -> Unit,
) = adapterDelegateViewBinding<ProfileFeedCommentItem, Item, ItemProfileFeedCommentBinding>(
    { inflater, parent -> ItemProfileFeedCommentBinding.inflate(inflater, parent, false) }
) {

    binding.root.setOnClickListener { onCommentClick(item.comment) }
    binding.documentTitle.setOnClickListener { onDocumentClick(item.comment) }
    // This is set once here, outside bind, because it does not depend on the item.
    binding.rateValue.useRedForBad = true

    bind {
        binding.apply {
            // item.comment pairs the comment with its optional document. The fields shown in the
            // row come from the inner comment.
            val comment = item.comment.comment
            imageLoader.loadUserAvatar(comment.userAvatar.orEmpty(), avatar)
            body.text = comment.body
            date.text = comment.date
            // The document title is shown only when the comment came with its document.
            documentTitle.isVisible = item.comment.document != null
            documentTitle.text = item.comment.document?.title
            rateValue.rate = comment.rate
        }
    }
}
