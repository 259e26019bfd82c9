/*
 * Turns a bonuses response into display items: build() wraps each bonus in a widget line and reads
 * the button flag from remote config at each call. toItem() copies a bonus's fields one to one
 * into a BookmakerBonusItem and adds its colour type. The view model also uses toItem() directly
 * for the full bonuses list.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.items.builders

import javax.inject.Inject
import ru.pelrorex.modules.bookmaker.bonus.BookmakerBonusItemColorType
import ru.pelrorex.modules.bookmaker.bonus.api.model.BookmakerBonus
import ru.pelrorex.modules.bookmaker.bonus.api.model.BookmakerBonusesResponse
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerBonusItem
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerWidgetItem
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerWidgetLineItem
import ru.pelrorex.modules.core.config.remoteconfig.BookmakerBonusesRemoteConfig

/**
 * Builds the bonuses widget of a feed: one line a bookmaker, the "all bonuses" button while the
 * bonuses screen is on, and the responsible betting link.
 */
class BookmakerWidgetItemBuilder @Inject constructor(
    private val bonusesRemoteConfig: BookmakerBonusesRemoteConfig,
) {

    /**
     * Lines keep the response's order. An empty bonus list would give a widget with no lines, but
     * the view model only calls this when the list is not empty.
     */
    fun build(response: BookmakerBonusesResponse): BookmakerWidgetItem = BookmakerWidgetItem(
        lines = response.bonuses.map { BookmakerWidgetLineItem(it.toItem()) },
        showButton = bonusesRemoteConfig.isEnabled(),
        principlesUrl = response.principlesUrl,
    )
}

/**
 * itemColorType is the only field not copied straight across; BookmakerBonusItemColorType.getType
 * derives it from the whole bonus.
 */
fun BookmakerBonus.toItem() = BookmakerBonusItem(
    name = name,
    bigLogo = bigLogo,
    bettingPartnerId = bettingPartnerId,
    bonus = bonus,
    promoCode = promoCode,
    url = url,
    descriptionShort = descriptionShort,
    descriptionFull = descriptionFull,
    priority = priority,
    status = status,
    sportsRating = sportsRating,
    recommendation = recommendation,
    bgColor = bgColor,
    textColor = textColor,
    buttonBgColor = buttonBgColor,
    buttonTextColor = buttonTextColor,
    buttonInfoBgColor = buttonInfoBgColor,
    buttonInfoTextColor = buttonInfoTextColor,
    starFillColor = starFillColor,
    starBlankColor = starBlankColor,
    itemColorType = BookmakerBonusItemColorType.getType(this),
)
