/*
 * Handles plus and minus votes on rateable items for a fragment. A vote first passes an
 * authorization check and a target check, then starts at most one rate request per item id. On
 * success it updates the item, notifies the view callback and an optional result listener, tracks
 * analytics and records the vote for app review. On failure it notifies the listeners and shows a
 * snackbar. Running requests are kept in a map keyed by item id, and all of them are unsubscribed
 * when the fragment is destroyed.
 */
package ru.pelrorex.modules.core.ui.delegates;

import android.content.Context;
import android.util.ArrayMap;

import java.net.UnknownHostException;

import javax.inject.Inject;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.analytics.Events;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.rate.RateHelper;
import ru.pelrorex.modules.core.rate.RateManager;
import ru.pelrorex.modules.core.ui.delegates.base.FragmentDelegate;
import ru.pelrorex.modules.core.ui.items.RateableItem;
import ru.pelrorex.modules.core.ui.view.RateView;
import ru.pelrorex.modules.core.util.appreview.AppReviewManager;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.utils.exceptions.RateException;

import rx.Subscription;

public class RateDelegate extends FragmentDelegate {
    private RateResultCallbackWithDirection resultCallback;
    private RateFailureCallback failureCallback;
    private String fromScreen;
    private RateManager rateManager;
    private Context ctx;
    private Analytics analytics;
    private AuthManager authManager;
    private AppReviewManager appReviewManager;

    /**
     * Rate subscriptions keyed by item id. The map is created on the first vote and dropped in
     * onDestroyed.
     */
    private ArrayMap<String, Subscription> subscriptions;

    @Inject
    public RateDelegate(Context ctx, AuthManager authManager, Analytics analytics, RateManager manager, AppReviewManager appReviewManager) {
        this.ctx = ctx;
        this.analytics = analytics;
        this.authManager = authManager;
        rateManager = manager;
        this.appReviewManager = appReviewManager;
    }

    /**
     * Ready-made RateView callback: plus maps to direction 1 and minus to -1, and both pass the
     * screen set by setFromScreen.
     */
    public final RateView.RateCallback onRate = new RateView.RateCallback() {
        @Override
        public void onPlusClicked(RateableItem item, RateView.CompletionCallback callback) {
            rateObject(item, 1, callback, fromScreen);
        }

        @Override
        public void onMinusClicked(RateableItem item, RateView.CompletionCallback callback) {
            rateObject(item, -1, callback, fromScreen);
        }
    };

    /**
     * The authorization check reads the fromScreen field, while analytics uses the fromScreen
     * parameter. onRate passes the field, so both see the same value on that path.
     */
    public void rateObject(final RateableItem item, final int direction, final RateView.CompletionCallback callback, final String fromScreen) {

        String alternativeEvent = Events.getAlternativeRateEvent(item.getRateTarget(), direction);
        // If the user is prompted to authorize instead, the view is told the vote failed and no
        // request is sent.
        if (authManager.motivateToAuthorize(alternativeEvent, this.fromScreen)) {
            callback.onError();
            return;
        }

        final String rateTarget = item.getRateTarget();
        // An item whose target is "undefined" is not rated, and the view gets an error.
        if (rateTarget.equals("undefined")) {
            callback.onError();
            return;
        }

        if (subscriptions == null) {
            subscriptions = new ArrayMap<>();
        }

        Subscription subscription = subscriptions.get(item.getRateableItemId());
        // A second tap on the same item while its request is still running is ignored, and the
        // callback passed with that tap is never called.
        if (subscription == null || subscription.isUnsubscribed()) {
            Subscription newSubscription = rateManager.rate(item.getRateableItemId(), rateTarget, direction)
                    .subscribe(rate -> {
                        // The item gets the new rate and its spannable text before the view
                        // callback, the result listener and analytics run, so all of them see the
                        // updated item.
                        int value = rate.getRateAfter();
                        item.setRate(rate);
                        item.setRateSequence(RateHelper.createSpannableRate(ctx, value));

                        callback.onSuccess(rate);
                        if (resultCallback != null) {
                            resultCallback.onResult(item, rateTarget, rate.getRateAfter(), direction);
                        }

                        if (!rateTarget.equals("comment")) { // комментарии не трекаем
                            // The screen name is sent as an extra analytics argument only when one
                            // is known.
                            if (fromScreen != null) {
                                analytics.track(Events.getRateEvent(rateTarget, direction), item.getRateableItemId(), fromScreen);
                            } else {
                                analytics.track(Events.getRateEvent(rateTarget, direction), item.getRateableItemId());
                            }
                        }

                        // Runs for every successful vote, including votes on comments.
                        appReviewManager.recordRate(rateTarget, direction);
                    }, e -> {
                        // The failure listener runs first, then the view's onError, then a
                        // snackbar chosen by errorSnack.
                        if (failureCallback != null) {
                            failureCallback.onFailure(e);
                        }
                        callback.onError();
                        errorSnack(e);
                    });

            // Replaces any finished subscription for this id; the next vote checks isUnsubscribed
            // to decide whether a new request may start.
            subscriptions.put(item.getRateableItemId(), newSubscription);
        }

    }

    private void errorSnack(Throwable e) {
        // A RateException shows its own message, an unknown host shows the no-connection snack,
        // and any other error shows the generic error string.
        if (e instanceof RateException) {
            shortSnack((e.getMessage()));
        } else if (e instanceof UnknownHostException) {
            showNoConnectionSnack();
        } else {
            shortSnack(R.string.error_happened);
        }
    }

    @Override
    protected void onDestroyed() {
        resultCallback = null;
        if (subscriptions != null) {
            CollectionUtils.perform(subscriptions.keySet(), key -> subscriptions.get(key).unsubscribe());
            subscriptions.clear();
            subscriptions = null;
        }
    }

    public void setFromScreen(String from) {
        this.fromScreen = from;
    }

    public void setResultCallback(RateResultCallback callback) {
        // Wraps a three-argument listener to fit the field, dropping the direction; whichever
        // setter is called last wins.
        this.resultCallback = (item, target, rateAfter, direction) -> callback.onResult(item, target, rateAfter);
    }

    public void setResultCallback(RateResultCallbackWithDirection callback) {
        this.resultCallback = callback;
    }

    public void setFailureCallback(RateFailureCallback failureCallback) {
        this.failureCallback = failureCallback;
    }

    public interface RateResultCallback {
        void onResult(RateableItem item, String target, int rateAfter);
    }

    public interface RateResultCallbackWithDirection {
        void onResult(RateableItem item, String target, int rateAfter, int direction);
    }

    public interface RateFailureCallback {
        void onFailure(Throwable throwable);
    }
}
