/*
 * Renders one comment: author, date, HTML content, an optional quoted parent comment, a reply
 * panel, and an optional rating with plus and minus buttons. Construction reads font preferences
 * and XML flags and inflates the layout. onFinishInflate then binds the children, styles them and
 * wires the click handlers. Tapping the header toggles the parent quote, and tapping the content
 * toggles the reply panel; both go through expandCollapse, which slides a view by animating a
 * negative top margin. Each rating field carries a RatingTextWatcher that adds a sign and colours
 * the text.
 */
package ru.pelrorex.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.beshkenadze.android.utils.MyDateUtils;

import ru.pelrorex.R;
import ru.pelrorex.common.CommonUtils;
import ru.pelrorex.common.ViewUtils;

public class BaseCommentItemView extends RelativeLayout {

    private TextView mUserName;
    private TextView mDate;
    private TextView mContent;
    private TextView mParentUserName;
    private TextView mParentComment;
    private LinearLayout mAnswer;
    private TextView tvCommentReply;
    private TextView mReplyView;

    private FrameLayout mParentCommentView;
    private RelativeLayout mCommentPanel;

    private RelativeLayout mCommentLayout;

    private TextView mRatingTop;
    private TextView mRatingBottom;
    private ImageButton mRatingPlus;
    private ImageButton mRatingMinus;

    private Typeface mNormalTypeface;
    private Typeface mBoldTypeface;

    /**
     * The size in sp comes from the comment font preference; mFontSizeSmall is two less, so a
     * preference of 16 gives 14 for the reply and parent-user labels.
     */
    private int mFontSizeBig;
    private int mFontSizeSmall;

    /**
     * Starts from XML attribute index 0 and later changes through setRatingEnabled; setRating and
     * setRatingOnClickListener do nothing while this is false.
     */
    private boolean isRatingEnabled = false;
    private int mRatingPlusColor;
    private int mRatingMinusColor;
    /**
     * Kept so that the exact watcher instances can be removed before new ones are added or when
     * rating is turned off.
     */
    private RatingTextWatcher mRatingTopWatcher;
    private RatingTextWatcher mRatingBottomWatcher;

    public BaseCommentItemView(Context context) {
        super(context);
        init(context, null);
    }

    public BaseCommentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseCommentItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Typefaces, sizes, the rating flag and the rating colours are all read here, before
     * onFinishInflate uses them to style the children.
     */
    private void init(Context context, AttributeSet attrs) {
        initTypeface(context);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs, R.styleable.BaseCommentItemView);
            // Attribute index 0 is the enabled flag, index 2 the plus colour and index 1 the minus
            // colour; both colours default to black.
            isRatingEnabled = typedArray.getBoolean(0, false);
            mRatingPlusColor = typedArray.getColor(2, Color.BLACK);
            mRatingMinusColor = typedArray.getColor(1, Color.BLACK);
            typedArray.recycle();
        }
        inflate(context, R.layout.base_comment_item_view, this);
    }

    private void initTypeface(Context context) {
        mFontSizeBig = CommonUtils.getFontSizeFromPrefs(
                context, "font_size_comments");
        mFontSizeSmall = mFontSizeBig - 2;

        mNormalTypeface = CommonUtils.getTypeFaceFromPrefs(
                context, "font_type_comments", Typeface.NORMAL);

        mBoldTypeface = CommonUtils.getTypeFaceFromPrefs(
                context, "font_type_comments", Typeface.BOLD);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mUserName = (TextView) findViewById(R.id.commentTvUserName);
        mDate = (TextView) findViewById(R.id.commentTvDate);
        mContent = (TextView) findViewById(R.id.commentTvContent);

        mParentComment = (TextView) findViewById(R.id.commentTvParentContent);
        mParentUserName = (TextView) findViewById(R.id.commentTvParentUser);
        mAnswer = (LinearLayout) findViewById(R.id.ll_comment_header);
        tvCommentReply = (TextView) findViewById(R.id.tvCommentReply);
        mReplyView = (TextView) findViewById(R.id.commentTvReply);

        mParentCommentView = (FrameLayout) findViewById(R.id.commentParentContainer);
        mCommentPanel = (RelativeLayout) findViewById(R.id.commentPanel);
        mCommentLayout = (RelativeLayout) findViewById(R.id.commentContainer);
        mRatingTop = (TextView) findViewById(R.id.commentTvRatingTop);
        mRatingBottom = (TextView) findViewById(R.id.commentTvRatingBottom);
        mRatingPlus = (ImageButton) findViewById(R.id.commentIbPlus);
        mRatingMinus = (ImageButton) findViewById(R.id.commentIbMinus);

        // Styling needs the references bound just above, and the click handlers go on the same
        // views.
        initAppearance();

        setOnClickListeners();
    }

    private void initAppearance() {

        mUserName.setTypeface(mBoldTypeface);
        mUserName.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSizeBig);

        mDate.setTypeface(mNormalTypeface);
        mDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSizeBig);

        mContent.setTypeface(mNormalTypeface);
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSizeBig);

        tvCommentReply.setTypeface(mNormalTypeface);
        tvCommentReply.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSizeSmall);

        mParentUserName.setTypeface(mNormalTypeface);
        mParentUserName.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSizeSmall);

        mParentComment.setTypeface(mNormalTypeface);
        mParentComment.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSizeBig);

        // Only the XML flag is checked here; setRatingEnabled later updates
        // isRatingEnabled.
        if (isRatingEnabled) {
            initRating();
        } else {
            disableRating();
        }

    }

    /**
     * Shows the rating widgets and styles the top label normal and the bottom label bold, at the
     * large size.
     */
    private void initRating() {
        mRatingTop.setVisibility(View.VISIBLE);
        mRatingBottom.setVisibility(View.VISIBLE);
        mRatingPlus.setVisibility(View.VISIBLE);
        mRatingMinus.setVisibility(View.VISIBLE);

        mRatingTop.setTypeface(mNormalTypeface);
        mRatingTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSizeBig);
        mRatingBottom.setTypeface(mBoldTypeface);
        mRatingBottom.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSizeBig);

        // Removing the previous watchers first keeps repeated enabling from stacking several
        // watchers on one view; on the first call these fields are still null.
        mRatingTop.removeTextChangedListener(mRatingTopWatcher);
        mRatingBottom.removeTextChangedListener(mRatingBottomWatcher);
        // New watchers take the colours as they are now, so the colours read from XML apply to
        // them.
        mRatingTopWatcher = new RatingTextWatcher(mRatingTop, 
        						mRatingPlusColor, mRatingMinusColor);
        mRatingBottomWatcher = new RatingTextWatcher(mRatingBottom, 
        						mRatingPlusColor, mRatingMinusColor);
        mRatingTop.addTextChangedListener(mRatingTopWatcher);
        mRatingBottom.addTextChangedListener(mRatingBottomWatcher);
    }
    
    private void disableRating() {
        mRatingTop.setVisibility(View.GONE);
        mRatingBottom.setVisibility(View.GONE);
        mRatingPlus.setVisibility(View.GONE);
        mRatingMinus.setVisibility(View.GONE);
        // Removes the watchers that initRating attached.
        mRatingTop.removeTextChangedListener(mRatingTopWatcher);
        mRatingBottom.removeTextChangedListener(mRatingBottomWatcher);
    }
    
    private void setOnClickListeners() {
        mAnswer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Taps while the quote is still sliding are ignored, so an animation never starts
                // on top of another; a GONE view expands, and otherwise it collapses.
                if (!viewHasOngoingAnimation(mParentCommentView)) {
                    if (mParentCommentView.getVisibility() == View.GONE) {
                        expandCollapse(mParentCommentView, true);
                    } else {
                        expandCollapse(mParentCommentView, false);
                    }
                }
            }
        });

        // Tapping the expanded quote, or its text below, only collapses it.
        mParentCommentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!viewHasOngoingAnimation(mParentCommentView)) {
                    expandCollapse(mParentCommentView, false);
                }
            }
        });

        mParentComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!viewHasOngoingAnimation(mParentCommentView)) {
                    expandCollapse(mParentCommentView, false);
                }
            }
        });

        // The content text and the whole container toggle the reply panel in the same way, and
        // tapping the panel itself only collapses it.
        mContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!viewHasOngoingAnimation(mCommentPanel)) {
                    if (mCommentPanel.getVisibility() == View.GONE) {
                        expandCollapse(mCommentPanel, true);
                    } else {
                        expandCollapse(mCommentPanel, false);
                    }
                }
            }
        });

        mCommentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!viewHasOngoingAnimation(mCommentPanel)) {
                    if (mCommentPanel.getVisibility() == View.GONE) {
                        expandCollapse(mCommentPanel, true);
                    } else {
                        expandCollapse(mCommentPanel, false);
                    }
                }
            }
        });


        mCommentPanel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!viewHasOngoingAnimation(mCommentPanel)) {
                    expandCollapse(mCommentPanel, false);
                }
            }
        });
    }

    private boolean viewHasOngoingAnimation(View view) {
        return ViewUtils.hasOnGoingAnimation(view);
    }

    public void setUsername(String username) {
        // Null or empty input leaves the previous text in place, so a reused view can keep stale
        // values unless every setter is called.
        if (!TextUtils.isEmpty(username)) {
            mUserName.setText(Html.fromHtml(username));
        }
    }

    public void setDate(long date) {
        mDate.setText(MyDateUtils.formatTimeStampSimple(date));
    }

    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            // CRLF pairs become <br> because Html.fromHtml treats raw newlines as plain
            // whitespace; a lone \n is not converted.
            String contentWithBr = content.replace("\r\n", "<br>");
            mContent.setText(Html.fromHtml(contentWithBr));
        }
    }

    public void setParentUserName(String username) {
        if (!TextUtils.isEmpty(username)) {
            mParentUserName.setText(Html.fromHtml(username));
        }
    }

    public void setParentComment(String comment) {
        if (!TextUtils.isEmpty(comment)) {
            mParentComment.setText(Html.fromHtml(comment));
        }
    }

    public void hideReplyButton() {
        // Only hides the panel; tapping the content or the container can still expand it again.
        mCommentPanel.setVisibility(View.GONE);
    }

    public void setOnReplyClickListener(View.OnClickListener listener) {
        mReplyView.setOnClickListener(listener);
    }

    /**
     * The quote always starts collapsed. Without a parent, the header is hidden and the quote
     * handlers are cleared. With a parent, setOnClickListeners re-attaches every handler,
     * including the ones cleared by an earlier call.
     */
    public void setHasParent(boolean hasParent) {
        mParentCommentView.setVisibility(View.GONE);
        if (!hasParent) {
            mParentCommentView.setOnClickListener(null);
            mParentComment.setOnClickListener(null);
            mAnswer.setVisibility(View.GONE);
        } else {
            mAnswer.setVisibility(View.VISIBLE);
            setOnClickListeners();
        }
    }

    /**
     * Besides showing or hiding the widgets, this updates the flag that gates setRating and
     * setRatingOnClickListener, so it has to run before them.
     */
    public void setRatingEnabled(boolean isEnabled) {
        isRatingEnabled = isEnabled;
        if (isEnabled) {
            initRating();
        } else {
            disableRating();
        }
    }

    public void setRatingPlusColor(int color) {

    }

    public void setRatingMinusColor(int color) {

    }

    public void setRatingOnClickListener(final RatingOnClickListener listener) {
        // Listeners are attached only while rating is enabled.
        if (isRatingEnabled) {
            // A null listener clears both buttons; while rating is disabled, a call leaves earlier
            // listeners untouched.
            if (listener == null) {
                mRatingPlus.setOnClickListener(null);
                mRatingMinus.setOnClickListener(null);
            } else {
                mRatingPlus.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPlus(BaseCommentItemView.this);
                    }
                });

                mRatingMinus.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMinus(BaseCommentItemView.this);
                    }
                });
            }
        }
    }

    /**
     * Both labels get the same raw number, and each watcher then rewrites it. For example, 5
     * becomes "+5" in the plus colour, and -3 stays "-3" in the minus colour.
     */
    public void setRating(int rating) {
        if (isRatingEnabled) {
            String value = String.valueOf(rating);
            mRatingTop.setText(value);
            mRatingBottom.setText(value);
        }
    }

    public static interface RatingOnClickListener {
        public void onPlus(BaseCommentItemView commentView);

        public void onMinus(BaseCommentItemView commentView);
    }

    /**
     * Keeps one rating label signed and coloured. Rewriting unsigned text with a sign calls
     * setText, which re-enters onTextChanged, and that second pass picks the colour.
     */
    private static class RatingTextWatcher implements TextWatcher {

        private final TextView mTextView;
        private final int mPlusColor;
        private final int mMinusColor;

        private RatingTextWatcher(TextView textView, int plusColor, int minusColor) {
            this.mTextView = textView;
            this.mPlusColor = plusColor;
            this.mMinusColor = minusColor;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Empty text is left as it is, with no colour change.
            if (!TextUtils.isEmpty(charSequence)) {
                String text = charSequence.toString();
                // Text that is already signed, or exactly "0", only needs colouring; zero uses the
                // plus colour.
                if (text.startsWith("+") || "0".equals(text)) {
                    setPlus();
                } else if (text.startsWith("-")) {
                    setMinus();
                } else {
                    // For unsigned text, the value is parsed and written back with a sign. For
                    // example, "12" becomes "+12", and the nested onTextChanged call then takes
                    // the "+" branch.
                    try {
                        int rating = Integer.parseInt(text);
                        if (rating > 0) {
                            formatRating("+", rating);
                        } else {
                            formatRating("-", rating);
                        }
                    } catch (NumberFormatException e) {
                        setZero(); // not a number, put 0
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        /**
         * Setting "0" re-enters onTextChanged, which takes the zero branch; digits beyond int
         * range, such as "99999999999", end up here as well.
         */
        private void setZero() {
            mTextView.setTextColor(mPlusColor);
            mTextView.setText("0");
        }

        private void setPlus() {
            mTextView.setTextColor(mPlusColor);
        }

        private void setMinus() {
            mTextView.setTextColor(mMinusColor);
        }

        private void formatRating(String sign, int value) {
            mTextView.setText(String.format("%1$s%2$d", sign, value));
        }
    }

    /**
     * Slides v in or out by animating its top margin between minus its full height (including the
     * bottom margin) and zero, over 300 ms after an 80 ms delay.
     */
    public void expandCollapse(final View v, final boolean expand) {

        final ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) v.getLayoutParams();

        // Measured against the grandparent's width with an unbounded height, so the natural height
        // is known even while v is GONE and has no layout yet.
        v.measure(
                View.MeasureSpec.makeMeasureSpec(((View) v.getParent().getParent()).getMeasuredWidth(),
                        View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        final int layoutHeight = v.getMeasuredHeight();
        // For example, a measured height of 120 px plus a bottom margin of 8 gives 128.
        final int animationHeight = layoutHeight + params.bottomMargin;
        // When expanding, the view is first placed fully above its slot (topMargin -128 in the
        // example), so it becomes visible from a hidden position.
        if (expand) {
            params.topMargin = -animationHeight;
        }
        v.requestLayout();

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // For expand, the margin runs from -128 at t=0 to 0 at t=1; for collapse, it runs
                // from 0 to -128. At t=0.5 both give -64.
                int newTopMargin = expand ?
                        (int) (animationHeight * (interpolatedTime - 1)) :
                        -(int) (animationHeight * (interpolatedTime));
                params.topMargin = newTopMargin;
                v.requestLayout();

                // Only a collapse ends in GONE, and the click handlers check that state to choose
                // the next direction.
                if (interpolatedTime == 1 && !expand) {
                    v.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration(300);
        animation.setStartOffset(80);
        // The view is made visible even when collapsing, so the slide-out is drawn; the end of the
        // animation hides it again.
        v.setVisibility(View.VISIBLE);
        v.setAnimation(animation);
        animation.startNow();
    }

}
