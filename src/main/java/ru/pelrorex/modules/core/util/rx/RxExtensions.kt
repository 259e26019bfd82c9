/*
 * Bridges RxJava 2 Singles and suspend blocks into RxJava 1 Observables that emit one value and
 * then complete, or fail, and that pass unsubscription back to the source. The addTo helpers add
 * the receiver to a composite and return it, so a subscribe chain can end with them.
 */
package ru.pelrorex.modules.core.util.rx

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rx.Emitter
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

fun Disposable.addTo(disposables: CompositeDisposable) = also {
    disposables.add(it)
}

fun Subscription.addTo(subscriptions: CompositeSubscription) = also {
    subscriptions.add(it)
}

/**
 * Each Rx1 subscriber causes a fresh subscription to the Single, and unsubscribing disposes that
 * Rx2 subscription.
 */
fun <T> Single<T>.toRx1(
        backpressureMode: Emitter.BackpressureMode = Emitter.BackpressureMode.NONE
): Observable<T> {
    return Observable.create<T>({
        emitter ->
        subscribe({
            value ->
            emitter.onNext(value)
            emitter.onCompleted()
        }, {
            error ->
            emitter.onError(error)
        }).apply {
            emitter.setCancellation(this::dispose)
        }
    }, backpressureMode)
}

/**
 * A context that holds a Job is rejected, because the launched job is cancelled only through the
 * emitter. The block runs in GlobalScope on the unconfined dispatcher merged with the given
 * context.
 */
fun <T> rx1Observable(
        context: CoroutineContext = EmptyCoroutineContext,
        backpressureMode: Emitter.BackpressureMode = Emitter.BackpressureMode.NONE,
        block: suspend () -> T): Observable<T> = if (context[Job] != null) {
    throw IllegalArgumentException("Observable context cannot contain job in it." +
            "Its lifecycle should be managed via Disposable handle. Had $context")
} else
    Observable.create<T>({
        emitter ->
        val job = GlobalScope.launch(Dispatchers.Unconfined + context,
                start = CoroutineStart.ATOMIC) {
            // With ATOMIC start the body is entered even if the job is cancelled before it starts,
            // so the emitter still gets a terminal event.
            try {
                emitter.onNext(block())
                emitter.onCompleted()
            } catch (e: Exception) {
                // Cancellation completes the stream instead of signalling an error, then rethrows
                // so the coroutine ends as cancelled.
                if (e is CancellationException) {
                    emitter.onCompleted()
                    throw e
                } else {
                    emitter.onError(e)
                }
            }
        }
        emitter.setCancellation {
            job.cancel()
        }
    }, backpressureMode)
