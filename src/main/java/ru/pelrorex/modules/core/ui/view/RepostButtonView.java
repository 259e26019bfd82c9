/*
 * Repost button that shows a count and an icon, and switches to a progress indicator while a
 * repost request runs. setItemToRepost binds the item, shows its count, marks the view selected
 * when the item is already reposted, and installs the click handler. The handler hands the item
 * and the shared completionCallback to RepostCallback, which reports the result back.
 * completionCallback updates the count and restores the idle views. The click lambda reads the
 * callback field only at click time, so setCallback may come before or after setItemToRepost.
 */
package ru.pelrorex.modules.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import ru.pelrorex.modules.core.databinding.ViewRepostBinding;
import ru.pelrorex.modules.core.ui.items.RepostableItem;
import ru.pelrorex.modules.utils.ui.ViewUtils;

public class RepostButtonView extends LinearLayout {

    private RepostableItem itemToRepost;
    private ViewRepostBinding binding;
    private RepostCallback callback;

    public RepostButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ViewRepostBinding.inflate(inflater, this, true);
        // The same three views go through ViewUtils.hideShow here and on completion, and through
        // ViewUtils.showHide while a repost is in flight.
        ViewUtils.hideShow(binding.progress, binding.count, binding.icon);
    }

    public void setItemToRepost(RepostableItem itemToRepost) {
        this.itemToRepost = itemToRepost;
        binding.count.setText(String.valueOf(itemToRepost.getRepostCount()));
        setSelected(itemToRepost.isAlreadyReposted());
        // The already-reposted check comes first, so an item that is both reposted and owned gets
        // notifyAlreadyReposted. With no callback set, a click does nothing and the progress stays
        // hidden.
        setOnClickListener(v -> {
            if (callback != null) {
                if (itemToRepost.isAlreadyReposted())
                    callback.notifyAlreadyReposted();
                else if(itemToRepost.isOwnItem()) {
                    callback.notifyOwnItem();
                }
                else {
                    ViewUtils.showHide(binding.progress, binding.count, binding.icon);
                    callback.handle(itemToRepost, completionCallback);
                }
            }
        });
    }

    /**
     * Example: with a stored count of 4, a result of -1 shows 5 and selects the view, while a
     * result of 7 shows 7. The item object's own count is not changed here.
     */
    private final CompletionCallback completionCallback = new CompletionCallback() {
        @Override
        public void onSuccess(int count) {
            // -1 means the new count is unknown, so the local one is incremented
            if (count == -1) {
                String newRepostCount = String.valueOf(itemToRepost.getRepostCount() + 1);
                binding.count.setText(newRepostCount);
                setSelected(true);
            }
            else {
                binding.count.setText(String.valueOf(count));
            }
            ViewUtils.hideShow(binding.progress, binding.count, binding.icon);
        }

        @Override
        public void onError() { ViewUtils.hideShow(binding.progress, binding.count, binding.icon); }
    };

    public void setCallback(RepostCallback callback) {
        this.callback = callback;
    }

    /**
     * handle receives the completionCallback and is expected to call onSuccess or onError on it;
     * otherwise the busy state set on click is not reverted.
     */
    public interface RepostCallback {
        void handle(RepostableItem item, CompletionCallback callback);
        void notifyAlreadyReposted();
        void notifyOwnItem();
    }

    public interface CompletionCallback {
        void onSuccess(int repostsCount);
        void onError();
    }
}
