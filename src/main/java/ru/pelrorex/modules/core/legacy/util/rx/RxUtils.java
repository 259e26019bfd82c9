/*
 * Holds reusable RxJava 1 stream transformers and an unsubscribe helper. The transformers are
 * built once as static fields and handed out through generic accessors that cast them to the
 * caller's element type. Every call to the same accessor therefore returns the same instance;
 * doNotTouch is the exception.
 */
package ru.pelrorex.modules.core.legacy.util.rx;

import java.util.List;

import ru.pelrorex.modules.legacy.utils.CollectionUtils;

import rx.Completable;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxUtils {
    /**
     * Subscription work runs on the io scheduler, and results are delivered on the Android main
     * thread.
     */
    private static Observable.Transformer<Observable, Observable> schedulersTransformer = observable -> observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

    private static Completable.Transformer completableSchedulersTransformer = completable -> completable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());


    /**
     * An emitted list passes only when CollectionUtils.notEmpty accepts it. Otherwise flatMap
     * substitutes an empty observable, so that item is dropped without ending the stream.
     */
    private static Observable.Transformer<List, List> emptyListTransformer = (Observable<List> observable) -> observable.flatMap((List result) -> CollectionUtils.notEmpty(result) ?
            Observable.just(result)
            : Observable.empty());

    /**
     * Null items are dropped the same way, and non-null items pass unchanged.
     */
    private static Observable.Transformer<Object, Object> emptyObjectTransformer = (Observable<Object> observable) -> observable.flatMap((Object result) ->
                result == null ?
                        Observable.empty()
                        : Observable.just(result));

    /**
     * A null array, null entries and subscriptions already unsubscribed are all skipped, so this
     * can be called repeatedly on the same subscriptions.
     */
    public static void safeUnsubscribe(Subscription... subs) {
        if (subs != null) {
            CollectionUtils.perform(subs, sub -> {
                if (sub != null && !sub.isUnsubscribed()) {
                    sub.unsubscribe();
                }
            });
        }
    }

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return (Observable.Transformer<T, T>) schedulersTransformer;
    }

    public static Completable.Transformer applyCompletebleSchedulers() {
        return completableSchedulersTransformer;
    }

    public static <T> Observable.Transformer<T, T> transformEmptyList() {
        return (Observable.Transformer<T, T>) emptyListTransformer;
    }

    public static <T> Observable.Transformer<T, T> transformNullObject() {
        return (Observable.Transformer<T, T>) emptyObjectTransformer;
    }

    public static <T> Observable.Transformer<T, T> doNotTouch() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                return tObservable;
            }
        };
    }
}
