/*
 * Holds the Compose state of a comment input: the typed text, an optional attached donation with
 * its panel, and a comment being edited or replied to. Every field is snapshot state, so
 * composables reading it recompose on change. Entering edit mode replaces the text with the
 * comment body. Entering reply mode keeps the typed text. Both drop any attached donation. The
 * Saver restores part of this state by list position.
 */
package ru.pelrorex.modules.comments.ui.compose

import android.os.Parcelable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.parcelize.Parcelize
import ru.pelrorex.modules.comments.ui.items.CommentItem

@Stable
class CommentInputState(donationsAvailable: Boolean = true) {
    var donationsAvailable by mutableStateOf(donationsAvailable)

    var textValue by mutableStateOf(TextFieldValue())

    var donationPanelOpened by mutableStateOf(false)
    /**
     * Zero means no donation is attached, and every clearing path resets it to zero.
     */
    var attachedDonation by mutableStateOf(0)

    /** Связанный с текущим комментарием при написании. Редактируемый или, на который ответ */
    var relatedComment by mutableStateOf<RelatedComment?>(null)

    var canChangeDonation by mutableStateOf(true)
    var canChangeText by mutableStateOf(true)

    val focusRequester = FocusRequester()

    /**
     * Recomputed whenever any of the three states changes, so donations are off while editing or
     * replying.
     */
    val donationsEnabled by derivedStateOf {
        donationsAvailable && relatedComment == null && canChangeDonation
    }

    @Parcelize
    data class RelatedComment(val comment: CommentItem, val edit: Boolean) : Parcelable

    fun toggleDonationsPanel() {
        donationPanelOpened = !donationPanelOpened
    }

    fun openDonationsPanel() {
        if (canChangeDonation) {
            donationPanelOpened = true
        }
    }

    fun removeAttachedDonation() {
        if (canChangeDonation) {
            attachedDonation = 0
            donationPanelOpened = false
        }
    }

    fun editComment(comment: CommentItem) {
        // Re-selecting the comment already being edited returns early so the user's unsaved
        // changes to its text survive.
        if (relatedComment?.edit == true && relatedComment?.comment?.strId == comment.strId) {
            return
        }
        clear()
        relatedComment = RelatedComment(comment, edit = true)
        val bodyString = comment.body.toString()
        // Places the cursor after the last character, so a five-character body gives TextRange(5).
        textValue = TextFieldValue(bodyString, selection = TextRange(bodyString.length))
    }

    fun replyComment(comment: CommentItem) {
        if (relatedComment?.edit == false && relatedComment?.comment?.strId == comment.strId) {
            return
        }
        // Clears the text only if an edit was in progress, so an edited body never becomes reply
        // text, while a draft typed for another reply is kept.
        closeEdit()
        clearKeepContent()
        relatedComment = RelatedComment(comment, edit = false)
    }

    fun closeRelatedComment() {
        val comment = relatedComment ?: return
        when {
            // Closing an edit also drops its text, while closing a reply leaves the typed text in
            // place.
            comment.edit -> closeEdit()
            else -> closeReply()
        }
    }

    fun requestFocus() {
        focusRequester.requestFocus()
    }

    private fun closeEdit() {
        val comment = relatedComment ?: return
        if (comment.edit) clear()
    }

    private fun closeReply() {
        val comment = relatedComment ?: return
        if (!comment.edit) clearKeepContent()
    }

    fun clear() {
        textValue = TextFieldValue()
        clearKeepContent()
    }

    private fun clearKeepContent() {
        donationPanelOpened = false
        attachedDonation = 0
        relatedComment = null
    }

    companion object {
        val Steps = listOf(50, 100, 250, 500, 750, 1000, 3000, 5000)

        /**
         * The restore indexes must match the save list order, and the FocusRequester is rebuilt
         * fresh.
         */
        val Saver = listSaver(save = {
            listOf(
                it.donationsAvailable,
                it.textValue.text,
                it.donationPanelOpened,
                it.attachedDonation,
                it.relatedComment
            )
        },
        restore = {
            CommentInputState(it[0] as Boolean).apply {
                // Only the text is stored, so the restored value gets the default selection.
                textValue = TextFieldValue(it[1] as String)
                donationPanelOpened = it[2] as Boolean
                attachedDonation = it[3] as Int
                relatedComment = it[4] as RelatedComment?
            }
        })
    }
}
