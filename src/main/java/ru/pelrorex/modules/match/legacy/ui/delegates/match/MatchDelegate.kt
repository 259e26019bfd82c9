/*
 * Contract for sport-specific builders that add tabs to a MatchTabBar and return them keyed by
 * pageTag, in tab order.
 */
package ru.pelrorex.modules.match.legacy.ui.delegates.match

import ru.pelrorex.modules.match.legacy.api.model.MatchOnline
import ru.pelrorex.modules.match.legacy.ui.view.MatchTab
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchTabBar

interface MatchDelegate {

    fun buildTabs(
            tabBar: MatchTabBar,
            coefsEnabled: Boolean,
            match: MatchOnline
    ): LinkedHashMap<String, MatchTab>
}
