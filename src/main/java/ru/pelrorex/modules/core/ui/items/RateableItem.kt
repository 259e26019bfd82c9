package ru.pelrorex.modules.core.ui.items

import ru.pelrorex.modules.core.api.model.Rate
import ru.pelrorex.modules.core.rate.RateTarget

/**
 * An item that can be rated up or down: what is rated (target and id), its current rate and
 * whether a rating request for it is running.
 */
interface RateableItem {
    val rateableItemId: String
    val rateTarget: RateTarget
    val rate: Rate
    val rateInProgress: Boolean
}
