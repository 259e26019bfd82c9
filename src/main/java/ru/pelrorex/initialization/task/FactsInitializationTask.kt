/*
 * Refreshes the locally stored facts at most about once a day while the app starts, and does it
 * without holding up startup. execute compares the current time against a last-cache timestamp
 * kept in preferences. When more than the interval has passed, it launches a fetch on the
 * application-wide scope and returns at once. The launched coroutine asks FactApi for random
 * facts, hands a non-empty result to FactManager, and then records the new timestamp.
 */
package ru.pelrorex.initialization.task

import java.util.Calendar
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.InitializationTask
import ru.pelrorex.modules.core.initialization.task.CoreInitializationTask
import ru.pelrorex.modules.core.initialization.task.RemoteConfigInitializationTask
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.long
import retrofit2.awaitResponse
import ru.pelrorex.modules.match.legacy.api.services.FactApi
import ru.pelrorex.modules.match.legacy.db.FactManager
import ru.pelrorex.modules.utils.text.StringUtils

import timber.log.Timber

class FactsInitializationTask @Inject constructor(
    private val applicationScope: CoroutineScope,
    private val factApi: FactApi,
    private val factManager: FactManager,
    prefs: AppPreferences,
) : InitializationTask<Unit, Unit>() {
    /**
     * Backed by a preference, so it survives restarts. It is written only from the launched
     * coroutine, after a fetch that did not throw.
     */
    private var lastCacheTime by prefs.adapter.preferences.long(KEY_FACTS_LAST_CACHE_TIME)
    override val dependencies: List<Class<out InitializationTask<*, *>>> = listOf(
        CoreInitializationTask::class.java,
        RemoteConfigInitializationTask::class.java,
    )

    override suspend fun execute(
        input: Unit?,
        dependencies: Map<Class<out InitializationTask<*, *>>, InitializationState<*>>,
    ): Unit? {
        // Example: with the last cache at 10:00 one day and now at 09:00 the next, the gap is 23
        // hours (82,800,000 ms), which is below the interval, so nothing runs.
        val isNeedCache =
            now() - lastCacheTime > CACHE_FACTS_INTERVAL
        if (isNeedCache) {
            // The fetch runs on applicationScope rather than in execute's own coroutine, so
            // startup does not wait for the network and the request can outlive this call.
            applicationScope.launch {
                try {
                    // A null or empty body saves nothing, but it does not throw, so the timestamp
                    // below is still updated.
                    factApi.getRandom().awaitResponse().body()
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { factManager.save(it.toList()) }

                    lastCacheTime = now()
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that the scope can cancel the coroutine instead
                    // of having it logged as a failure.
                    throw e
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            // Unit only means the fetch was started, not that any facts were saved.
            return Unit
        }
        // null is returned when the cache is still fresh and no fetch was started.
        return null
    }

    private fun now() = Calendar.getInstance().timeInMillis

    companion object {
        /**
         * Hashes a fixed name to get the preference key, so the key stays the same across
         * launches.
         */
        private val KEY_FACTS_LAST_CACHE_TIME = StringUtils.md5("key_facts_last_cache_time")

        /**
         * 86,400,000 milliseconds, which is 24 hours. The comparison above is strict, so a gap of
         * exactly this much does not trigger a refresh.
         */
        private const val CACHE_FACTS_INTERVAL = 24 * 60 * 60 * 1000
    }
}
