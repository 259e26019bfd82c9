/*
 * Reports a click on a bookmaker promo's bonus target to the page tracker as a bookmaker promo
 * interaction event.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import ru.pelrorex.modules.matchcenter.analytics.MatchCenterEvents
import ru.pelrorex.modules.matchcenter.analytics.MatchCenterPageTracker
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterBookmakerPromoItem

internal suspend fun MatchCenterPageTracker.trackBonusPromoClick(item: MatchCenterBookmakerPromoItem) {
    // The BONUS target is the only thing that separates this event from the broadcast-click
    // variant, which uses the same event type and CLICK interaction.
    trackEvent(MatchCenterEvents.InteractBookmakerPromo(item, MatchCenterEvents.BookmakerPromoTarget.BONUS, MatchCenterEvents.BookmakerPromoInteraction.CLICK))
}
