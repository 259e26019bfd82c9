/*
 * A repost button that shows an item's repost count, a selected state and a progress indicator
 * while a repost runs. setItemToRepost binds the item and installs the click handler. A click
 * either reports why a repost is not allowed or switches to progress and hands the item and
 * completionCallback to the RepostCallback. The host answers through completionCallback, which
 * updates the count and restores the resting views. A click with no callback set does nothing.
 */
package ru.pelrorex.modules.statuses.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.pelrorex.modules.core.ui.items.RepostableItem;
import ru.pelrorex.modules.statuses.R;
import ru.pelrorex.modules.utils.ui.ViewUtils;

public class RepostButtonView extends LinearLayout {

    @BindView(R.id.icon)
    ImageView repostIcon;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.count)
    TextView repostCount;

    public void setCallback(RepostCallback callback) {
        this.callback = callback;
    }

    private RepostCallback callback;
    private RepostableItem itemToRepost;

    public RepostButtonView(Context ctx) {
        super(ctx);
        init(ctx);
    }

    public RepostButtonView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        init(ctx);
    }

    public RepostButtonView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        init(ctx);
    }

    private void init(Context ctx) {
        inflate(ctx, R.layout.view_repost, this);
        ButterKnife.bind(this);
        // Sets the resting views, the same call that both completion paths use to leave the
        // progress state.
        ViewUtils.hideShow(progress, repostCount, repostIcon);
    }

    public void setItemToRepost(RepostableItem itemToRepost) {
        this.itemToRepost = itemToRepost;

        repostCount.setText(String.valueOf(itemToRepost.getRepostCount()));
        setSelected(itemToRepost.isAlreadyReposted());

        // The listener uses the itemToRepost parameter captured here and reads callback at click
        // time. The already-reposted check comes first, so an own item that is already reposted
        // gets notifyAlreadyReposted.
        setOnClickListener(view -> {
            if (callback != null) {
                if (itemToRepost.isAlreadyReposted()) {
                    callback.notifyAlreadyReposted();
                } else if (itemToRepost.isOwnItem()) {
                    callback.notifyOwnItem();
                } else {
                    // Switches to the progress state, which only onSuccess or onError undo, so the
                    // host must call one of them.
                    ViewUtils.showHide(progress, repostCount, repostIcon);

                    callback.handle(itemToRepost, completionCallback);
                }
            }
        });
    }

    private final CompletionCallback completionCallback = new CompletionCallback() {
        @Override
        public void onSuccess(int newRepostCount) {
            // A count of -1 means the host sent no new count, so the shown count becomes the bound
            // item's stored count plus one (7 shows as 8) and the button is marked selected. Any
            // other value is shown as given, and the selected state is left unchanged.
            if(newRepostCount == -1) {
                final String incrementedCount = String.valueOf(itemToRepost.getRepostCount() + 1);
                repostCount.setText(incrementedCount);

                setSelected(true);
            } else {
                repostCount.setText(String.valueOf(newRepostCount));
            }

            ViewUtils.hideShow(progress, repostCount, repostIcon);
        }

        @Override
        public void onError() {
            // On error only the progress state is undone; the count and the selected state keep
            // their previous values.
            ViewUtils.hideShow(progress, repostCount, repostIcon);
        }
    };

    public interface RepostCallback {
        void handle(RepostableItem item, CompletionCallback callback);

        void notifyAlreadyReposted();

        void notifyOwnItem();
    }

    public interface CompletionCallback {
        void onSuccess(int newRepostCount);

        void onError();
    }
}
