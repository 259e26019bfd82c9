package ru.pelrorex.modules.comments.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.appreview.AppReviewManager

/**
 * Records that the app review request was shown in the comments when its item comes into view.
 */
fun AppReviewManager.recordRequestFromComments(item: Item) {
    if (item is CommentAppReviewItem) recordRequestFromComments()
}
