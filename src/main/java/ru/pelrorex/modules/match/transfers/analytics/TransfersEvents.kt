/*
 * Builds the tab-switch analytics event, labelled actual or rumours by the flag.
 */
package ru.pelrorex.modules.match.transfers.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent

object TransfersEvents {

    fun StatusSwitch(isActual: Boolean) = SimpleEvent("switch_tab", if (isActual) "actual" else "rumours")
}
