/*
 * Builds a stats app link whose path ends with the given tournament type's appLinkPath.
 */
package ru.pelrorex.modules.match.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.match.legacy.entities.Tournament

object StatisticsApplinks {
    fun Stats(type: Tournament.Type) = AppLink("stats/${type.appLinkPath}")
}
