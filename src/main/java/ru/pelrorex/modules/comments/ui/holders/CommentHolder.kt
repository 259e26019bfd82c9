/*
 * Binds one comment item to a reusable list row and routes the row's user actions back through a
 * callback interface. bind decides between a lazily created blacklist placeholder and the full
 * content. bindContent fills text, avatar, rating and reply preview, then picks normal, faded or
 * hidden-behind-a-button display from the rating. The popup menu, dialogs and the ten-minute edit
 * window turn taps into calls on Callback. Because rows are reused, each bind resets visibility,
 * heights and listeners left over from the previous item.
 */
package ru.pelrorex.modules.comments.ui.holders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.text.PrecomputedTextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.databinding.CommentBlacklistPlaceholderBinding
import ru.pelrorex.modules.comments.databinding.ItemCommentBinding
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.ui.view.RateView
import ru.pelrorex.modules.core.user.TextSizeFamily
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.utils.text.TextUtils
import ru.pelrorex.modules.utils.ui.ViewUtils
import ru.pelrorex.modules.utils.ui.animation.AnimUtils
import ru.pelrorex.modules.utils.ui.text.LinkSelectionMovementMethod
import java.util.Locale

class CommentHolder(
    private val binding: ItemCommentBinding,
    private val replyCallback: (CommentItem) -> Unit,
    private val rateCallback: RateView.RateCallback,
    private val commentCallback: Callback,
    private val authUserId: Long,
    private val uiPrefs: UIPreferences
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set on every bind and read later by the placeholder's click listener, which is created once,
     * so that listener always reports the item currently shown.
     */
    private lateinit var item: CommentItem

    /**
     * Stays null until a blacklisted comment first needs the placeholder; after that it is kept so
     * later binds only toggle its visibility.
     */
    private var blacklistPlaceholderBinding: CommentBlacklistPlaceholderBinding? = null

    fun bind(item: CommentItem) = with(binding) {
        this@CommentHolder.item = item

        // Content is hidden only when the author is blacklisted and the user has not asked to see
        // it; a blacklisted item with isForcedVisible set shows normally.
        val showContent = !(item.isInBlacklist && !item.isForcedVisible)
        showBlackListPlaceholder(!showContent)

        content.isVisible = showContent

        if (showContent) bindContent(item)
    }

    private fun bindContent(item: CommentItem) = with(binding) {
        // Throws if the preferences hold no text size for the COMMENTS family.
        val textSize = uiPrefs.textSize[TextSizeFamily.COMMENTS]!!.value.toFloat()
        val imageId =
                if (isMyComment(item)) {
                    R.drawable.edit_icon_comments
                } else {
                    R.drawable.ic_complaint
                }
        // Own comments show an edit icon and others a complaint icon; the same tap area opens the
        // matching menu in showPopup.
        complaint.setImageDrawable(ContextCompat.getDrawable(itemView.context, imageId))


        complaintArea.setOnClickListener { showPopup(it, item) }

        userName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        commentBody.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)

        // Text layout is computed off the main thread and applied when the view is next measured.
        time.setTextFuture(
                PrecomputedTextCompat.getTextFuture(
                        item.time,
                        TextViewCompat.getTextMetricsParams(time),
                        null
                )
        )
        commentBody.setTextFuture(
                PrecomputedTextCompat.getTextFuture(
                        item.commentBody,
                        TextViewCompat.getTextMetricsParams(commentBody),
                        null
                )
        )

        userName.setTextFuture(
                PrecomputedTextCompat.getTextFuture(
                        item.userName,
                        TextViewCompat.getTextMetricsParams(userName),
                        null
                )
        )

        if (item.isLinksEnabled) {
            commentBody.movementMethod = LinkSelectionMovementMethod.getInstance()
        } else {
            // With links disabled the body is rebuilt as plain text with one black span, which
            // drops any link spans.
            val spannable = SpannableString(commentBody.text.toString())
            spannable.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    0,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            commentBody.text = spannable
            commentBody.movementMethod = null
        }

        val context = itemView.context
        // Fills the first ballsCount indicators, e.g. a count of 3 over five child views selects
        // indexes 0–2 and clears 3–4; a count at or above the child count selects all.
        for (index in 0 until userBalls.childCount) {
            val imageView = userBalls.getChildAt(index)
            imageView.isSelected = index < item.ballsCount
        }

        reply.setOnClickListener { replyCallback(item) }

        Glide.with(context)
                .load(item.userAvatar)
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.ic_avatar_default)
                .into(object : BitmapImageViewTarget(userAvatar) {
                    override fun setResource(resource: Bitmap) {
                        // Each loaded avatar is wrapped in a circular drawable before display,
                        // while the placeholder is shown as is.
                        val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
                        circularBitmapDrawable.isCircular = true
                        binding.userAvatar.setImageDrawable(circularBitmapDrawable)
                    }
                })

        if (item.isHasParentComment) {
            bindParentComment(item.parentCommentTitle, item.parentCommentBody)
        } else {
            ViewUtils.hide(parentComment.root)
        }

        rate.setRate(item.rate)
        rate.setItemToRate(item)
        rate.setRateCallback(rateCallback)

        // Low-rated comments are faded; very low-rated ones are hidden behind an expand button
        val rate1 = item.rate.rateAfter
        // Worked ranges: rateAfter -3 or higher gives normal black text, -4 to -6 gives faded
        // text, -7 or lower hides the body behind the expand button. A blacklisted author always
        // takes the first branch.
        if (rate1 > -4 || item.isInBlacklist) {
            commentBody.setTextColor(ContextCompat.getColor(context, R.color.text_black))
            // Every branch except the last calls this, so a reused row that was hidden for a
            // previous item gets its body height back.
            unbindHiddenComment()
            commentBody.invalidate()
        } else if (rate1 > -7) {
            unbindHiddenComment()
            val spannable = SpannableString(binding.commentBody.text)
            spannable.setSpan(
                    ForegroundColorSpan(
                            ContextCompat.getColor(
                                    context,
                                    R.color.comment_fade_text
                            )
                    ),
                    0,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            commentBody.text = spannable
            commentBody.invalidate()
        } else {
            commentBody.setTextColor(ContextCompat.getColor(context, R.color.text_black))
            bindHiddenComment(item.expandHiddenComment)
        }
    }

    private fun showBlackListPlaceholder(show: Boolean) {
        if (show && blacklistPlaceholderBinding == null) {
            // Inflated only on first need. Later binds skip this block and reuse the stored
            // binding.
            blacklistPlaceholderBinding = CommentBlacklistPlaceholderBinding.bind(binding.blacklistPlaceholder.inflate()).apply {
                root.setOnClickListener {
                    commentCallback.onShowBlacklistedCommentClick(item)
                }
            }
        }
        // When nothing was ever inflated, the safe calls make hiding a no-op.
        blacklistPlaceholderBinding?.root?.isVisible = show
    }

    private fun showPopup(v: View, item: CommentItem) {
        val menuId: Int = if (isMyComment(item))
            R.menu.change_comment
        else
            R.menu.complaint

        val popup = PopupMenu(v.context, v)
        val inflater = popup.menuInflater
        inflater.inflate(menuId, popup.menu)
        // Blacklist toggles exist only in the complaint menu. Exactly one of add or remove is
        // shown, matching the current blacklist state.
        if (menuId == R.menu.complaint) {
            popup.menu.findItem(R.id.add_to_blacklist).isVisible = !item.isInBlacklist
            popup.menu.findItem(R.id.remove_from_blacklist).isVisible = item.isInBlacklist
        }
        popup.show()
        // The listener is attached after show, which still works because menu clicks arrive later
        // on the main thread.
        popup.setOnMenuItemClickListener { menuItem ->
            when {
                menuItem.itemId == R.id.comment_update -> {
                    // Edit and delete are refused with a caution dialog once the ten-minute window
                    // since posting has passed.
                    if (checkTime(item.comment.postedTime)) {
                        showCautionDialog()
                    } else {
                        changeComment(item.id, item.commentBody.toString())
                    }
                }
                menuItem.itemId == R.id.comment_delete -> {
                    if (checkTime(item.comment.postedTime)) {
                        showCautionDialog()
                    } else {
                        deleteComment(item.id)
                    }
                }
                menuItem.itemId == R.id.add_to_blacklist -> {
                    commentCallback.onAddToBlacklist(item.comment.userId)
                }
                menuItem.itemId == R.id.remove_from_blacklist -> {
                    commentCallback.onRemoveFromBlacklist(item.comment.userId)
                }
                else -> {
                    // Any other item of the complaint menu sends a complaint, after confirmation,
                    // using the chosen menu item's title as the complaint type.
                    showConfirmDialog(item.id, "Sports::Comment", menuItem.title.toString())
                }
            }
            // Returning true marks every menu click as handled, including ones that only open a
            // dialog.
            true
        }
    }

    private fun isMyComment(comment: CommentItem): Boolean {
        return comment.comment.userId == authUserId
    }

    private fun deleteComment(commentId: Long) {
        commentCallback.onDelete(commentId)
    }

    // True when more than ten minutes have passed since posting (timeCreated is in seconds)
    private fun checkTime(timeCreated: Long): Boolean {
        val postedTime = System.currentTimeMillis()
        // Example: posted at 1000 s is 1,000,000 ms. At 1,600,001 ms the difference is 600,001,
        // above TEN_MINUTES, so the result is true.
        return postedTime - timeCreated.toLong() * 1000 > TEN_MINUTES
    }

    private fun showCautionDialog() {
        val builder = AlertDialog.Builder(binding.complaint.context)
                .setTitle(R.string.comment_dialog_title)
                .setMessage(itemView.context.resources.getString(R.string.update_impossible))
                .setNeutralButton("OK") { dialogInterface, _ -> dialogInterface.cancel() }
                .create()
        builder.show()
    }

    private fun showConfirmDialog(commentId: Long, classComment: String, title: String) {
        // The chosen complaint title is lowercased with the device locale and inserted into the
        // confirmation pattern.
        val message = String.format(
                Locale.US,
                binding.complaint.context.getString(R.string.confirm_send_complaint_pattern),
                title.lowercase(Locale.getDefault()))
        val builder = AlertDialog.Builder(binding.complaint.context)
                .setTitle(R.string.complain_dialog_title)
                .setMessage(message)
                .setPositiveButton("Да") { _, _ -> sendAbuse(commentId, classComment, title) }
                .setNegativeButton("Нет") { dialogInterface, _ -> dialogInterface.cancel() }
                .create()
        builder.show()
    }

    private fun sendAbuse(commentId: Long, classComment: String, abuseType: String) {
        commentCallback.onComplain(commentId, classComment, abuseType)
    }

    private fun changeComment(commentId: Long, oldBody: String) {
        commentCallback.onUpdate(commentId, oldBody)
    }

    /**
     * The parent's body is converted from HTML to plain text before display, while the title is
     * used as given.
     */
    private fun bindParentComment(parentCommentTitle: CharSequence, parentCommentBody: CharSequence) = with(binding.parentComment) {
        ViewUtils.show(root)

        val reply = replyFrame
        // The quoted reply starts collapsed on every bind and opens only when its header is
        // tapped.
        ViewUtils.collapseImmediately(reply)

        replyText.setTextFuture(
                PrecomputedTextCompat.getTextFuture(
                        TextUtils.fromHtml(parentCommentBody.toString()).toString(),
                        TextViewCompat.getTextMetricsParams(replyText),
                        null
                )
        )

        replyHeader.setTextFuture(
                PrecomputedTextCompat.getTextFuture(
                        parentCommentTitle,
                        TextViewCompat.getTextMetricsParams(replyHeader),
                        null
                )
        )

        replyHeader.setOnClickListener {
            // Releases any fixed height on the outer frame before expanding, so the reply can
            // grow.
            binding.frame.layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
            AnimUtils.expandOrCollapse(replyFrame, 1)
        }
    }

    private fun bindHiddenComment(hiddenComment: CharSequence) = with(binding) {
        val hiddenFrame = frame
        // The body frame starts collapsed and is revealed only through the expand button. The
        // button gets the same user-chosen text size as the comment body.
        ViewUtils.collapseImmediately(hiddenFrame)

        ViewUtils.show(expandHidden)
        binding.expandHidden.alpha = 1f
        binding.expandHidden.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                uiPrefs.textSize[TextSizeFamily.COMMENTS]!!.value.toFloat()
        )

        binding.expandHidden.setOnClickListener {
            // The button fades out over 100 ms, and only after the fade ends is it hidden and the
            // frame expanded, so the two animations do not overlap.
            AnimUtils.fadeOut(binding.expandHidden, 100, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    ViewUtils.hide(binding.expandHidden)
                    AnimUtils.expand(frame, 1)
                }
            })
        }
        expandHidden.setTextFuture(
                PrecomputedTextCompat.getTextFuture(
                        hiddenComment,
                        TextViewCompat.getTextMetricsParams(expandHidden),
                        null
                )
        )
    }

    /**
     * Undoes bindHiddenComment for a reused row: hides the button and returns the frame to
     * wrap-content height.
     */
    private fun unbindHiddenComment() {
        val binding = binding
        ViewUtils.hide(binding.expandHidden)
        binding.frame.layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
    }

    /**
     * The holder only forwards actions through this interface and does no work itself for deletes,
     * edits, complaints or blacklist changes.
     */
    interface Callback {
        fun onShowBlacklistedCommentClick(item: CommentItem)
        fun onDelete(commentId: Long)
        fun onUpdate(commentId: Long, body: String)
        /**
         * From this holder, uri always receives "Sports::Comment" and type receives the chosen
         * menu item's title.
         */
        fun onComplain(id: Long, uri: String, type: String)
        fun onAddToBlacklist(userId: Long)
        fun onRemoveFromBlacklist(userId: Long)
    }

    companion object {
        /**
         * 600,000 ms is ten minutes, compared against the milliseconds elapsed in checkTime.
         */
        private const val TEN_MINUTES = 600000L
    }
}
