/*
 * A footer for a status item that combines a rate view, a repost button and a comments counter.
 * setStatusItem passes the same item to the rate view and the repost button and sets the comments
 * text. The rate and repost callbacks go straight to those child views, while a tap on the
 * comments counter reports the bound status id. Every constructor inflates and binds the views in
 * init before any setter can use them.
 */
package ru.pelrorex.modules.statuses.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.pelrorex.modules.core.ui.view.RateView;
import ru.pelrorex.modules.statuses.R;
import ru.pelrorex.modules.statuses.ui.items.StatusItem;
import ru.pelrorex.modules.utils.callbacks.TCallback;

public class StatusFooter extends LinearLayout {

    @BindView
    RepostButtonView repostButton;

    @BindView
    RateView rateView;

    @BindView
    TextView commentsCount;

    private StatusItem statusItem;
    private TCallback<Long> onCommentsCounterTap;

    public void setOnCommentsCounterTap(TCallback<Long> onCommentsCounterTap) {
        this.onCommentsCounterTap = onCommentsCounterTap;
    }

    public StatusFooter(Context ctx) {
        super(ctx);
        init(ctx);
    }

    public StatusFooter(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        init(ctx);
    }

    public StatusFooter(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        init(ctx);
    }

    private void init(Context ctx) {
        inflate(ctx, R.layout.view_status_footer, this);
        ButterKnife.bind(this);

        // A tap is ignored until a tap callback is set and a status item is bound.
        commentsCount.setOnClickListener(view -> {
            if(onCommentsCounterTap != null && statusItem != null) {
                onCommentsCounterTap.handle(statusItem.getId());
            }
        });
    }

    /**
     * statusItem must not be null, since it is used at once. Calling this again rebinds all three
     * children, and the repost button installs a new click listener.
     */
    public void setStatusItem(StatusItem statusItem) {
        this.statusItem = statusItem;

        rateView.setItemToRate(statusItem);
        rateView.setRateSequence(statusItem.getRateSequence());

        repostButton.setItemToRepost(statusItem);
        commentsCount.setText(statusItem.getCommentsCountSequence());
    }

    public void setRateCallback(RateView.RateCallback rateCallback) {
        rateView.setRateCallback(rateCallback);
    }

    /**
     * The repost callback can be set before or after setStatusItem, because the repost click
     * handler reads it only when the button is tapped.
     */
    public void setRepostCallback(RepostButtonView.RepostCallback repostCallback) {
        repostButton.setCallback(repostCallback);
    }
}
