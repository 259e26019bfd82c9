/*
 * Builds a colored rating label: the value's sign picks a color, large values are shortened, and
 * the result is returned as an immutable SpannedString.
 */
package ru.pelrorex.modules.core.rate

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.utils.text.TextUtils

/**
 * Helper class for rating/rate things
 */
object RateHelper {

    @JvmStatic
    fun createSpannableRate(ctx: Context, plus: Int, showPlus: Boolean = false, isPang: Boolean = false): CharSequence {
        // Only negative values consult isPang; zero always gets the neutral color.
        val colorRes = when {
            plus > 0 -> R.color.rate_good
            plus < 0 -> if (isPang) R.color.rating_minus else R.color.rate_bad
            else -> R.color.rate_zero
        }

        val ssb = SpannableStringBuilder()

        val starSpan = ForegroundColorSpan(ContextCompat.getColor(ctx, colorRes))

        // The builder is still empty, so pos is 0 and the span covers the optional plus sign as
        // well as the digits.
        val pos = ssb.length
        if (plus > 0 && showPlus) {
            ssb.append("+")
        }
        ssb.append(normalizeRateNumber(plus))
        ssb.setSpan(starSpan, pos, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return SpannedString(ssb)
    }

    private fun normalizeRateNumber(number: Int): String = when {
        // For example, 1500 becomes abbreviateThousands(1.5f); negative values are never
        // shortened.
        number >= 1000 -> TextUtils.abbreviateThousands(number / 1000f)
        else -> number.toString()
    }
}
