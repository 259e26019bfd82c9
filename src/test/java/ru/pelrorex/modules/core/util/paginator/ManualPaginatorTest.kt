package ru.pelrorex.modules.core.util.paginator

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The list that ManualPaginator hands out is the one it fills: after a refresh or a reload whose
 * page equals the list shown before, the screens get the new list (comments, a news item's
 * comments), not the old one that no longer grows.
 */
@RunWith(RobolectricTestRunner::class)
class ManualPaginatorTest {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val page = listOf("a", "b")

    @After
    fun stop() = scope.cancel()

    @Test
    fun aRefreshOrReloadWithAnEqualPageHandsOutTheListItFills() {
        val paginator = ManualPaginator<Int, String>(pageSize = 2, coroutineScope = scope) { _, _ ->
            object : Paginator.Source<Int, String> {
                override suspend fun load(key: Int?, count: Int) = Paginator.Result.Data<Int, String>(page, null)
            }
        }
        val handedOut = mutableListOf<List<String>>()
        scope.launch { paginator.data.collect { handedOut += it } }
        idle()
        assertEquals(page, paginator.currentList)
        assertSame(paginator.currentList, handedOut.last())

        val before = paginator.currentList
        paginator.refresh()
        idle()
        assertNotSame(before, paginator.currentList)
        assertEquals(page, paginator.currentList)
        assertSame(paginator.currentList, handedOut.last())

        paginator.reload()
        idle()
        assertEquals(page, paginator.currentList)
        assertSame(paginator.currentList, handedOut.last())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
