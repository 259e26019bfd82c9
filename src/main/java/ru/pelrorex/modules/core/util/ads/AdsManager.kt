/*
 * Decides when to request a fullscreen ad. It asks when the content-screen count reaches the
 * threshold, or when the app returns from background, and emits true on adsSubject only if
 * FullscreenAdHolder allows it. WithAds is held only during one showAds call, which puts
 * WithoutAds back before emitting.
 */
package ru.pelrorex.modules.core.util.ads

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.user.ContentScreenCounter
import rx.subjects.PublishSubject

class AdsManager @Inject constructor(
        private val screenCounter: ContentScreenCounter,
        private val fullscreenAdHolder: FullscreenAdHolder,
        private val applicationScope: CoroutineScope
) {
    val adsSubject = PublishSubject.create<Boolean>()
    private var currentState: State = WithoutAds()

    init {
        screenCounter.countFlow
                .onEach {
                    // Exact equality, so only the emission equal to 20 triggers an ad, not any
                    // later value.
                    if (it == AD_COUNTER) {
                        currentState = WithAds()
                        currentState.showAds()
                    }
                }
                .launchIn(applicationScope)
    }

    fun setStateAfterBackground() {
        // After the reset, the count must reach 20 again before the screen path fires.
        screenCounter.resetCounter()
        currentState = WithAds()
        currentState.showAds()
    }

    abstract inner class State { open fun showAds() {} }

    private inner class WithAds : State() {
        override fun showAds() {
            currentState = WithoutAds()
            if (fullscreenAdHolder.canShow) adsSubject.onNext(true)
        }
    }

    private inner class WithoutAds : State()

    companion object {
        // Number of viewed content screens after which a fullscreen ad is offered
        private const val AD_COUNTER: Int = 20
    }
}
