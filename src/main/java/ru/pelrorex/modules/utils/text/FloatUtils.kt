/*
 * Formats a float with at most one fractional digit and a dot separator, using one shared
 * US-locale DecimalFormat.
 */
package ru.pelrorex.modules.utils.text

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object FloatUtils {

    private val decimalFormat = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))

    @JvmStatic
    fun floatToString(f: Float): String {
        return decimalFormat.format(f)
    }
}
