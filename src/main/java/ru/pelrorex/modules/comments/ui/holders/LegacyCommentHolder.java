/*
 * Binds one CommentItem into a comment row: author, time, body, rating, user balls, avatar and an
 * optional quoted parent comment. Reply taps go to the reply TCallback, and rating goes through
 * RateView with the RateCallback. Edit, delete and complaint choices from a popup menu go to the
 * Callback interface. The row's look depends on the rating after voting and on whether the author
 * is the signed-in user. Collapse state from an earlier bind is kept in a field, so binding the
 * same holder to another item can undo it.
 */
package ru.pelrorex.modules.comments.ui.holders;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.Locale;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.comments.ui.items.CommentItem;
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.view.RateView;
import ru.pelrorex.modules.utils.callbacks.TCallback;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;
import ru.pelrorex.modules.utils.ui.animation.AnimUtils;
import ru.pelrorex.modules.utils.ui.text.LinkSelectionMovementMethod;

@Deprecated
public class LegacyCommentHolder extends BaseItemHolder<CommentItem> {

    private final TCallback<CommentItem> replyCallback;
    private final RateView.RateCallback rateCallback;
    private final Callback commentCallback;
    /**
     * Id of the signed-in user; comments whose author id equals it get the edit menu instead of
     * the complaint menu.
     */
    private long authUserId;

    private AppCompatTextView body;
    private TextView userName;
    private TextView replyText;
    private TextView replyHeader;
    private TextView actionReply;
    private TextView expandActionView;
    private TextView time;
    private ImageView userAvatar;
    private ImageView complaint;
    private View parentComment;
    private View replyFrame;
    private RateView rateView;
    private View frame;
    private LinearLayout balls;
    private View complaintArea;
    /**
     * True while frame is collapsed behind the expand label by an earlier bind; bindData checks it
     * to reopen frame and hide the label when the new item is not hidden.
     */
    private boolean hiddenAsNegative;

    /**
     * All views are looked up once here. The reply views are searched inside parentComment, so the
     * layout must nest them there.
     */
    public LegacyCommentHolder(View view, TCallback<CommentItem> replyCallback, RateView.RateCallback rateCallback, Callback commentCallback, long userId) {
        super(view);

        time = Views.find(view, R.id.time);
        frame = Views.find(view, R.id.frame);
        rateView = Views.find(view, R.id.rate);
        balls = Views.find(view, R.id.user_balls);
        body = Views.find(view, R.id.comment_body);
        actionReply = Views.find(view, R.id.reply);
        complaint = Views.find(view, R.id.complaint);
        complaintArea = Views.find(view, R.id.complaint_area);
        userName = Views.find(view, R.id.user_name);
        userAvatar = Views.find(view, R.id.user_avatar);
        parentComment = Views.find(view, R.id.parent_comment);
        expandActionView = Views.find(view, R.id.expand_hidden);

        replyText = Views.find(parentComment, R.id.reply_text);
        replyFrame = Views.find(parentComment, R.id.reply_frame);
        replyHeader = Views.find(parentComment, R.id.reply_header);

        this.rateCallback = rateCallback;
        this.replyCallback = replyCallback;
        this.commentCallback = commentCallback;
        this.authUserId = userId;

        // setHyphenationFrequency exists only from API 23, so hyphenation is turned off only on
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            body.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
        }
    }

    @Override
    public void bindData(final CommentItem item) {

        int menuId;
        // The own-comment check picks both the icon and the menu that showPopup inflates. menuId
        // is captured by the click listener, so it is assigned exactly once per bind.
        if (checkForMyComments(item.getComment().getUserId(), authUserId)) {
            complaint.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.edit_icon_comments));
            menuId = R.menu.change_comment;
        } else {
            complaint.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_complaint));
            menuId = R.menu.complaint;
        }
        complaintArea.setOnClickListener(view -> showPopup(view, item, menuId));

        time.setText(item.getTime());
        // The body is laid out from precomputed text using the TextView's own metrics params;
        // passing a null executor leaves the choice of thread to the library.
        PrecomputedTextCompat.PrecomputedTextFutureCompat futureCompat = PrecomputedTextCompat.getTextFuture(
                item.getCommentBody(),
                TextViewCompat.getTextMetricsParams(body),
                null);
        body.setTextFuture(futureCompat);

        userName.setText(item.getUserName());

        if (item.isLinksEnabled()) {
            body.setMovementMethod(LinkSelectionMovementMethod.getInstance());
        } else {
            // With links off, the body is rebuilt from its plain string, which drops any existing
            // spans. It is then painted black over its whole length, and the movement method is
            // removed so taps do nothing.
            Spannable spannable = new SpannableString(body.getText().toString());
            spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            body.setText(spannable);
            body.setMovementMethod(null);
        }

        final Context ctx = itemView.getContext();

        // Selects the first getBallsCount() children and clears the rest. With 5 children and a
        // count of 3, children 0 to 2 are selected and 3 and 4 are cleared; a count above the
        // child count selects all of them.
        for (int i = 0; i < balls.getChildCount(); i++) {
            View child = balls.getChildAt(i);
            if (i < item.getBallsCount()) {
                child.setSelected(true);
            } else {
                child.setSelected(false);
            }
        }

        // The reply callback may be null, in which case a reply tap is ignored.
        actionReply.setOnClickListener(v -> {
            if (replyCallback != null) {
                replyCallback.handle(item);
            }
        });

        // The avatar is loaded as a bitmap, center-cropped, with a default placeholder. The custom
        // target wraps the loaded bitmap in a circular RoundedBitmapDrawable before showing it.
        BitmapTypeRequest<String> bitmapTypeRequest = Glide
                .with(ctx)
                .load(item.getUserAvatar())
                .asBitmap();
        bitmapTypeRequest.centerCrop();
        bitmapTypeRequest.placeholder(R.drawable.ic_avatar_default);
        bitmapTypeRequest.into(new BitmapImageViewTarget(userAvatar) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(ctx.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                userAvatar.setImageDrawable(circularBitmapDrawable);
            }
        });

        boolean hasParentComment = item.isHasParentComment();
        // Rows without a parent hide the quote block; rows with a parent show it collapsed.
        if (hasParentComment) {
            bindParentComment(item.getParentCommentTitle(), item.getParentCommentBody());
        } else {
            ViewUtils.hide(parentComment);
        }

        rateView.setRate(item.getRate());
        rateView.setItemToRate(item);
        rateView.setRateCallback(rateCallback);

        // Worked cases: -3 gives black text and undoes an earlier collapse, -5 fades the text, and
        // -7 or -9 collapse the row and set hiddenAsNegative.
        int rateAfter = item.getRate().getRateAfter();
        // A rating of -4 through -6 fades the text; -7 or lower collapses the comment behind an
        // expand label. The faded text is a copy of the body text, which need not be Spannable.
        if (rateAfter <= -4 && rateAfter > -7) {
            // A holder collapsed by an earlier bind is reopened first, otherwise the faded text
            // would stay hidden behind the expand label.
            if (hiddenAsNegative) {
                hiddenAsNegative = false;
                unbindHiddenComment();
            }
            Spannable text = new SpannableString(body.getText());
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.comment_fade_text)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            body.setText(text);
            body.invalidate();
        } else {
            body.setTextColor(ContextCompat.getColor(ctx, R.color.text_black));
            // At -7 or below the frame is collapsed and the flag is set, so a later bind knows to
            // reopen it.
            if (rateAfter <= -7) {
                bindHiddenComment(item.getExpandHiddenComment());
                hiddenAsNegative = true;
            } else if (hiddenAsNegative) {
                hiddenAsNegative = false;
                unbindHiddenComment();
            }
        }
    }

    /**
     * Inflates the menu chosen in bindData. comment_update and comment_delete first check the
     * ten-minute window and show a caution dialog once it has passed. Any other item counts as a
     * complaint, with the item's title as the reason.
     */
    private void showPopup(View view, CommentItem item, int menuId) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.getMenuInflater().inflate(menuId, popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(
                menuItem -> {
                    int i = menuItem.getItemId();
                    if (i == R.id.comment_update) {
                        if (checkTime(item.getComment().getPostedTime())) {
                            showCautionDialog();
                        } else {
                            changeComment(item.getId(), item.getCommentBody().toString());
                        }
                    } else if (i == R.id.comment_delete) {
                        if (checkTime(item.getComment().getPostedTime())) {
                            showCautionDialog();
                        } else {
                            deleteComment(item.getId());
                        }
                    } else {
                        showConfirmDialog(item.getId(), "Sports::Comment", menuItem.getTitle().toString());
                    }
                    return true;
                });
    }

    private void deleteComment(long commentId) {
        commentCallback.onDelete(commentId);
    }

    // postedTime is in seconds; editing is allowed only within ten minutes of posting
    private boolean checkTime(long postedTime) {
        // Returns true once the window has passed. Example: a comment posted 600 s ago gives
        // 600000 ms, which is not more than the limit, so the result is false and the edit goes
        // ahead; at 601 s the result is true and the caution dialog shows.
        return (System.currentTimeMillis() - postedTime * 1000) > 10 * 60 * 1000;
    }

    /**
     * Only informs the user; the OK button cancels the dialog, and no callback is made.
     */
    private void showCautionDialog() {
        new AlertDialog.Builder(complaint.getContext())
                .setTitle(R.string.comment_dialog_title)
                .setMessage(itemView.getContext().getResources().getString(R.string.update_impossible))
                .setNeutralButton("OK", (dialog1, id1) -> dialog1.cancel())
                .create().show();
    }

    /**
     * complete, the chosen menu title, is lower-cased and put into the confirm pattern with
     * Locale.US formatting. Only the positive button forwards the complaint, with the given object
     * class, to the callback.
     */
    private void showConfirmDialog(long objectId, String objectClass, String complete) {
        String msg = String.format(Locale.US, complaint.getContext().getString(R.string.confirm_send_complaint_pattern), complete.toLowerCase());
        new AlertDialog.Builder(complaint.getContext())
                .setTitle(R.string.complain_dialog_title)
                .setMessage(msg)
                .setPositiveButton("Да", (dialog, whichButton) -> {
                    sendAbuse(objectId, objectClass, complete);
                })
                .setNegativeButton("Нет", (dialog, whichButton) -> dialog.cancel())
                .create().show();
    }

    private void sendAbuse(long objectId, String objectClass, String complete) {
        commentCallback.onComplain(objectId, objectClass, complete);
    }

    private void changeComment(long commentId, String commentBody) {
        commentCallback.onUpdate(commentId, commentBody);
    }

    /**
     * The parent body is parsed as HTML and reduced to a plain string, so it shows without tags or
     * links. The quote starts collapsed; tapping the header resets frame to wrap-content height
     * and passes replyFrame to AnimUtils.expandOrCollapse.
     */
    private void bindParentComment(CharSequence title, CharSequence text) {
        ViewUtils.show(parentComment);
        ViewUtils.collapseImmediately(replyFrame);
        replyText.setText(Html.fromHtml(text.toString()).toString());
        replyHeader.setText(title);
        replyHeader.setOnClickListener(v -> {
            frame.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            AnimUtils.INSTANCE.expandOrCollapse(replyFrame, 1);
        });
    }

    /**
     * Collapses frame at once and shows the label at full opacity. A tap runs AnimUtils.fadeOut on
     * the label; when that animation ends, the label is hidden and frame is passed to
     * AnimUtils.expand.
     */
    private void bindHiddenComment(CharSequence text) {
        ViewUtils.collapseImmediately(frame);
        ViewUtils.show(expandActionView);
        expandActionView.setText(text);
        expandActionView.setAlpha(1f);
        expandActionView.setOnClickListener(v -> AnimUtils.fadeOut(expandActionView, 100, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewUtils.hide(expandActionView);
                AnimUtils.INSTANCE.expand(frame, 1, null);
            }
        }));
    }

    /**
     * Undoes bindHiddenComment without animation: hides the label and sets frame back to
     * wrap-content height.
     */
    private void unbindHiddenComment() {
        ViewUtils.hide(expandActionView);
        frame.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private boolean checkForMyComments(long userId, long myUserId) {
        return userId == myUserId;
    }

    /**
     * Receives the row's edit, delete and complaint actions. Unlike the reply callback it is used
     * without a null check, so the holder must be given a non-null instance.
     */
    public interface Callback {

        void onDelete(long id);

        void onComplain(long id, String cls, String complete);

        void onUpdate(long id, String text);
    }
}
