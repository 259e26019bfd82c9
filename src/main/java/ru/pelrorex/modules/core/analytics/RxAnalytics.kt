/*
 * Relays each tracked Event to current eventsStream subscribers; PublishSubject replays nothing to
 * later ones.
 */
package ru.pelrorex.modules.core.analytics

import rx.Observable
import rx.subjects.PublishSubject

class RxAnalytics {
    private val eventsSubject: PublishSubject<Event> = PublishSubject.create()

    val eventsStream: Observable<Event> = eventsSubject

    fun trackEvent(event: Event) {
        eventsSubject.onNext(event)
    }
}
