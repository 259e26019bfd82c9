package ru.pelrorex.modules.profile.ui.adapters.delegates

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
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

    // Listeners are set once per view holder and read the item bound at click time.
    binding.root.setOnClickListener { onCommentClick(item.comment) }
    binding.documentTitle.setOnClickListener { onDocumentClick(item.comment) }
    binding.rateValue.setUseRedForBad(true)

    bind {
        binding.apply {
            comments.setReadMoreText(item.readMoreText)
            comments.updateText(item.comments)
            // The top padding is 8dp when a header is shown and 6dp otherwise.
            comments.updatePadding(top = if (item.showHeader) 8.dp else 6.dp)
            messageType.isGone = item.messageType.isNullOrEmpty()
            messageType.text = item.messageType
            // The bottom padding shrinks to 4dp when the document title follows, and is 12dp when
            // it does not.
            messageType.updatePadding(bottom = if (item.documentVisible) 4.dp else 12.dp)
            // The image is hidden for a null or empty URL but load is still called, so a recycled
            // view may get its old image replaced.
            documentImageView.isGone = item.documentImage.isNullOrEmpty()
            documentImageView.load(item.documentImage, imageLoader)
            documentTitle.isVisible = item.documentVisible
            documentTitle.text = item.documentTitle
            // Both assignments give the same result, because the rating row is shown only when
            // there are rate points.
            rateLayout.isGone = item.ratePoints == null
            rateLayout.isVisible = item.ratePoints != null
            rateValue.rate(item.ratePoints, false)
            bookmark.isVisible = item.bookmark
            // This is set on every bind, so a recycled bookmark view never keeps a round style.
            bookmark.setRound(false)
            delimiter.isVisible = item.delimiter
        }
    }
}
