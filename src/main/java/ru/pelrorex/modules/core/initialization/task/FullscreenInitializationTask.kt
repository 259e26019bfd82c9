/*
 * Loads a fullscreen ad during initialization, but only when the holder allows one at launch, and
 * only after the ads SDK task. A timeout after 10 seconds or any load error gives null, so a
 * missing ad does not fail initialization. Cancellation of the calling coroutine still propagates.
 */
package ru.pelrorex.modules.core.initialization.task

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

import ru.pelrorex.modules.core.ads.fullscreen.FullscreenAd
import ru.pelrorex.modules.core.ads.fullscreen.FullscreenAdLoader
import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.InitializationTask
import ru.pelrorex.modules.core.util.ads.FullscreenAdHolder

class FullscreenInitializationTask @Inject constructor(
    private val fullscreenAdHolder: FullscreenAdHolder,
    private val fullscreenAdLoader: FullscreenAdLoader
) : InitializationTask<FullscreenAd>() {

    override suspend fun execute(dependenciesData: Map<Class<out InitializationTask<*>>, InitializationState<*>>): FullscreenAd? {
        if (!fullscreenAdHolder.canShowAtLaunch) return null

        return try {
            // withTimeout cancels the load after 10 000 ms and throws
            // TimeoutCancellationException.
            withTimeout(10_000L) { fullscreenAdLoader.load("") }
        } catch (e: TimeoutCancellationException) {
            null
        } catch (e: CancellationException) {
            // This catch comes after the timeout catch because TimeoutCancellationException is a
            // CancellationException. Any other cancellation is rethrown rather than falling into
            // the Exception branch below.
            throw e
        } catch (e: Exception) {
            null
        }
    }

    override fun getDependencies(): List<Class<out InitializationTask<*>>> {
        return listOf(AdsInitializationTask::class.java)
    }
}
