/*
 * Binds one comment row: text fields, a reply click, a circular Glide-loaded avatar, an optional
 * quoted parent comment, and a rate view wired to the comment id. The rate then picks one of three
 * looks: normal, body text in a highlight colour, or the whole frame collapsed behind an expand
 * label. hiddenAsNegative is the only state kept between binds. It lets a later bind with a higher
 * rate undo a collapse done for an earlier, lower one.
 */
package ru.pelrorex.ui.holders.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import ru.pelrorex.ui.holders.base.BaseItemHolder;
import ru.pelrorex.ui.items.CommentItem;
import ru.pelrorex.ui.util.AnimUtils;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.util.text.text.LinkSelectionMovementMethod;
import ru.pelrorex.ui.views.RateView;
import ru.pelrorex.util.callbacks.ICallback;
import ru.pelrorex.util.callbacks.rate.RateCallback;

public class CommentHolder extends BaseItemHolder<CommentItem> {


    private RateCallback rateCallback;
    private ICallback<CommentItem> replyCallback;

    private RateView rateView;
    private LinearLayout balls;

    private TextView time;
    private TextView body;
    private TextView actionReply;
    private TextView userName;
    private ImageView userAvatar;
    private View parentComment;
    private View frame;

    private TextView expandActionView;

    private TextView replyText;
    private View replyFrame;
    private TextView replyHeader;

    /**
     * Set true only after bindHiddenComment collapses the frame. bindData uses it to restore the
     * frame only when this recycled holder actually collapsed it.
     */
    private boolean hiddenAsNegative;

    public CommentHolder(View v, ICallback<CommentItem> onReply, RateCallback onRate) {
        super(v);

        time = (TextView) Views.find(v, android.support.design.R.id.time);
        frame = Views.find(v, 2131427735);
        rateView = (RateView) Views.find(v, 2131427721);
        balls = (LinearLayout) Views.find(v, 2131427733);
        body = (TextView) Views.find(v, 2131427737);
        actionReply = (TextView) Views.find(v, 2131427738);
        userName = (TextView) Views.find(v, 2131427552);
        userAvatar = (ImageView) Views.find(v, 2131427732);
        parentComment = Views.find(v, 2131427736);
        expandActionView = (TextView) Views.find(v, 2131427734);

        replyText = (TextView) Views.find(parentComment, 2131427871);
        replyFrame = Views.find(parentComment, 2131427870);
        replyHeader = (TextView) Views.find(parentComment, 2131427869);

        rateCallback = onRate;
        replyCallback = onReply;
    }

    @Override
    public void bindData(final CommentItem item) {
        time.setText(item.getTime());
        body.setText(item.getCommentBody());
        userName.setText(item.getUserName());
        userName.requestLayout();
        body.setMovementMethod(LinkSelectionMovementMethod.getInstance());

        final Context ctx = itemView.getContext();

        // Every child is updated, not only the first getBallsCount ones, so a recycled row clears
        // stale selections. With 5 children and a count of 2, children 0 and 1 are selected and 2
        // to 4 deselected.
        for (int i = 0; i < balls.getChildCount(); i++) {
            View ball = balls.getChildAt(i);
            if (i < item.getBallsCount()) {
                ball.setSelected(true);
            } else {
                ball.setSelected(false);
            }
        }

        // The lambda captures this item and replaces the previous listener, so a click reports the
        // comment currently shown.
        actionReply.setOnClickListener(v -> replyCallback.handle(item));

        Glide.with(ctx).load(item.getUserAvatar()).asBitmap().centerCrop()
                .placeholder(2130837920)
                .into(new BitmapImageViewTarget(userAvatar) {
                    // Wraps the decoded bitmap in a RoundedBitmapDrawable set to circular instead
                    // of showing it directly, which gives the avatar its round shape.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(ctx.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        userAvatar.setImageDrawable(circularBitmapDrawable);
                    }
                });

        if (item.hasParentComment()) {
            bindParentComment(item.getParentCommentTitle(), item.getParentCommentBody());
        } else {
            ViewUtils.hide(parentComment);
        }

        // Three bands: -4 to -6 recolours the body, -7 and lower collapses the frame, and anything
        // above -4 is normal. For example, -5 highlights, -9 hides and -3 is plain; leaving the
        // hidden band restores the frame through unbindHiddenComment.
        final int rate = item.getRate();
        rateView.setRate(rate);
        rateView.setRateCallback(rateCallback);
        rateView.setCommentId(item.getId());

        // Highlight comment as negative if it's rate is less than threshold value
        if (rate <= -4 && rate > -7) {
            body.setTextColor(ContextCompat.getColor(ctx, 2131624005));
            if (hiddenAsNegative) { // Normalize hidden comment if it's rate was increased
                hiddenAsNegative = false;
                unbindHiddenComment();
            }
        } else { // Normalize comment if rate is changed
            body.setTextColor(ContextCompat.getColor(ctx, 2131624434));

            // Hide comment if it's rate is less than threshold value
            if (rate <= -7) {
                // This runs on every bind in the hidden band, even if the holder is already
                // hidden, so the frame is re-collapsed and the label reset each time.
                bindHiddenComment(item.getExpandHiddenComment());
                hiddenAsNegative = true;
            } else if (hiddenAsNegative) { // Normalize hidden comment if it's rate was increased
                hiddenAsNegative = false;
                unbindHiddenComment();
            }
        }
    }

    private void bindParentComment(CharSequence title, CharSequence text) {
        ViewUtils.show(parentComment);
        ViewUtils.collapseImmediately(replyFrame);
        replyText.setText(text);
        replyHeader.setText(title);
        replyHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The frame height is reset to WRAP_CONTENT before the reply animates, so a fixed
                // height left on the frame does not stop it from growing with the quoted text.
                frame.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
                AnimUtils.expandOrCollapse(replyFrame, 1);
            }
        });
    }

    private void bindHiddenComment(CharSequence text) {
        ViewUtils.collapseImmediately(frame);
        ViewUtils.show(expandActionView);

        expandActionView.setText(text);
        // Alpha is restored because an earlier click on this recycled label may have left it
        // faded.
        expandActionView.setAlpha(1f);
        expandActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimUtils.fadeOut(expandActionView, 100L, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The frame expands only after the fade ends and the label is hidden, so
                        // the label and the body are never both shown.
                        ViewUtils.hide(expandActionView);
                        AnimUtils.expand(frame, 1, null);
                    }
                });
            }
        });
    }

    private void unbindHiddenComment() {
        ViewUtils.hide(expandActionView);
        // The frame is reset to WRAP_CONTENT directly, without animating, so the rebound comment
        // appears at full height at once.
        frame.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
    }
}
