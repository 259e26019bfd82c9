/*
 * Calls the app's TransfersRepository directly against the test backend and checks the transfer
 * lists it returns by their player tag ids. The repository is built once for the class over a
 * TransfersApi that Retrofit creates, and every test blocks on its suspend calls with runBlocking.
 * The tests cover the default newest period with its list of periods and filtering by move
 * direction, named period, confirmation flag and tournament tag. They also cover the top lists for
 * the last 7 and 30 days, which come back most expensive first.
 */
package ru.pelrorex.modules.match.transfers.data.repositories

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import ru.pelrorex.AppRun
import ru.pelrorex.backend.Backend
import ru.pelrorex.modules.match.transfers.data.api.model.TransferMoveType
import ru.pelrorex.modules.match.transfers.data.api.model.TransferTagType
import ru.pelrorex.modules.match.transfers.data.api.TransfersApi
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Transfers of a tag and the top transfers, read by the app's repository from the backend stand-in. */
// Robolectric, so that the coroutines and OkHttp threads see the sandbox\'s android classes
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransfersRepositoryTest {

    companion object {
        /**
         * Set once in start and shared by every test, so it is lateinit: JUnit's class setup fills
         * it, not a constructor.
         */
        private lateinit var repository: TransfersRepository

        @BeforeClass
        @JvmStatic
        fun start() {
            Backend.start()
            // as TransfersModule.provideTransfersApi builds it (the module is not in the build yet)
            repository = TransfersRepository(AppRun.retrofit().create(TransfersApi::class.java))
        }
    }

    @Test
    fun readsATeamsTransfersOfTheNewestPeriodWithItsPeriods() = runBlocking {
        // The arguments are tag type, tag id, confirmation flag, period (null asks for the
        // newest), move direction and page 1.
        val response = repository.getTransfers(TransferTagType.TEAM, 2201, false, null, TransferMoveType.ALL, 1)
        assertEquals("2024-winter", response.transferPeriod)
        assertEquals(listOf("2024-winter", "2024-summer"), response.periods!!.map { it.value })
        val transfers = response.transfers!!
        assertEquals(listOf(3301L, 3304L, 3308L), transfers.map { it.playerTag })
        assertEquals("Спартак", transfers[0].teamToName)
        assertEquals(12.5f, transfers[0].cost)
        assertEquals(1, response.pageCount)
    }

    @Test
    fun filtersByDirectionPeriodAndConfirmation() = runBlocking {
        val incoming = repository.getTransfers(TransferTagType.TEAM, 2201, false, "2024-summer", TransferMoveType.IN, 1)
        assertEquals(listOf(3303L), incoming.transfers!!.map { it.playerTag })
        val outgoing = repository.getTransfers(TransferTagType.TEAM, 2201, false, null, TransferMoveType.OUT, 1)
        assertEquals(listOf(3304L, 3308L), outgoing.transfers!!.map { it.playerTag })
        // With tag type ALL no tag id is passed, and the true flag must drop unconfirmed transfers
        // such as 3307.
        val verified = repository.getTransfers(TransferTagType.ALL, null, true, null, TransferMoveType.ALL, 1)
        assertTrue(verified.transfers!!.none { it.playerTag == 3307L })
        val tournament = repository.getTransfers(TransferTagType.TOURNAMENT, 1103, false, null, TransferMoveType.ALL, 1)
        assertEquals(listOf(3309L), tournament.transfers!!.map { it.playerTag })
    }

    @Test
    fun theTopHoldsTheLastDaysMostExpensiveFirst() = runBlocking {
        val week = repository.getTop(7, false)
        assertEquals(listOf(3301L, 3309L), week.transfers!!.map { it.playerTag })
        val month = repository.getTop(30, true)
        assertEquals(listOf(3301L, 3309L, 3304L, 3308L), month.transfers!!.map { it.playerTag })
    }
}
