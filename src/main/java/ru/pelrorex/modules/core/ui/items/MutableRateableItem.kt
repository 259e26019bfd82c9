package ru.pelrorex.modules.core.ui.items

import ru.pelrorex.modules.core.api.model.Rate

/**
 * A rateable item that takes the new rate and progress state in place when a rating runs.
 */
interface MutableRateableItem : RateableItem {
    override var rate: Rate
    override var rateInProgress: Boolean
}
