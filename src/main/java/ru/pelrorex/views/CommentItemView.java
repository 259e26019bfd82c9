/*
 * Shows one comment row: author, timestamp, HTML body, signed rating and an optional quoted parent
 * comment, plus two panels that slide open and shut on tap. onFinishInflate looks up the child
 * views from the inflated layout and wires the click handlers, so setCommentData must come after
 * it, because it fills those views and resets both sliding panels to hidden. updateRating is the
 * callback through which the adapter pushes a new vote result; it writes the totals back into the
 * bound CommentData and redraws the rating. All sliding goes through expandCollapse, which
 * animates a panel's top margin.
 */
package ru.pelrorex.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.beshkenadze.android.utils.MyDateUtils;

import ru.pelrorex.R;
import ru.pelrorex.adapter.CommentsAdapter;
import ru.pelrorex.api.comments.object.CommentData;
import ru.pelrorex.api.comments.object.ParentCommentData;
import ru.pelrorex.api.rate.RateData;
import ru.pelrorex.common.CommonUtils;

/**
 * Implements the adapter's rating callback so that a finished vote can refresh this row in place.
 */
public class CommentItemView extends RelativeLayout implements CommentsAdapter.RatingUpdateble {

    private TextView userName;
    private TextView date;
    private TextView content;
    private TextView rating;
    private TextView rating2;
    private TextView replyLL;
    private ImageButton plusButton;
    private ImageButton minusButton;
    private TextView parentComment;
    private TextView userNameParent;
    private LinearLayout llAnswer;
    private TextView tvCommentReply;
    private RelativeLayout rlRarePanel;
    private RelativeLayout rlComment;
    /**
     * The comment currently bound; it stays null until setCommentData runs, which is why
     * updateRating checks it.
     */
    private CommentData commentData;
    /**
     * Panel holding the quoted parent comment; it starts hidden and is opened from llAnswer.
     */
    private FrameLayout llParentCommentView;

    public CommentItemView (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs once the row layout has been inflated into this view, so every findViewById below can
     * resolve; an id missing from the layout leaves its field null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUserName((TextView) findViewById(R.id.tvUserName));
        setDate((TextView) findViewById(R.id.tvDate));
        setContent((TextView) findViewById(R.id.tvCommentContent));
        setRating((TextView) findViewById(R.id.commentRating));
        setRating2((TextView) findViewById(R.id.commentRating2));
        setParentComment((TextView) findViewById(R.id.tvCommentCite));
        setUserNameParent((TextView) findViewById(R.id.tvCommentUserName));
        setLlAnswer((LinearLayout) findViewById(R.id.llAnswer));
        tvCommentReply = (TextView) findViewById(R.id.tvCommentReply);
        setPlusButton((ImageButton) findViewById(R.id.plusButton));
        setMinusButton((ImageButton) findViewById(R.id.minusButton));
        setReplyLL((TextView) findViewById(R.id.replayButton));
        setLlParentCommentView((FrameLayout) findViewById(R.id.llParentCommentView));
        setRlRarePanel((RelativeLayout) findViewById(R.id.rlRarePanel));
        setRlComment((RelativeLayout) findViewById(R.id.rlComment));

        // Tapping the reply header toggles the parent-comment panel: it opens the panel when it is
        // gone, and otherwise slides it shut.
        getLlAnswer().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //проверяем что-бы анимация в данный момент не велась
                // (событие onAnimationStart сработало, но onAnimationEnd еще нет)
                if (getLlParentCommentView().getAnimation() == null
                        || !getLlParentCommentView().getAnimation().hasStarted()
                        || getLlParentCommentView().getAnimation().hasEnded()) {
                    // GONE is the resting collapsed state, set both by setCommentData and by the
                    // last frame of a collapse animation.
                    if (getLlParentCommentView().getVisibility() == View.GONE) {
                        expandCollapse(getLlParentCommentView(), true, 300);
                    } else {
                        expandCollapse(getLlParentCommentView(), false, 300);
                    }
                }
            }
        });

        // Tapping the open panel or its quoted text only collapses it; these handlers never open
        // it, because a GONE view gets no taps.
        getLlParentCommentView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //проверяем что-бы анимация в данный момент не велась
                // (событие onAnimationStart сработало, но onAnimationEnd еще нет)
                if (getLlParentCommentView().getAnimation() == null
                        || !getLlParentCommentView().getAnimation().hasStarted()
                        || getLlParentCommentView().getAnimation().hasEnded()) {
                        expandCollapse(getLlParentCommentView(), false, 300);
                }
            }
        });

        getParentComment().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //проверяем что-бы анимация в данный момент не велась
                // (событие onAnimationStart сработало, но onAnimationEnd еще нет)
                if (getLlParentCommentView().getAnimation() == null
                        || !getLlParentCommentView().getAnimation().hasStarted()
                        || getLlParentCommentView().getAnimation().hasEnded()) {
                        expandCollapse(getLlParentCommentView(), false, 300);
                }
            }
        });


        // Tapping the comment body or the whole row toggles the rating panel, with the same
        // in-flight animation guard used for the parent panel.
        getContent().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //проверяем что-бы анимация в данный момент не велась
                // (событие onAnimationStart сработало, но onAnimationEnd еще нет)
                if (getRlRarePanel().getAnimation() == null
                        || !getRlRarePanel().getAnimation().hasStarted()
                        || getRlRarePanel().getAnimation().hasEnded()) {
                    if (getRlRarePanel().getVisibility() == View.GONE) {
                        expandCollapse(getRlRarePanel(), true, 300);
                    } else {
                        expandCollapse(getRlRarePanel(), false, 300);
                    }
                }
            }
        });

        getRlComment().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //проверяем что-бы анимация в данный момент не велась
                // (событие onAnimationStart сработало, но onAnimationEnd еще нет)
                if (getRlRarePanel().getAnimation() == null
                        || !getRlRarePanel().getAnimation().hasStarted()
                        || getRlRarePanel().getAnimation().hasEnded()) {
                    if (getRlRarePanel().getVisibility() == View.GONE) {
                        expandCollapse(getRlRarePanel(), true, 300);
                    } else {
                        expandCollapse(getRlRarePanel(), false, 300);
                    }
                }
            }
        });

        // Tapping the rating panel itself only closes it.
        getRlRarePanel().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //проверяем что-бы анимация в данный момент не велась
                // (событие onAnimationStart сработало, но onAnimationEnd еще нет)
                if (getRlRarePanel().getAnimation() == null
                        || !getRlRarePanel().getAnimation().hasStarted()
                        || getRlRarePanel().getAnimation().hasEnded()) {
                    expandCollapse(getRlRarePanel(), false, 300);
                }
            }
        });

    }

    /**
     * Writes the score to both rating labels with a leading plus for positive values, so 5 shows
     * "+5" and -3 shows "-3". A zero hides the first label but still writes "0" to both, and
     * rating2's visibility is never changed here. Negative scores take the negative colour, while
     * zero and positive share the positive one. Only the first label gets the font and size from
     * preferences, which are read again on every call.
     */
    private void setRating(int rating) {
        int fontSize = CommonUtils.getFontSizeFromPrefs(getContext(), "font_size_comments");
        Typeface tf = CommonUtils.getTypeFaceFromPrefs(getContext(), "font_type_comments", Typeface.NORMAL);
        if(rating == 0) {
            getRating().setVisibility(View.GONE);
            getRating().setText("0");
            getRating2().setText("0");
        } else {
            getRating().setVisibility(View.VISIBLE);
            getRating().setText((rating > 0 ? "+" : "") + rating);
            getRating2().setText((rating > 0 ? "+" : "") + rating);
        }
        getRating().setTextColor(getResources().getColor(rating < 0 ? R.color.comment_rating_negative : R.color.comment_rating_positive));
        getRating().setTypeface(tf);
        getRating().setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        getRating2().setTextColor(getResources().getColor(rating < 0 ? R.color.comment_rating_negative : R.color.comment_rating_positive));
    }

    /**
     * Copies the server's totals into the bound comment, with rate_fuuu going to the minus count,
     * then redraws the score. Null data or no bound comment makes this a no-op.
     */
    @Override
    public void updateRating(RateData rateData)
    {
        if (rateData != null && getCommentData() != null) {
            getCommentData().setRateTotal(rateData.getRate_after());
            getCommentData().setRatePlus(rateData.getRate_plus());
            getCommentData().setRateMinus(rateData.getRate_fuuu());

            setRating(getCommentData().getRateTotal());
            // Overrides the GONE that setRating sets for a zero total, so a vote that lands on 0
            // still shows "0".
            getRating().setVisibility(View.VISIBLE);

        }
    }

    public CommentData getCommentData() {
        return commentData;
    }

    /**
     * Binds a comment and restyles every label from the comment font preferences. The secondary
     * labels use a size two units below the main one, so 16 sp becomes 14 sp. Both panels are
     * forced GONE at the end, so rebinding a row always starts with them closed.
     */
    public void setCommentData(CommentData commentData) {
        this.commentData = commentData;
        int fontSizeBig = CommonUtils.getFontSizeFromPrefs(getContext(), "font_size_comments");
        int fontSizeSmall = fontSizeBig - 2;
        Typeface typeface = CommonUtils.getTypeFaceFromPrefs(getContext(), "font_type_comments", Typeface.NORMAL);
        // Same preference font in bold, used only for the author name.
        Typeface typeface2 = CommonUtils.getTypeFaceFromPrefs(getContext(), "font_type_comments", Typeface.BOLD);
        getUserName().setText(Html.fromHtml(commentData.getUserName()));
        getUserName().setTypeface(typeface2);
        getUserName().setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeBig);

        // Shows hour, minute, day and month, with no year.
        getDate().setText(MyDateUtils.formatTimestamp("HH:mm dd.MM", commentData.getPostedTime()));
        getDate().setTypeface(typeface);
        getDate().setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeBig);

        // CRLF breaks become <br> first, because Html.fromHtml treats plain newlines as ordinary
        // whitespace and would run the lines together.
        getContent().setText(Html.fromHtml(commentData.getContent().replace("\r\n", "<br>")));
        getContent().setTypeface(typeface);
        getContent().setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeBig);

        ParentCommentData parentCommentData = commentData.getParentInfo();
        int commentRating = commentData.getRateTotal();
        setRating(commentRating);

        // The reply block appears only when the parent has a body; a parent with null content is
        // handled the same as having no parent.
        if (parentCommentData != null && parentCommentData.getContent() != null) {

            getLlAnswer().setVisibility(View.VISIBLE);
            tvCommentReply.setTypeface(typeface);
            tvCommentReply.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSmall);
            // A null or empty parent author is turned into an empty string, so Html.fromHtml is
            // never given null here.
            getUserNameParent().setText(Html.fromHtml(TextUtils.isEmpty(parentCommentData.getUserName()) ? "" : parentCommentData.getUserName()));
            getUserNameParent().setTypeface(typeface);
            getUserNameParent().setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSmall);

            getParentComment().setText(Html.fromHtml(parentCommentData.getContent()));
            getParentComment().setTypeface(typeface);
            getParentComment().setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeBig);
        } else {
            getLlAnswer().setVisibility(View.GONE);
        }

        getLlParentCommentView().setVisibility(View.GONE);
        getRlRarePanel().setVisibility(View.GONE);
    }


    public TextView getUserName() {
        return userName;
    }

    public void setUserName(TextView userName) {
        this.userName = userName;
    }

    public TextView getDate() {
        return date;
    }

    public void setDate(TextView date) {
        this.date = date;
    }

    public TextView getContent() {
        return content;
    }

    public void setContent(TextView content) {
        this.content = content;
    }

    public ImageButton getPlusButton() {
        return plusButton;
    }

    public void setPlusButton(ImageButton plusButton) {
        this.plusButton = plusButton;
    }

    public ImageButton getMinusButton() {
        return minusButton;
    }

    public void setMinusButton(ImageButton minusButton) {
        this.minusButton = minusButton;
    }

    public TextView getRating() {
        return rating;
    }

    public void setRating(TextView rating) {
        this.rating = rating;
    }


    public TextView getParentComment() {
        return parentComment;
    }

    public void setParentComment(TextView parentComment) {
        this.parentComment = parentComment;
    }

    public TextView getUserNameParent() {
        return userNameParent;
    }

    public void setUserNameParent(TextView userNameParent) {
        this.userNameParent = userNameParent;
    }

    public LinearLayout getLlAnswer() {
        return llAnswer;
    }

    public void setLlAnswer(LinearLayout llAnswer) {
        this.llAnswer = llAnswer;
    }

    public RelativeLayout getRlRarePanel() {
        return rlRarePanel;
    }

    public void setRlRarePanel(RelativeLayout rlRarePanel) {
        this.rlRarePanel = rlRarePanel;
    }

    public RelativeLayout getRlComment() {
        return rlComment;
    }

    public void setRlComment(RelativeLayout rlComment) {
        this.rlComment = rlComment;
    }

    /**
     * Slides a panel in or out by animating its top margin between -(height + bottom margin) and
     * 0. The view is first measured at up to its grandparent's width, so a GONE panel still
     * reports its content height. The panel must sit in a LinearLayout, since its params are cast
     * to LinearLayout.LayoutParams. The animation starts 80 ms after the call and is attached to
     * the view, which is what the click handlers' getAnimation guard inspects.
     */
    public Animation expandCollapse(final View v, final boolean expand, int duration) {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) v.getLayoutParams();
        v.measure(MeasureSpec.makeMeasureSpec(((View)v.getParent().getParent()).getMeasuredWidth(),
                        MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final int initialHeight = v.getMeasuredHeight();
        // Example: a panel 120 px tall with a 10 px bottom margin gives maxOffset 130, so it
        // travels between topMargin -130 and 0.
        final int maxOffset = param.bottomMargin + initialHeight;

        // при раскрытии начинаем с положения, полностью сдвинутого вверх
        if (expand)
            param.topMargin = -maxOffset;

        v.requestLayout();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) v.getLayoutParams();
                // Expanding maps time 0..1 to margins -maxOffset..0, and collapsing maps it to
                // 0..-maxOffset; halfway with maxOffset 130 gives -65 in both directions.
                int newMargin = expand ?
                        (int)(maxOffset * (interpolatedTime - 1)) :
                        (int)(-maxOffset * (interpolatedTime));
                param.topMargin =  newMargin;
                v.requestLayout();

                // The view is hidden only on the last frame of a collapse, and its margin is left
                // at -maxOffset; the next expand resets it to that same starting point.
                if (interpolatedTime == 1 && !expand) {
                    v.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(duration);
        a.setStartOffset(80);
        // Made visible before starting, so an expanding panel is laid out and can slide into view.
        v.setVisibility(View.VISIBLE);
        v.setAnimation(a);
        a.startNow();
        return a;
    }

    public TextView getReplyLL() {
        return replyLL;
    }

    public void setReplyLL(TextView replyLL) {
        this.replyLL = replyLL;
    }

    public TextView getRating2() {
        return rating2;
    }

    public void setRating2(TextView rating2) {
        this.rating2 = rating2;
    }

    public FrameLayout getLlParentCommentView() {
        return llParentCommentView;
    }

    public void setLlParentCommentView(FrameLayout llParentCommentView) {
        this.llParentCommentView = llParentCommentView;
    }
}
