/*
 * Reports the range of completely visible list items as the user scrolls, on top of the base
 * listener's endless-scroll behaviour. Each scroll pushes a range into a subject, and onSuccess
 * receives it only between subscribe and unsubscribe, with consecutive repeats dropped.
 */
package ru.pelrorex.modules.core.ui.view.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlin.ranges.IntRange

import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

abstract class VisibilityTrackingEndlessRecyclerScrollListener(
    private val onSuccess: (IntRange) -> Unit,
    lm: LinearLayoutManager,
    swipeRefresh: SwipeRefreshLayout
) : EndlessRecyclerOnScrollListener(lm, swipeRefresh) {

    private val publishSubject = PublishSubject.create<IntRange>()
    private val subscription = CompositeSubscription()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // With no completely visible item both calls return RecyclerView.NO_POSITION, giving the
        // range -1..-1.
        postViewEvent(lm.findFirstCompletelyVisibleItemPosition()..lm.findLastCompletelyVisibleItemPosition())
    }

    /**
     * Each call adds another subscription, so calling it twice delivers every range twice.
     */
    fun subscribe() {
        subscription.add(
            publishSubject.distinctUntilChanged()
                .subscribe(
                    { onSuccess(it) },
                    { Timber.e(it) }
                )
        )
    }

    private fun postViewEvent(range: IntRange) {
        publishSubject.onNext(range)
    }

    fun unsubscribe() {
        subscription.clear()
    }
}
