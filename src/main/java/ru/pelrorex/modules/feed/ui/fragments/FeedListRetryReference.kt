/*
 * Wraps a view model as a no-argument callback that triggers its retry action each time it is
 * invoked.
 */
package ru.pelrorex.modules.feed.ui.fragments

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.pelrorex.modules.feed.ui.viewmodels.FeedListViewModel

// Bound reference to FeedListViewModel::retry
internal class FeedListRetryReference(receiver : Any?) : FunctionReferenceImpl(0, receiver, FeedListViewModel::class.java, "retry", "retry()V", 0), Function0<Unit> {
    /**
     * The receiver is cast on every call, so the wrong type fails only when retry is triggered.
     */
    override fun invoke() {
      (this.receiver as FeedListViewModel).retry()
    }
}
