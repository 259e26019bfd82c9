/*
 * Builds analytics events for the overall standings screen. Each function picks an event name or
 * label from the table type and wraps it in a SimpleEvent that it returns; nothing is sent here.
 */
package ru.pelrorex.modules.common.analytics

import ru.pelrorex.modules.common.entities.TournamentTableType
import ru.pelrorex.modules.common.ui.items.TournamentTablePlayerItem
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.SportEtalonConfig

object AutoBiathlonEvents {

    fun ClickItem(item: TournamentTablePlayerItem, appConfig: ApplicationConfig, etalonConfig: SportEtalonConfig): SimpleEvent {
        // && binds tighter than ||, so the name is player when the app is the sport etalon with
        // the biathlon sport id, or whenever the item is not COMMAND. For example, a COMMAND item
        // outside biathlon etalon gives overall_standings/team.
        val eventName = if (ApplicationConfig.isSportEtalon(appConfig) && etalonConfig.getSportId() == Categories.BIATHLON.id || item.itemType != TournamentTableType.COMMAND) "overall_standings/player" else "overall_standings/team"
        return SimpleEvent(eventName, item.objectId)
    }

    fun SwitchPage(type: TournamentTableType): SimpleEvent {
        val label = when (type) {
            TournamentTableType.PLAYER -> "players"
            TournamentTableType.COMMAND -> "teams"
            // UNKNOWN has no label, so callers must pass PLAYER or COMMAND or get an exception.
            TournamentTableType.UNKNOWN -> throw IllegalArgumentException()
        }

        return SimpleEvent("overall_standings/switch", label)
    }
}
