/*
 * A footer that shows a comment count, with a clickable comments area and an optional rate view.
 * The rate view starts hidden and the pane centered; setRateCallback shows the rate view and
 * left-aligns the pane, while hideRate and reset return to the centered layout without a rate.
 * Callers set the count, the rate value and the two callbacks after the footer is inflated.
 */
package ru.pelrorex.ui.views.comments;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ru.pelrorex.R;
import ru.pelrorex.ui.util.FeedHelper;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.RateView;
import ru.pelrorex.ui.views.text.RichTextView;
import ru.pelrorex.util.callbacks.ICallback;
import ru.pelrorex.util.callbacks.rate.RateCallback;

public class CommentsFooter extends LinearLayout {

    private LinearLayout commentsPane;
    private RichTextView counter;
    private RateView rateView;
    private View view;

    public CommentsFooter(Context context) {
        super(context);
        init(context);
    }

    public CommentsFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentsFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context ctx) {
        // The two-argument inflate attaches the layout to this and returns this, so view is this
        // footer itself.
        view = LayoutInflater.from(ctx).inflate(R.layout.view_match_comments_footer, this);
        commentsPane = (LinearLayout) Views.find(view, R.id.comments_pane);
        counter = (RichTextView) Views.find(view, R.id.count);
        rateView = (RateView) Views.find(view, R.id.rate);

        // Skipped in the layout editor, so the preview keeps the layout as declared.
        if(!isInEditMode()) {
            initWithoutRate();
        }
    }

    private void initWithoutRate() {
        ViewUtils.hide(rateView);
        commentsPane.setGravity(Gravity.CENTER);
    }

    private void initWithRate() {
        ViewUtils.show(rateView);
        commentsPane.setGravity(Gravity.LEFT | Gravity.START);
    }

    public void setCommentsCount(int commentsCount, boolean isHot) {
        // Passes an empty prefix; FeedHelper builds the displayed count text, and isHot is passed
        // through to it.
        CharSequence countWithFire = FeedHelper.makeTextWithCommentCount(getContext(), "", commentsCount, isHot);
        counter.setText(countWithFire);
        ViewUtils.showHide(view, rateView);
    }

    public void setFeedRate(int rate) {
        rateView.setRate(rate);
    }

    public void setShowCommentsCallback(final ICallback<Void> call) {
        commentsPane.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback carries no value, so it always receives null.
                call.handle(null);
            }
        });
    }

    public void setRateCallback(final RateCallback call) {
        rateView.setRateCallback(call);
        // Setting a rate callback is what makes the rate view appear; without one the rate view
        // stays hidden.
        initWithRate();
    }

    public void hideRate() {
        initWithoutRate();
        // Requests a layout pass so the gravity change and the hidden rate view take effect.
        requestLayout();
    }

    public void reset() {
        // Sets the plain text 0 directly rather than calling setCommentsCount, and then hides the
        // rate view.
        counter.setText(String.valueOf(0));
        initWithoutRate();
    }
}
