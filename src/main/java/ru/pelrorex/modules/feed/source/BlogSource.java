/*
 * Wraps the blog calls of FeedApi and keeps the subscription state for display in one
 * BehaviorSubject. getBlogInfo shares one cached request among callers until that request fails.
 * subscribe and unsubscribe push the expected state into the subject as soon as they are called.
 * They then confirm it when the response arrives, or push the opposite value when the request
 * errors, and checkResult turns an unsuccessful Result into such an error. isSubscribeToBlog
 * pushes the server's answer into the same subject, so holders of getBlogSubscriptionSubject see
 * the latest value from any of these paths.
 */
package ru.pelrorex.modules.feed.source;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.model.Result;
import ru.pelrorex.modules.core.api.model.search.universal.BlogSubscriptionInfo;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.BlogInfo;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public class BlogSource {
    /**
     * Shared cached request: null before the first call, and null again after any error.
     */
    private Observable<BlogInfo> blogInfoObservable;
    /**
     * Replays the latest state to each new subscriber. It is created empty, so it emits nothing
     * until one of the methods below pushes a value.
     */
    private BehaviorSubject<Boolean> blogSubscriptionSubject = BehaviorSubject.create();

    FeedApi feedApi;

    @Inject
    public BlogSource(FeedApi feedApi) {
        this.feedApi = feedApi;
    }

    /**
     * Once the field is set, every later call gets the same observable whatever blogId and
     * uniqueName it passes, until an error clears the field.
     */
    public Observable<BlogInfo> getBlogInfo(long blogId, String uniqueName) {
        if (blogInfoObservable == null) {
            // A blogId of 0 or below is sent as null, so uniqueName is then the only key passed.
            // cache() replays the one response to every later subscriber instead of repeating the
            // request. Clearing the field on error makes the next call build a fresh request
            // rather than replaying the failure.
            blogInfoObservable = feedApi.getBlogInfo(blogId > 0 ? blogId : null, uniqueName)
                    .cache()
                    .doOnError(throwable -> blogInfoObservable = null);
        }

        return blogInfoObservable;
    }

    public Observable<Boolean> subscribe(long blogId) {
        // Pushed when the method is called, before the returned observable is subscribed, so
        // observers show the new state while the request runs. If nobody subscribes, the request
        // never runs and the pushed value stays.
        blogSubscriptionSubject.onNext(true);
        return feedApi.subscribeToBlog(blogId, true)
                .doOnNext(result -> Timber.d("subscribe %s", result.isSuccess()))
                .map(this::checkResult)
                .map(Result::isSuccess)
                .doOnError(throwable -> blogSubscriptionSubject.onNext(false))
                .doOnNext(success -> {
                    if (success) {
                        blogSubscriptionSubject.onNext(true);
                    } else {
                        blogSubscriptionSubject.onNext(false);
                    }
                });
    }

    public Observable<Boolean> unsubscribe(long blogId) {
        // Same pattern as subscribe with the values reversed: false now, and true again if the
        // request errors.
        blogSubscriptionSubject.onNext(false);
        return feedApi.unsubscribeFromBlog(blogId, true)
                .doOnNext(result -> Timber.d("unsubscribe %s", result.isSuccess()))
                .map(this::checkResult)
                .map(Result::isSuccess)
                .doOnError(throwable -> blogSubscriptionSubject.onNext(true))
                .doOnNext(success -> {
                    if (success) {
                        blogSubscriptionSubject.onNext(false);
                    } else {
                        blogSubscriptionSubject.onNext(true);
                    }
                });
    }

    public Observable<Boolean> isSubscribeToBlog(long blogId, String uniqueName) {
        return feedApi.isSubscribeToBlog(blogId > 0 ? blogId : null, uniqueName)
                .map(BlogSubscriptionInfo::isSubscribed)
                .doOnNext(isSubscribed -> blogSubscriptionSubject.onNext(isSubscribed));
    }

    public BehaviorSubject<Boolean> getBlogSubscriptionSubject() {
        return blogSubscriptionSubject;
    }

    private Result checkResult(Result result) {
        // Throwing inside map turns an unsuccessful Result into onError, which is what triggers
        // the rollback in doOnError. Subscribe and unsubscribe both fail with this same message.
        if (!result.isSuccess()) throw new BlogActionError("error subscribe to blog");
        return result;
    }

    public static class BlogActionError extends Error {

        public BlogActionError(String message) {
            super(message);
        }
    }

    public interface BlogSourceProvider {
        BlogSource getBlogSource();
    }
}
