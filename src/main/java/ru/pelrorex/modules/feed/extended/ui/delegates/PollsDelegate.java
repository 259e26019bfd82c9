/*
 * Sends poll votes through the API off the main thread and reports the updated poll item back
 * through a callback. Subscriptions are kept per poll id, so voting again on the same poll cancels
 * the request still in flight. The poll item's state goes to 1 on success and back to 0 on
 * cancellation or failure, and all pending requests are cancelled when the fragment is destroyed.
 */
package ru.pelrorex.modules.feed.extended.ui.delegates;

import android.util.LongSparseArray;

import java.net.UnknownHostException;

import javax.inject.Inject;

import ru.pelrorex.modules.core.ui.delegates.base.FragmentDelegate;
import ru.pelrorex.modules.core.util.rx.RxUtils;
import ru.pelrorex.modules.feed_extended.R;
import ru.pelrorex.modules.feed.extended.api.ExtendedFeedApi;
import ru.pelrorex.modules.feed.extended.api.model.polls.PollVote;
import ru.pelrorex.modules.feed.extended.ui.items.polls.IndexPollItem;
import ru.pelrorex.modules.feed.extended.ui.items.polls.PollVariantItem;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.callbacks.TCallback;

import rx.Subscription;

public class PollsDelegate extends FragmentDelegate {

    private ExtendedFeedApi api;
    /**
     * Keyed by poll item id and created lazily on the first vote, so it stays null until then and
     * again after destruction.
     */
    private LongSparseArray<Subscription> subscriptions;

    @Inject
    public PollsDelegate(ExtendedFeedApi api) {
        this.api = api;
    }

    @Override
    protected void onDestroyed() {
        if (subscriptions != null) {
            CollectionUtils.perform(subscriptions, id -> subscriptions.get(id).unsubscribe());
            subscriptions.clear();
            subscriptions = null;
        }
    }

    public void vote(PollVariantItem variantItem, TCallback<IndexPollItem> callback) {
        if (subscriptions == null) {
            subscriptions = new LongSparseArray<>();
        }
        IndexPollItem pollItem = variantItem.getPollItem();
        Subscription existing = subscriptions.get(pollItem.getId());

        // A still-running vote for the same poll is cancelled, and the item is reset to not voted
        // so the UI stops showing progress before the new request starts.
        if (existing != null && !existing.isUnsubscribed()) {
            existing.unsubscribe();
            pollItem.setState(0);
            callback.handle(pollItem);
        }

        Subscription vote = api.voteForPoll(pollItem.getId(), variantItem.getId())
                .compose(RxUtils.applySchedulers())
                .subscribe(pollVote -> {
                            if (pollVote.isError()) {
                                // handled by the error callback below
                                throw new RuntimeException(pollVote.getError().getMessage());
                            }
                            // The selected variant is written back into the poll's own list so the
                            // poll item reflects the choice before the callback redraws it.
                            variantItem.setSelected(true);
                            pollItem.setSelectedVariant(variantItem);
                            pollItem.setState(1);
                            callback.handle(pollItem);
                        },
                        exception -> {
                            // Failure, including an error status turned into an exception above,
                            // restores the not-voted state and then shows a snack.
                            pollItem.setState(0);
                            callback.handle(pollItem);
                            errorSnack(exception);
                        });
        // Replaces any earlier subscription stored for this poll.
        subscriptions.put(pollItem.getId(), vote);
    }

    private void errorSnack(Throwable throwable) {
        // An unresolved host is treated as no network; anything else gets the generic error
        // message.
        if (throwable instanceof UnknownHostException) {
            showNoConnectionSnack();
        } else {
            shortSnack(R.string.error_happened);
        }
    }
}
