/*
 * Binds one comment item into a RecyclerView row: author name, avatar, time, body, rating balls,
 * an optional quoted parent comment and an owner-or-complaint popup menu. bind is the entry point.
 * It sizes text from the user's comment text-size preference and picks the menu by comparing the
 * comment's user id with authUserId. It then chooses a display state from rate.rateAfter: normal,
 * faded, or collapsed behind an expand prompt. Menu choices leave the holder only through the
 * Callback interface, and edits and deletes are refused with a dialog once ten minutes have passed
 * since posting. The hiddenAsNegative flag carries the collapsed state across rebinds of the same
 * recycled holder, so the collapse can be undone when a later item does not need it.
 */
package ru.pelrorex.modules.feed.ui.holders.content

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import java.util.Locale
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.ui.view.RateView
import ru.pelrorex.modules.core.user.TextSizeFamily
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.CommentAdapterDelegate
import ru.pelrorex.modules.utils.ui.ViewUtils
import ru.pelrorex.modules.utils.ui.Views
import ru.pelrorex.modules.utils.ui.animation.AnimUtils
import ru.pelrorex.modules.utils.ui.text.LinkSelectionMovementMethod

/**
 * Inflates its row from CommentAdapterDelegate.VIEW_TYPE, used here as the layout resource id. The
 * callbacks, authUserId and preferences are fixed for the holder's life, while each bind call
 * swaps in a new item.
 */
class CommentHolder(parent: ViewGroup,
                    private val replyCallback: (CommentItem) -> Unit,
                    private val rateCallback: RateView.RateCallback,
                    private val commentCallback: Callback,
                    private val authUserId: Long,
                    private val uiPrefs: UIPreferences) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(CommentAdapterDelegate.VIEW_TYPE, parent, false)
    ) {
    private val time = Views.find<AppCompatTextView>(itemView, R.id.time)
    private val frame = Views.find<LinearLayout>(itemView, R.id.frame)
    private val rateView = Views.find<RateView>(itemView, R.id.rate)
    private val balls = Views.find<LinearLayout>(itemView, R.id.user_balls)
    private val body = Views.find<AppCompatTextView>(itemView, R.id.comment_body)
    private val actionReply = Views.find<TextView>(itemView, R.id.reply)
    private val complaint = Views.find<ImageView>(itemView, R.id.complaint)
    private val complaintArea = Views.find<View>(itemView, R.id.complaint_area)
    private val userName = Views.find<AppCompatTextView>(itemView, R.id.user_name)
    private val userAvatar = Views.find<ImageView>(itemView, R.id.user_avatar)
    private val parentComment = Views.find<View>(itemView, R.id.parent_comment)
    private val expandActionView = Views.find<AppCompatTextView>(itemView, R.id.expand_hidden)
    private val replyText = Views.find<AppCompatTextView>(itemView, R.id.reply_text)
    private val replyFrame = Views.find<FrameLayout>(itemView, R.id.reply_frame)
    private val replyHeader = Views.find<AppCompatTextView>(itemView, R.id.reply_header)

    /**
     * True while the row is collapsed behind expandActionView because an earlier bind saw
     * rateAfter <= -7. bind clears it and calls unbindHiddenComment for a faded or normal item, or
     * the recycled views would stay collapsed.
     */
    private var hiddenAsNegative = false

    // interface
    fun bind(item: CommentItem) {
        // The !! throws if the preferences have no COMMENTS entry. The value is applied in sp
        // units.
        val textSize = uiPrefs.textSize[TextSizeFamily.COMMENTS]!!.value.toFloat()

        val userId = item.comment.userId
        val menuId: Int

        // Own comments get the edit icon and the edit/delete menu, and all others get the
        // complaint menu. menuId is captured by the click lambda, so each bind re-registers the
        // listener for the current item.
        if(checkForMyComments(userId ,authUserId)) {
            complaint.setImageDrawable(ContextCompat.getDrawable(itemView.context,
                                    R.drawable.edit_icon_comments))
            menuId = R.menu.change_comment
        } else {
            complaint.setImageDrawable(ContextCompat.getDrawable(itemView.context,
                                    R.drawable.ic_complaint))
            menuId = R.menu.complaint
        }
        complaintArea.setOnClickListener({ view ->  showPopup(view, item, menuId) })

        userName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        body.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        // Each text is measured off the main thread with the view's current metrics params, so the
        // sizes set just above must be applied before these calls for the precomputed layout to
        // match.
        time.setTextFuture(PrecomputedTextCompat.getTextFuture(item.time,
                            TextViewCompat.getTextMetricsParams(time),
                            null))
        body.setTextFuture(PrecomputedTextCompat.getTextFuture(item.commentBody,
                            TextViewCompat.getTextMetricsParams(body),
                            null))
        userName.setTextFuture(PrecomputedTextCompat.getTextFuture(item.userName,
                            TextViewCompat.getTextMetricsParams(userName),
                            null))

        // Ссылки
        if (item.isLinksEnabled) {
            body.movementMethod = LinkSelectionMovementMethod.getInstance()
        } else {
            // Covers the whole body with one black colour span and clears the movement method, so
            // links neither stand out nor respond to taps.
            var spannable: Spannable = SpannableString(body.text.toString())
            spannable.setSpan(ForegroundColorSpan(Color.BLACK), 0, spannable.length,
                              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            body.setText(spannable)
            body.movementMethod = null
        }

        val ctx = itemView.context
        val childCount = balls.childCount

        // Selects the first ballsCount children and deselects the rest. For example, with 5 balls
        // and ballsCount 3, indices 0–2 are selected and 3–4 are not. A count above the child
        // count selects all, and with no children the range is empty.
        for (i in 0..childCount - 1) {
            val myBall = balls.getChildAt(i)
            myBall.setSelected(i < item.ballsCount)
        }

        actionReply.setOnClickListener { view -> replyCallback.invoke(item) }

        // Loads the avatar as a center-cropped bitmap with a default placeholder.
        val request = Glide.with(ctx)
            .load<String>(item.userAvatar)
            .asBitmap()
        request.centerCrop()
        request.placeholder(R.drawable.ic_avatar_default)

        // The custom target wraps each loaded bitmap in a circular RoundedBitmapDrawable rather
        // than setting the square bitmap directly.
        request.into(object : BitmapImageViewTarget(userAvatar) {
            protected override fun setResource(resource: Bitmap) {
                val circularBitmapDrawable =
                    RoundedBitmapDrawableFactory.create(ctx.getResources(), resource)
                circularBitmapDrawable.isCircular = true
                userAvatar.setImageDrawable(circularBitmapDrawable)
            }
        })

        // The quote block is hidden in the else branch so a recycled row never keeps the previous
        // item's parent comment.
        if (item.isHasParentComment) {
            val parentCommentTitle = item.parentCommentTitle
            val parentCommentBody = item.parentCommentBody
            bindParentComment(parentCommentTitle, parentCommentBody)
        } else {
            ViewUtils.hide(parentComment)
        }

        // Rate, item and callback are all reset on every bind so that votes on a recycled row
        // apply to the current item.
        rateView.setRate(item.rate)
        rateView.setItemToRate(item)
        rateView.setRateCallback(rateCallback)

        val rate = item.rate
        val rateAfter = rate.rateAfter

        // The bands on rateAfter are: -4 to -6 fades, -7 and below collapses, above -4 is normal.
        // For example, -5 fades, -7 hides and -3 shows normally.
        if (rateAfter <= -4 && rateAfter > -7) {
            // faded
            if (hiddenAsNegative) {
                hiddenAsNegative = false
                unbindHiddenComment()
            }
            // The fade is applied as a span over the body's current text, not via setTextColor.
            val text = SpannableString(body.text)
            text.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.comment_fade_text)), 0, text.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            body.setText(text)
            body.invalidate()
        } else {
            // Resets the base colour for both the hidden and normal cases.
            body.setTextColor(ContextCompat.getColor(ctx, R.color.text_black))

            if (rateAfter <= -7) {
                // hidden
                bindHiddenComment(item.expandHiddenComment)
                // Set only after bindHiddenComment, so later binds know the frame was collapsed.
                hiddenAsNegative = true
            } else {
                // normal
                if (hiddenAsNegative) {
                    hiddenAsNegative = false
                    unbindHiddenComment()
                }
            }
        }
    }

    // private
    private fun showPopup(view: View, item: CommentItem, menuId: Int) {
        // Shows the menu chosen in bind, anchored to the tapped area.
        val popupMenu = PopupMenu(view.context, view)
        val menuInflater = popupMenu.menuInflater
        menuInflater.inflate(menuId, popupMenu.menu)
        popupMenu.show()

        // Edit and delete pass through the ten-minute check first. Any other item is treated as a
        // complaint, and its menu title becomes the reason text.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            val id = menuItem.itemId
            if (id == R.id.comment_update) {
                if(checkTime(item.comment.postedTime)) {
                    showCautionDialog()
                } else {
                    changeComment(item.id, item.commentBody.toString())
                }
            } else if (id == R.id.comment_delete) {
                if(checkTime(item.comment.postedTime)) {
                    showCautionDialog()
                } else {
                    deleteComment(item.id)
                }
            } else {
                // The class string is sent unchanged with every complaint.
                showConfirmDialog(item.id, "Sports::Comment", menuItem.title.toString())
            }

            true
        }
    }

    private fun deleteComment(id: Long) {
        commentCallback.onDelete(id)
    }

    private fun checkTime(postedTime: Long): Boolean {
        // postedTime is in seconds while currentTimeMillis is in milliseconds, hence the factor of
        // 1000. It returns true once more than 600000 ms have passed; for example, a comment
        // posted 11 minutes ago returns true and blocks edit and delete.
        if(System.currentTimeMillis() - postedTime * 1000L > 10 * 60 * 1000L) return true
        return false
    }

    /**
     * Only informs the user; no callback is made, so the comment is left as it is.
     */
    private fun showCautionDialog() {
                AlertDialog.Builder(complaint.context)
                    .setTitle(R.string.comment_dialog_title)
                    .setMessage(itemView.context.getResources().getString(R.string.update_impossible))
                    .setNeutralButton(
                        "OK"
                    ) { dialog, which -> dialog.cancel() }
                    .create()
                    .show()
    }

    private fun showConfirmDialog(id: Long, classComment: String, reason: String) {
        // Builds the confirmation text by inserting the reason in lower case into the pattern
        // string.
        val message = String.format(
            Locale.US,
            complaint.context.getString(R.string.confirm_send_complaint_pattern),
            reason.toLowerCase()
        )

        // sendAbuse runs only from the positive button, so answering no or dismissing the dialog
        // sends nothing.
        AlertDialog.Builder(complaint.context)
                .setTitle(R.string.complain_dialog_title)
                .setMessage(message)
                .setPositiveButton("Да") { dialog, which ->
                    sendAbuse(
                        id,
                        classComment,
                        reason
                    )
                }
                .setNegativeButton("Нет") { dialog, which -> dialog.cancel() }
                .create()
                .show()
    }

    /**
     * Forwards the complaint unchanged to the callback.
     */
    private fun sendAbuse(id: Long, classComment: String, reason: String) {
        commentCallback.onComplain(id, classComment, reason)
    }

    /**
     * Sends the item's current body text as the starting text for the edit.
     */
    private fun changeComment(id: Long, text: String) {
        commentCallback.onUpdate(id, text);
    }

    /**
     * Shows the quote block with its reply frame collapsed at once on every bind, so a recycled
     * row never opens already expanded. Tapping the header then toggles the frame.
     */
    private fun bindParentComment(parentTitle: CharSequence, parentBody: CharSequence) {
        ViewUtils.show(parentComment)
        ViewUtils.collapseImmediately(replyFrame)

        replyText.setTextFuture(PrecomputedTextCompat.getTextFuture(parentBody,
                                TextViewCompat.getTextMetricsParams(replyText),
                                null))
        replyHeader.setTextFuture(PrecomputedTextCompat.getTextFuture(parentTitle,
                                TextViewCompat.getTextMetricsParams(replyHeader),
                                null))
        replyHeader.setOnClickListener({
            // reset frame height before expand/collapse
            frame.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            AnimUtils.expandOrCollapse(replyFrame, 1)
        })
    }

    /**
     * Collapses the main frame at once and shows the expand prompt in place of the body. Alpha is
     * restored to 1 because a previous tap may have faded the prompt out on this same recycled
     * view.
     */
    private fun bindHiddenComment(text: CharSequence) {
        ViewUtils.collapseImmediately(frame)
        ViewUtils.show(expandActionView)
        expandActionView.setAlpha(1f)

        // Reads the same preference as bind, so the prompt matches the comment text size.
        val textSize = uiPrefs.textSize[TextSizeFamily.COMMENTS]!!.value.toFloat()
        expandActionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)

        // Tapping fades the prompt out over 100 ms. Only when that animation ends is the prompt
        // hidden and the frame expanded, so the two animations run one after the other.
        expandActionView.setOnClickListener({
            AnimUtils.fadeOut(expandActionView, 100L,
                              object : AnimatorListenerAdapter() {
                                  override fun onAnimationEnd(animation: Animator) {
                                      ViewUtils.hide(expandActionView)
                                      AnimUtils.expand(frame, 1, null)
                                  }
                              })
        })

        expandActionView.setTextFuture(PrecomputedTextCompat.getTextFuture(text,
                                        TextViewCompat.getTextMetricsParams(expandActionView),
                                        null))
    }

    /**
     * Reverses bindHiddenComment by hiding the prompt and setting the frame back to wrap-content
     * height so it sizes to its content again.
     */
    private fun unbindHiddenComment() {
        ViewUtils.hide(expandActionView)
        frame.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
    }

    /**
     * Equality of ids alone decides ownership, which selects both the icon and the menu.
     */
    private fun checkForMyComments(userId: Long, authUserId: Long) : Boolean {
        return userId == authUserId
    }

    /**
     * Receives the requests made from the popup menu. The holder passes on ids, the edited text
     * and complaint data, and does not change the row's views itself after calling these methods.
     */
    interface Callback {
        fun onDelete(id: Long)
        fun onUpdate(id: Long, text: String)
        fun onComplain(id: Long, classComment: String, reason: String)
    }
}
