/*
 * Turns ad logger entries into display items for a log list. Each entry becomes an
 * AdsLogEntryItem. Its request line is always filled, and its response line exists only once the
 * entry has a result. Times are printed with one shared formatter in the device's zone. The ad
 * unit id is looked up in AdsConfig for the entry's unit and network.
 */
package ru.pelrorex.modules.dev.ui.builders

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

import javax.inject.Inject

import ru.pelrorex.modules.ads.config.AdsConfig
import ru.pelrorex.modules.ads.framework.unite.AdType
import ru.pelrorex.modules.ads.logger.AdLoggerEntry
import ru.pelrorex.modules.dev.ui.items.AdsLogEntryItem

internal class AdsLogItemBuilder @Inject constructor(
    private val adsConfig: AdsConfig
) {

    /**
     * Prints 24-hour time down to milliseconds, e.g. 14:05:09:042. The system zone lets values
     * that carry no zone of their own be printed as local wall-clock time.
     */
    private val timeFormatter = DateTimeFormatter
        .ofPattern("HH:mm:ss:SSS", Locale.US)
        .withLocale(Locale.getDefault())
        .withZone(ZoneId.systemDefault())

    fun buildEntryItem(entry: AdLoggerEntry) =
        AdsLogEntryItem(
            id = entry.requestId,
            requestInfo = buildRequestString(entry),
            responseInfo = buildResponseString(entry),
            screen = entry.appLink?.let { "Screen: $it" },
            state = entry.state
        )

    private fun buildRequestString(entry: AdLoggerEntry): String {
        val startTime = timeFormatter.format(entry.startTime)
        val network = entry.network.name.lowercase()
        // The id depends on both unit and network, so the same unit can show different ids per
        // network.
        val adUnitId = adsConfig.getUnitId(entry.unit, entry.network)
        val unit = "${entry.unit.name} ($adUnitId)"
        return "Start: $startTime - $network - $unit"
    }

    private fun buildResponseString(entry: AdLoggerEntry): String? {
        // An entry without a result yields null, so the item gets no response line.
        val result = entry.result ?: return null
        val finishTime = timeFormatter.format(result.finishTime)
        // An error with no message prints as plain Error, otherwise as Error(message). A success
        // prints its ad type instead.
        val resultString = when (result) {
            is AdLoggerEntry.Result.Error -> result.message?.let { "Error($it)" } ?: "Error"
            is AdLoggerEntry.Result.Success -> buildTypeString(result.type)
        }
        return "Finish: $finishTime - $resultString"
    }

    private fun buildTypeString(type: AdType): String =
        when (type) {
            is AdType.CustomNative -> "CustomNative(${type.template.value})"
            is AdType.Custom -> "Custom(${type.template.name.lowercase()})"
            AdType.Banner -> "Banner"
            AdType.Fullscreen -> "Fullscreen"
            AdType.Native -> "Native"
        }

}
