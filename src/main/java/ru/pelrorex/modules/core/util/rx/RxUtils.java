/*
 * Static RxJava helpers, shared as single transformer instances and returned through unchecked
 * generic casts. They move work to the io scheduler and deliver results on the Android main
 * thread. They also drop empty lists or null items from a stream, pass a stream through unchanged,
 * or unsubscribe from several subscriptions at once.
 */
package ru.pelrorex.modules.core.util.rx;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import ru.pelrorex.modules.utils.CollectionUtils;

import rx.Completable;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RxUtils {
	private static final Map<Object, CompositeSubscription> subscriptions = new WeakHashMap<>();
	/**
	 * subscribeOn(io) runs upstream work on the io pool, and observeOn(mainThread) moves emissions
	 * and terminal events to the UI thread.
	 */
	private static Observable.Transformer<Observable, Observable> schedulersTransformer = (incoming) ->
			incoming.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread());

	private static Completable.Transformer completableSchedulersTransformer = (Completable incoming) ->
			incoming.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread());

	/**
	 * Each list that CollectionUtils.notEmpty rejects becomes Observable.empty, so it is skipped
	 * and the stream keeps going; a non-empty list is re-emitted as it is.
	 */
	private static Observable.Transformer<List, List> emptyListTransformer = (observable) ->
			observable.flatMap((list) -> CollectionUtils.notEmpty(list) ? Observable.just(list) : Observable.empty());

	private static Observable.Transformer<Object, Object> emptyObjectTransformer = (observable) ->
			observable.flatMap((object) -> object == null ? Observable.empty() : Observable.just(object));

	/**
	 * Null arrays and null or already-unsubscribed entries are skipped, so callers can pass fields
	 * that may never have been set.
	 */
	public static void safeUnsubscribe(Subscription... subscriptions) {
		if (subscriptions != null) {
			CollectionUtils.perform(subscriptions, (subscription) -> {
				if (subscription != null && !subscription.isUnsubscribed())
					subscription.unsubscribe();
			});
		}
	}

	@SuppressWarnings("unchecked")
	public static <T> Observable.Transformer<T, T> applySchedulers() {
		// The cast is sound because the transformer only changes threads and never changes the
		// item type.
		return (Observable.Transformer<T, T>) schedulersTransformer;
	}

	public static Completable.Transformer applyCompletebleSchedulers() {
		return completableSchedulersTransformer;
	}

	@SuppressWarnings("unchecked")
	public static <T> Observable.Transformer<T, T> transformEmptyList() {
		return (Observable.Transformer<T, T>) emptyListTransformer;
	}

	@SuppressWarnings("unchecked")
	public static <T> Observable.Transformer<T, T> transformNullObject() {
		return (Observable.Transformer<T, T>) emptyObjectTransformer;
	}

	/**
	 * Identity transformer that returns the given Observable as it is, for use where compose()
	 * needs a transformer but no change is wanted.
	 */
	public static <T> Observable.Transformer<T, T> doNotTouch() {
		return (o) -> o;
	}
}
