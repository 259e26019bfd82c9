package ru.pelrorex.modules.feed.snippet

import android.app.Application
import com.google.gson.Gson
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.pelrorex.backend.Backend
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.snippet.api.MatchSnippetApi
import ru.pelrorex.modules.feed.snippet.ui.builders.MatchSnippetBuilder
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetEventItem
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetHeaderItem
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetLineupItem
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetMoreLessItem
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetRequestItem

/**
 * A match snippet inside an opened document (job 4): the placeholder is replaced by the match's
 * header read from match_snippet.json of the backend stand-in, and "show all" opens its events
 * with the running score and the line-ups.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchSnippetControllerTest {

    /** The snippet API as FeedModule creates it from the app's Retrofit (base URL: the stand-in). */
    private val api = Retrofit.Builder()
        .baseUrl(Backend.start().url())
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()
        .create(MatchSnippetApi::class.java)

    private var list: List<Item> = emptyList()

    /** Loads as the document screen does, in a supervisor scope (its view model scope); returns when the load ends. */
    private suspend fun load(matchId: Long): MatchSnippetController = supervisorScope {
        list = listOf(MatchSnippetRequestItem(matchId))
        MatchSnippetController(this, { list }, { list = it }, api, MatchSnippetBuilder(RuntimeEnvironment.getApplication()))
            .also { it.loadMatchSnippet(MatchSnippetRequestItem(matchId), standalone = true) }
    }

    @Test
    fun snippetShowsTheMatchAndOpensItsEventsWithTheRunningScore() = runBlocking {
        val controller = load(9001)

        val header = list.first() as MatchSnippetHeaderItem
        assertEquals("2 : 1", header.score)
        assertEquals("Спартак", header.team1Name)
        assertEquals("Зенит", header.team2Name)
        assertEquals("Открытие Арена", header.stadiumName)
        // the guests' red card is counted before the header is built
        assertEquals(0, header.team1Cards.size)
        assertEquals(1, header.team2Cards.size)

        controller.onMatchSnippetMoreLessClick(list.filterIsInstance<MatchSnippetMoreLessItem>().single())
        val events = list.filterIsInstance<MatchSnippetEventItem>()
        assertEquals(listOf(23, 51, 67, 80), events.map { it.minute })
        assertEquals(listOf(true, false, false, true), events.map { it.isFirstTeam })
        val goals = events.map { it.event }.filterIsInstance<MatchSnippetEventItem.Event.Ball>()
        assertEquals(listOf("1:0", "1:1", "2:1"), goals.map { "${it.team1Score}:${it.team2Score}" })
        assertEquals(2, list.filterIsInstance<MatchSnippetLineupItem>().size)

        controller.onMatchSnippetMoreLessClick(list.filterIsInstance<MatchSnippetMoreLessItem>().single())
        assertTrue(list.none { it is MatchSnippetEventItem || it is MatchSnippetLineupItem })
    }

    @Test
    fun snippetOfAnUnknownMatchLeavesThePlaceholder() = runBlocking {
        load(1)
        assertTrue(list.single() is MatchSnippetRequestItem)
    }
}
