/*
 * Holds splash-screen state as BehaviorSubjects that replay their latest value to late
 * subscribers, plus mutable ad and animation flags; only animationEnd is seeded (false), so the
 * others emit nothing until first set.
 */
package ru.pelrorex.modules.core.ui.util

import ru.pelrorex.modules.core.applinks.core.AppLink

import rx.subjects.BehaviorSubject

class SplashLoadingState(
    val categoriesSubject: BehaviorSubject<Boolean> = BehaviorSubject.create(),

    val appLinkSubject: BehaviorSubject<AppLink> = BehaviorSubject.create(),

    var needToShowAds: Boolean = true,

    var animateSplash: Boolean = false,

    val animationEnd: BehaviorSubject<Boolean> = BehaviorSubject.create(false),

    val adLoadedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create(),

    // Accepted but not stored
    adFrameworkInitialized: Boolean = false
) {
    fun setAdFrameworkInitialized(initialized: Boolean) { }
}
