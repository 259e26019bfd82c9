/*
 * Builds the send callback for the comment input. It passes the current text either to the edit
 * handler or to the send handler. It then closes the donation panel, hides the keyboard, and frees
 * and clears focus.
 */
package ru.pelrorex.modules.comments.ui.compose

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import ru.pelrorex.modules.comments.ui.items.CommentItem

@Suppress("FunctionName")
private fun CommentInputState.CommentInputSendAction(
    onEditClick: (String, CommentItem) -> Unit,
    onSendClick: (String, Int, CommentItem?) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
): () -> Unit = {
    relatedComment.let {
        // The edit handler runs only when there is a related comment with edit set; otherwise
        // onSendClick gets the donation and the related comment, or null.
        if (it != null && it.edit) {
            onEditClick(textValue.text, it.comment)
        } else {
            onSendClick(textValue.text, attachedDonation, it?.comment)
        }
    }
    donationPanelOpened = false
    keyboardController?.hide()
    focusRequester.freeFocus()
    focusManager.clearFocus()
}
