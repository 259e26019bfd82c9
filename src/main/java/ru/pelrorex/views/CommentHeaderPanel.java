/*
 * Header bar of a comment list that shows the comment count with a word form chosen by the count's
 * last digits, plus a button that starts a new comment. The layout is inflated and its children
 * are looked up in init. They are looked up again in onFinishInflate when the panel is built from
 * XML, so the setters work after any constructor.
 */
package ru.pelrorex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.pelrorex.R;

public class CommentHeaderPanel extends LinearLayout {

    public interface OnNewCommentClickListener {
        void onClick();
    }

    private TextView mCommentsCount;
    private ImageView mNewCommentButton;

    public CommentHeaderPanel(Context context) {
        super(context);
        init(context, null);
    }

    public CommentHeaderPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommentHeaderPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.comment_view_header, this);
        mCommentsCount = (TextView) findViewById(R.id.commentTvHeaderCommentCount);
        mNewCommentButton = (ImageView) findViewById(R.id.commentIbNewComment);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mCommentsCount = (TextView) findViewById(R.id.commentTvHeaderCommentCount);
        mNewCommentButton = (ImageView) findViewById(R.id.commentIbNewComment);
    }

    /**
     * A null listener removes the click handler from the button.
     */
    public void setOnNewCommentClickListener(final OnNewCommentClickListener listener) {
        if (listener == null) {
            mNewCommentButton.setOnClickListener(null);
        } else {
            mNewCommentButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick();
                }
            });
        }

    }

    public void setCommentsCount(int commentsCount) {
        // The result is the number, a space and the chosen word; for example, 21 is followed by
        // the comment_low string.
        mCommentsCount.setText(String.format("%1$d %2$s", commentsCount, getRightCommentsDeclination(commentsCount)));
    }


    /**
     * Uses the last two digits. Values 11 to 19 take comment; otherwise a last digit of 1 takes
     * comment_low, 2 to 4 take comments_low, and anything else takes comment. For example, 112
     * gives 12 and comment, 23 gives comments_low, and 101 gives 1 and comment_low.
     */
    private String getRightCommentsDeclination(int commentsCount) {
        String comment = "";
        int count;
        // Counts below 10 are used as they are. A negative count falls to the default case,
        // because % keeps the sign: -1 % 10 is -1.
        if (commentsCount >= 10) {
            String numberString = String.valueOf(commentsCount);
            // Keeps the last two decimal digits, the same as commentsCount % 100 for values of 10
            // or more.
            numberString = numberString.substring(numberString.length() - 2);
            count = Integer.valueOf(numberString);
        } else {
            count = commentsCount;
        }
        if (count >= 11 && count <= 19) {
            comment = getResources().getString(R.string.comment);
        } else {
            int lastDigit = count % 10;
            switch (lastDigit) {
                case 1:
                    comment = getResources().getString(R.string.comment_low);
                    break;
                case 2:
                case 3:
                case 4:
                    comment = getResources().getString(R.string.comments_low);
                    break;
                default:
                    comment = getResources().getString(R.string.comment);
                    break;
            }
        }
        return comment;
    }
}
