package ru.pelrorex.modules.utils.extensions

import java.util.LinkedList
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import timber.log.Timber

/**
 * Installed in a scope's context, this logs uncaught exceptions from launch instead of letting
 * them reach the thread's default handler.
 */
val logExceptionHandler = CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }

fun CoroutineScope.childSupervisorScope(context: CoroutineContext = EmptyCoroutineContext): CoroutineScope {
    val ctxJob = coroutineContext[Job]
    // Parenting the supervisor to the caller's job means cancelling the outer scope still cancels
    // the children, while one child failing leaves its siblings running.
    val supervisorJob = SupervisorJob(parent = ctxJob)
    return CoroutineScope(coroutineContext + supervisorJob + context)
}

/**
 * [withTimeout] если [useTimeout] true, иначе как [coroutineScope]
 */
suspend fun <T : Any?> withOptionalTimeout(
    timeoutMillis: Long,
    useTimeout: Boolean,
    block: suspend CoroutineScope.() -> T
): T {
    return if (useTimeout) withTimeout(timeoutMillis, block) else coroutineScope(block)
}

/**
 * Поток-тикер, отсылает события с интервалом в [periodMillis] миллисекунд
 * @param periodMillis интервал в миллисекундах
 * @param startDelayMillis период ожидания первого события
 */
fun tickerFlow(
    periodMillis: Long,
    startDelayMillis: Long = 0L
) = flow {
    // The first tick comes after startDelayMillis, each later one periodMillis after the previous
    // emit.
    delay(startDelayMillis)
    emit(Unit)
    while (true) {
        delay(periodMillis)
        emit(Unit)
    }
}

/**
 * Собирает элементы в списки, каждый список отправляется через [periodMillis] после его первого элемента
 */
fun <T> Flow<T>.chunked(periodMillis: Long): Flow<List<T>> = channelFlow {
    coroutineScope {
        var currentChunk: MutableList<T>? = null
        val lock = Any()
        collect {
            // A chunk's timer starts with its first element; later elements go into the same list
            // until that timer sends it.
            synchronized(lock) {
                val chunk = currentChunk ?: LinkedList<T>().also { newChunk ->
                    currentChunk = newChunk
                    launch {
                        delay(periodMillis)
                        // Clearing before send makes the next element open a fresh chunk and its own
                        // timer.
                        synchronized(lock) { currentChunk = null }
                        send(newChunk)
                    }
                }
                chunk.add(it)
            }
        }
    }
}

/**
 * Выполняет запрос в цикле до тех пор, пока не получит не null результат
 * @param request запрос, который надо выполнить
 * @param timeout общий таймаут, включая интервал,
 * то есть между вызовами суммарное время ожидания получится бОльшим, чем [timeout]
 * @param firstTimeout таймаут на первый запрос, null - таймаут равен общему [timeout], INFINITE - отключает таймаут
 * @param interval интервал между запросами
 */
suspend fun <T> launchPollingJob(
    timeout: Duration,
    firstTimeout: Duration? = Duration.INFINITE,
    interval: Duration = 1.toDuration(DurationUnit.SECONDS),
    request: suspend () -> T?
): T? {
    val now = System.currentTimeMillis()
    var idx = 0
    while (true) {
        // After the first call the budget is what remains of timeout since now; the sleep between
        // attempts also counts. With timeout 10 s, a first call taking 3 s and interval 1 s, the
        // second attempt gets about 6 s.
        val msTimeout = if (idx++ > 0 || firstTimeout == null) {
            // Если это не первый запрос или таймаут первого запроса не задан, вычисляем оставшийся общий таймаут
            timeout.inWholeMilliseconds - (System.currentTimeMillis() - now)
        } else {
            // Если это первый запрос с заданным таймаутом, используем его
            firstTimeout.inWholeMilliseconds
        }
        // If the remaining time is zero or negative, withTimeout throws
        // TimeoutCancellationException at once rather than returning null.
        val result = withTimeout(msTimeout) { request() }
        if (result != null) return result
        delay(interval.inWholeMilliseconds)
    }
}
