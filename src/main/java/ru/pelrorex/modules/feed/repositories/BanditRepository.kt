/*
 * Batches bandit pull and win events and posts them through BanditApi on the application scope.
 * Each event joins a shared list and replaces the one pending send job, so a burst of events goes
 * out in one request.
 */
package ru.pelrorex.modules.feed.repositories

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.pelrorex.modules.feed.api.BanditApi
import ru.pelrorex.modules.feed.api.model.bandit.BanditSendRequest
import ru.pelrorex.modules.feed.api.model.bandit.SendData

import timber.log.Timber

class BanditRepository @Inject constructor(
    private val banditApi: BanditApi,
    private val applicationScope: CoroutineScope,
) {
    private var sendJob: Job? = null
    /**
     * Pending events, copied into the request and then emptied by the send job.
     */
    private val events = mutableListOf<SendData>()

    fun pull(bandit: String, arm: String) {
        send(bandit, arm, "pull")
    }

    fun win(bandit: String, arm: String) {
        send(bandit, arm, "win")
    }

    private fun send(bandit: String, arm: String, action: String) {
        val data = SendData(
            bandit = bandit,
            arm = arm,
            action = action,
        )

        events.add(data)

        // Each event cancels the pending job, so the 3000 ms wait starts again. With 9 events
        // queued, a 10th makes the size 10, so the job skips the delay and sends at once.
        sendJob?.cancel()
        sendJob = applicationScope.launch {
            if (events.size < BATCH_SIZE_MAX) {
                delay(BATCH_DELAY)
            }

            // Once the wait is over, a later cancel cannot stop the copy, clear and send. A failed
            // send is only logged, and its events are not queued again.
            withContext(NonCancellable) {
                val request = BanditSendRequest(
                    events = events.toList()
                )
                events.clear()

                try {
                    banditApi.sendData(request)
                } catch (error: Throwable) {
                    Timber.e(error)
                }
            }
        }
    }

    companion object {
        private const val BATCH_DELAY = 3000L
        private const val BATCH_SIZE_MAX = 10
    }
}
