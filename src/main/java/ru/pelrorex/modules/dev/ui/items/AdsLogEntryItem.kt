/*
 * Holds one ad request log entry as a list item: its id, request and response text, screen and
 * state.
 */
package ru.pelrorex.modules.dev.ui.items

import ru.pelrorex.modules.ads.logger.AdLoggerEntry
import ru.pelrorex.modules.core.ui.items.Item

internal class AdsLogEntryItem(
    val id: Int,
    val requestInfo: String,
    val responseInfo: String?,
    val screen: String?,
    val state: AdLoggerEntry.State,
) : Item()
