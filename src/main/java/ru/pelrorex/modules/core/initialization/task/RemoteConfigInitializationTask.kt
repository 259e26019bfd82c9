/*
 * Fetches and activates the remote config during startup, then syncs HostChangeFacade and
 * PersonalDigestManager and records the app version of that fetch. The work runs in
 * applicationScope, and execute waits for it only up to a computed timeout. A slow fetch therefore
 * still finishes and syncs in the background after the task has given up. The task reports Unit
 * when the fetch task succeeded, and null on failure or timeout.
 */
package ru.pelrorex.modules.core.initialization.task

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout

import kotlin.math.roundToLong

import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig
import ru.pelrorex.modules.core.digest.PersonalDigestManager
import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.InitializationTask
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.HostChangeFacade
import ru.pelrorex.modules.core.util.extensions.await
import ru.pelrorex.modules.core.util.extensions.int
import ru.pelrorex.modules.utils.lerp

public class RemoteConfigInitializationTask @Inject constructor(
    private val applicationScope: CoroutineScope,
    private val remoteConfig: RemoteConfig,
    private val hostChangeFacade: HostChangeFacade,
    private val personalDigestManager: PersonalDigestManager,
    private val fetchIntervalProvider: RemoteConfig.FetchIntervalProvider,
    prefs: AppPreferences,
    private val appVersion: Int
) : InitializationTask<Unit, Unit?>() {

    /**
     * The preference defaults to -1, so on the very first launch it is below any non-negative
     * appVersion and the 10-second branch of calculateTimeout applies.
     */
    private var lastFetchVersion by prefs.adapter.preferences.int(LAST_FETCH_VERSION, -1)

    override val dependencies: List<Class<out InitializationTask<*, *>>> = listOf(
        CoreInitializationTask::class.java
    )

    override suspend fun execute(
        input: Unit?,
        dependencies: Map<Class<out InitializationTask<*, *>>, InitializationState<*>>
    ): Unit? {
        val packet = applicationScope.async {
            val task = remoteConfig.fetchAndActivate().await()

            // This is written only after fetchAndActivate completes. Later launches of the same
            // version then take the interval-based timeout branch.
            lastFetchVersion = appVersion

            // обновляем запомненное значение актуальным с сервера
            hostChangeFacade.sync()

            personalDigestManager.sync()

            task
        }

        // рассчитываем время таймаута
        val timeout = calculateTimeout()

        // ждём с таймаутом результата получения конфига
        val result = try {
            // The timeout cancels only this wait. packet belongs to applicationScope, not to this
            // coroutine, so it keeps running.
            withTimeout(timeout) {
                packet.await()
            }
        } catch (e: TimeoutCancellationException) {
            return null
        }

        // если закончилось успешно, то сообщаем, что конфиг готов
        return if (result.isSuccessful) Unit else null
    }

    /**
     * ## расчёт таймаута загрузки конфига
     *
     * Правила:
     * 1. Перезапуск приложения после обновления всегда идёт с таймаутом 10 секунд
     * 2. Таймаут 5 - 12 секунд
     * 3. От 12 часов до 0 это переход от 5 до 12 сек
     */
    private fun calculateTimeout(): Long {
        return when {
            lastFetchVersion < appVersion -> {
                10000L
            }
            else -> {
                // The factor is (12 minus the fetch interval in whole hours, floored at 0) divided
                // by 12. A 21600 s (6 h) interval gives 0.5. An interval of 12 hours or more gives
                // 0. 5400 s truncates to 1 hour and gives 11/12.
                lerp(
                    5000f,
                    12000f,
                    (12L - TimeUnit.SECONDS.toHours(fetchIntervalProvider.fetchIntervalSeconds))
                        .coerceAtLeast(0L) / 12f
                ).roundToLong()
            }
        }
    }

    companion object {
        private const val LAST_FETCH_VERSION = "remote_config_last_fetch_version"
    }
}
