/*
 * Loads a betting block for a match from one bookmaker at a time, trying bookmakers in a priority
 * order until one yields coefficients. load builds the queue and resets the queue position before
 * starting. The queue is either the single bookmaker from remote config or a rotated list of those
 * enabled in functions config. Each attempt takes the next bookmaker from the queue, fetches
 * document data and coefficients concurrently, builds a block and publishes it to a state flow.
 * Any failure, including a block without coefficients, reaches the job's exception handler, which
 * may start another attempt.
 */
package ru.pelrorex.modules.match.ui.viewmodels.matchonline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.api.model.bookmakers.BookmakerCoefsTarget
import ru.pelrorex.modules.core.bookmakers.Bookmaker
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.match.analytics.BookmakerEvent
import ru.pelrorex.modules.match.config.remoteconfig.MatchRemoteConfig
import ru.pelrorex.modules.match.repository.BookmakerCoefsRepository
import ru.pelrorex.modules.match.repository.BookmakerDocumentRepository
import ru.pelrorex.modules.match.ui.items.bookmaker.BookmakerBlockItem
import ru.pelrorex.modules.match.ui.items.builders.bookmaker.BookmakerBlockItemBuilder
import ru.pelrorex.modules.match.ui.items.match.BookmakerItem
import timber.log.Timber

class BookmakerViewModel @Inject constructor(
        private val bookmakerDocumentRepository: BookmakerDocumentRepository,
        private val coefsRepository: BookmakerCoefsRepository,
        private val remoteConfig: MatchRemoteConfig,
        private val preferences: AppPreferences,
        private val funcConfig: FunctionsConfig,
        private val bookmakerBlockItemBuilder: BookmakerBlockItemBuilder
) : ViewModel() {
    /**
     * Counts failed attempts for the lifetime of the view model; a retry starts only while it is
     * below the queue size.
     */
    private var loadingAttempts = 0
    /**
     * Position in bookmakerLoadPriority of the next bookmaker to try; pollNextBookmaker advances
     * it when an attempt starts, so during the first attempt it is already 1.
     */
    private var currentBookmakerIndex = 0
    private var bookmakerLoadPriority: List<Bookmaker>? = null
    private var job: Job? = null
    private val _item = MutableStateFlow<BookmakerBlockItem?>(null)

    val item: Flow<BookmakerBlockItem> = _item.filterNotNull()

    private fun loadBookmaker(matchId: Long, target: BookmakerCoefsTarget) {
        // Cancelling the earlier job keeps a stale attempt from publishing over the new one, and a
        // cancellation does not reach the exception handler.
        job?.cancel()
        job = viewModelScope.launch(object : AbstractCoroutineContextElement(
                CoroutineExceptionHandler
        ),
                CoroutineExceptionHandler {
            // On failure, retry with the next bookmaker until every one has been tried
            override fun handleException(context: CoroutineContext, throwable: Throwable) {
                Timber.e(throwable)
                val allBookCount: Int = bookmakerLoadPriority?.size ?: 0

                // pollNextBookmaker has already advanced the index, so with a queue of 3 this is 1
                // after the first failure and 2 after the second, allowing a retry each time, and
                // 3 after the third, which stops the retries.
                val nextIndex: Int = currentBookmakerIndex
                if (nextIndex < allBookCount) {
                    loadingAttempts++
                    if (loadingAttempts < allBookCount) {
                        loadBookmaker(matchId, target)
                    }
                }
            }
        }
        ) {
            val bookmaker = pollNextBookmaker() ?: return@launch
            // The document request runs alongside loadCoefs; if either throws, the launched job
            // fails and the handler decides whether to retry.
            val deferrableDocument = async { bookmakerDocumentRepository.getBookmakerData() }
            val coefsItem = loadCoefs(matchId, bookmaker, target)
            val documentData = deferrableDocument.await()
            val data = BookmakerBlockItemBuilder.BuilderData(bookmaker, documentData, coefsItem, matchId)
            val block = bookmakerBlockItemBuilder.build(data)
            // A block without coefficients throws IllegalArgumentException, which routes this
            // attempt to the exception handler so the next bookmaker is tried instead of
            // publishing the block.
            require(block.coefs != null)
            _item.value = block
        }
    }

    private fun createBookmakersQueue(): List<Bookmaker> {
        val bookmaker = remoteConfig.getBookmaker()
        if (bookmaker != null) {
            return listOf(bookmaker)
        }

        // Keeps enum declaration order among the bookmakers whose ids are enabled in functions
        // config.
        val availableBookmakers = Bookmaker.values().asIterable().filter {
            it.id in funcConfig.matchBettingInContentBookmakerIds
        }
        // Rotates the starting bookmaker across calls: with three available and a stored previous
        // of 1, this starts at 2 and the queue is [2, 0, 1]. With none available the queue is
        // empty and nothing is loaded.
        if (availableBookmakers.isEmpty()) return availableBookmakers
        val currentBookmakerIndex = (preferences.bookmakerPrev + 1) % availableBookmakers.size
        preferences.bookmakerPrev = currentBookmakerIndex

        val queue = availableBookmakers.slice(currentBookmakerIndex until availableBookmakers.size)
                .toMutableList()
        if (currentBookmakerIndex > 0) {
            queue += availableBookmakers.slice(0 until currentBookmakerIndex)
        }
        return queue
    }

    fun load(matchId: Long, target: BookmakerCoefsTarget) {
        // Each load rebuilds the queue, which also advances the stored rotation start.
        bookmakerLoadPriority = createBookmakersQueue()
        currentBookmakerIndex = 0
        loadBookmaker(matchId, target)
    }

    private suspend fun loadCoefs(
            matchId: Long,
            bookmaker: Bookmaker,
            target: BookmakerCoefsTarget
    ): BookmakerItem? {
        // Requests coefficients for this bookmaker only and keeps the first item, or null when the
        // repository returns none.
        return coefsRepository.getCoefs(matchId, listOf(bookmaker), target).firstOrNull()
    }

    private fun pollNextBookmaker(): Bookmaker? {
        val nextBookmaker = peekNextBookmaker()
        currentBookmakerIndex++
        return nextBookmaker
    }

    private fun peekNextBookmaker(): Bookmaker? {
        val bookmakers = bookmakerLoadPriority ?: return null
        // The modulo wraps the index back to the start of the queue once it passes the end.
        return bookmakers[currentBookmakerIndex % bookmakers.size]
    }

    class BookmakerAction(
            event: BookmakerEvent,
            bookmaker: Bookmaker,
            val type: BookmakerActionType = BookmakerActionType.CLICK
    ) {
        /**
         * Resolves the analytics event name for this bookmaker once, at construction.
         */
        val event: String = event.getEventName(bookmaker)
    }

    enum class BookmakerActionType(val value: String) {
        TEAM_1("team1"), DRAW("draw"), TEAM_2("team2"), CLICK("click"), VIEW("view")
    }
}
