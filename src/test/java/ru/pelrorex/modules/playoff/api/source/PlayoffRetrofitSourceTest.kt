package ru.pelrorex.modules.playoff.api.source

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.HttpException
import ru.pelrorex.AppRun
import ru.pelrorex.backend.Backend
import ru.pelrorex.modules.playoff.di.PlayoffModule
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The play-off bracket that the sidebar's play-off screen (tournament 544) reads over REST. */
// Robolectric, so that the coroutines and OkHttp threads see the sandbox\'s android classes
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayoffRetrofitSourceTest {

    companion object {
        private lateinit var source: PlayoffRetrofitSource

        @BeforeClass
        @JvmStatic
        fun start() {
            Backend.start()
            source = PlayoffRetrofitSource(PlayoffModule.provideTeamApi(AppRun.retrofit()))
        }
    }

    @Test
    fun readsTheStagesWithTheSeriesWinsOfTheFinishedMatches() = runBlocking {
        val stages = source.getPlayoff(544)
        assertEquals(listOf("1/4 финала", "1/2 финала"), stages.map { it.finalTypeName })
        assertEquals(listOf(2, 3), stages.map { it.finalType })

        val quarter = stages[0].series
        assertEquals(listOf(1, 2), quarter.map { it.playoffPosition })
        // a win and a draw: 1:0 in the series
        assertEquals("Спартак", quarter[0].command1DTO.name)
        assertEquals(1, quarter[0].command1DTO.scoreSeries)
        assertEquals(0, quarter[0].command2DTO.scoreSeries)
        // a draw, then a draw won on penalties after extra time
        val penalties = quarter[1].matches[1]
        assertTrue(penalties.extraTime)
        assertEquals(4, penalties.command1DTO.penalty)
        assertEquals(1, quarter[1].command1DTO.scoreSeries)

        // the semi-final's second match is still to come
        val semi = stages[1].series[0]
        assertEquals(2202L, semi.command2DTO.tagId)
        assertEquals(1, semi.command1DTO.scoreSeries)
        assertEquals(listOf(5, 1), semi.matches.map { it.statusId })
    }

    @Test(expected = HttpException::class)
    fun aTournamentWithoutPlayOffIsNotFound() {
        runBlocking { source.getPlayoff(101) }
    }
}
