/*
 * Reports a click on a bookmaker promo's broadcast target to the page tracker as a bookmaker promo
 * interaction event.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import ru.pelrorex.modules.matchcenter.analytics.MatchCenterEvents
import ru.pelrorex.modules.matchcenter.analytics.MatchCenterPageTracker
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterBookmakerPromoItem

internal suspend fun MatchCenterPageTracker.trackBroadcastPromoClick(item: MatchCenterBookmakerPromoItem) {
    // The BROADCAST target is the only thing that separates this event from the bonus-click
    // variant, which builds the same event type with CLICK.
    trackEvent(MatchCenterEvents.InteractBookmakerPromo(item, MatchCenterEvents.BookmakerPromoTarget.BROADCAST, MatchCenterEvents.BookmakerPromoInteraction.CLICK))
}
