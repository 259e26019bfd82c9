/*
 * SearchView that exposes query text changes and submissions as RxJava observables. init creates
 * both observables and one OnQueryTextListener. Each observable stores the subscriber it receives
 * in a field, and the listener pushes values to that subscriber while it is still subscribed. A
 * text change is forwarded only when it differs from the previous text.
 */
package ru.pelrorex.modules.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SearchView;

import ru.pelrorex.modules.utils.text.StringUtils;

import rx.Observable;
import rx.Subscriber;

public class RxSearchView extends SearchView {
    private Observable<String> queryObservable;
    private Observable<String> submitObservable;

    private Subscriber<String> querySubscriber;
    private Subscriber<String> submitSubscriber;

    public RxSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public Observable<String> observeQuery() {
        return queryObservable;
    }

    public Observable<String> observeSubmit() {
        return submitObservable;
    }

    @SuppressWarnings("unchecked")
    private void init(AttributeSet attrs) {
        // Each subscribe call replaces the stored subscriber, so only the latest subscriber
        // receives values. Events that arrive before any subscription are dropped.
        queryObservable = Observable.create(subscriber -> querySubscriber = (Subscriber<String>) subscriber);
        submitObservable = Observable.create(subscriber -> submitSubscriber = (Subscriber<String>) subscriber);

        setOnQueryTextListener(new OnQueryTextListener() {
            private String previousRequest;

            @Override
            public boolean onQueryTextSubmit(String query) {
                if (submitSubscriber != null && !submitSubscriber.isUnsubscribed()) {
                    submitSubscriber.onNext(query);
                }
                // Returning true tells SearchView the submit has been handled.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                sendQuery(newText);

                return true;
            }

            private void sendQuery(String request) {
                // Identical consecutive text is skipped: two changes that both report "ab" emit
                // once. previousRequest is updated even when no one is subscribed, so text seen
                // then is never re-sent.
                if (previousRequest == null || !previousRequest.equals(request)) {
                    if (querySubscriber != null && !querySubscriber.isUnsubscribed()) {
                        querySubscriber.onNext(request);
                    }
                }
                previousRequest = request;
            }
        });

        Observable.create(subscriber -> {
            setOnCloseListener(() -> {
                if (StringUtils.emptyOrNull(getQuery().toString())) {
                    subscriber.onNext(null);
                }
                return true;
            });
        });
    }
}
