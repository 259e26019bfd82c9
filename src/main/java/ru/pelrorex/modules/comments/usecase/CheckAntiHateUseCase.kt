package ru.pelrorex.modules.comments.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import ru.pelrorex.modules.comments.model.AntiHateCheckData
import ru.pelrorex.modules.comments.repository.AntihateRepository

class CheckAntiHateUseCase @Inject constructor(
    private val antihateRepository: AntihateRepository,
) {
    /**
     * Falls back to a non-toxic result without a score (hateMetric = null) when the check times
     * out or fails, so a failed check never blocks the comment.
     */
    suspend operator fun invoke(text: String, timeout: Duration = 5.seconds): AntiHateCheckData {
        return try {
            withTimeout(timeout) {
                antihateRepository.check(text)
            }
        } catch (e: TimeoutCancellationException) {
            // This catch must stay above the CancellationException one:
            // TimeoutCancellationException is a subclass and would otherwise be rethrown.
            null
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller still stops the coroutine instead of yielding
            // a fallback.
            throw e
        } catch (e: Exception) {
            // За исключением отмены корутин (например, CancellationException)
            null
        } ?: AntiHateCheckData(isToxic = false, hateMetric = null)
    }
}
