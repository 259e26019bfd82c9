package ru.pelrorex.modules.ads.framework.unite.wrapper

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.pelrorex.modules.ads.framework.unite.UniteAdPositioning
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem

/**
 * How a list wrapped with ads maps its rows: ad places from the positioning (first at 2, then every
 * 3 content rows: 2, 6, 10, ...) and the content rows around them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UniteAdAdapterCalculatorTest {

    private val calculator = UniteAdAdapterCalculator().apply {
        fixedPositions = UniteAdPositioning(2, 3, 6, UniteAdRequestItem.BigNative()).fixedPositions
    }

    @Test
    fun `ad places are counted in the rows of a list only as far as its content reaches`() {
        // rows: c0 c1 AD c2 c3 c4 AD c5 c6 c7 AD c8 c9
        assertEquals(13, calculator.getItemCount(10))
        assertEquals(3, calculator.getItemCount(2))
        assertEquals(0, calculator.getItemCount(0))
    }

    @Test
    fun `content and wrapper positions map both ways around the ad places`() {
        assertTrue(calculator.isAdPosition(2))
        assertTrue(calculator.isAdPosition(6))
        assertFalse(calculator.isAdPosition(3))

        assertEquals(1, calculator.toWrapperPosition(1))
        assertEquals(3, calculator.toWrapperPosition(2))
        assertEquals(7, calculator.toWrapperPosition(5))
        assertEquals(5, calculator.getOriginalContentPosition(7))
        assertEquals(2, calculator.getOriginalContentPosition(3))
        assertEquals(9, calculator.getOriginalContentPosition(12))
    }

    @Test
    fun `a list without ad places keeps its content positions`() {
        assertEquals(3, UniteAdAdapterCalculator().getOriginalContentPosition(3))
    }
}
