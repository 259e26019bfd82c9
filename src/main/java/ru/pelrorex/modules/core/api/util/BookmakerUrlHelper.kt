/*
 * Turns the raw coefficient, button, broadcast and poll URLs of a bookmaker into the links shown
 * for a given BookmakerCoefsTarget. Each public method switches on the target. Some targets return
 * the URL unchanged, tournament targets swap the tail for a fixed query string or a fixed link,
 * and promo targets apply the config-driven tail replacement and then
 * bettingPartnerLinkHandler.replaceUrl. The only shared state is the tail read once at
 * construction.
 */
package ru.pelrorex.modules.core.api.util

import javax.inject.Inject

import ru.pelrorex.modules.core.api.model.bookmakers.BookmakerCoefsTarget
import ru.pelrorex.modules.core.bettingpartnertest.BettingPartnerLinkHandler
import ru.pelrorex.modules.core.bookmakers.Bookmaker
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.config.app.isKz
import ru.pelrorex.modules.core.util.UrlUtils

class BookmakerUrlHelper @Inject constructor(
    private val bettingPartnerLinkHandler: BettingPartnerLinkHandler,
    private val localeHolder: ILocaleHolder,
    functionsConfig: FunctionsConfig
) {
    // The custom tail is not used for an empty config value or the KZ locale
    private val fonbetCustomUrlTail: String? = functionsConfig.matchBettingInContentFonbetTail
        .takeIf { it.isNotEmpty() && !localeHolder.isKz }

    fun getCoefsUrl(bookmaker: Bookmaker, matchUrl: String, target: BookmakerCoefsTarget): String? {
        // The when is exhaustive over BookmakerCoefsTarget with no else, so adding a target forces
        // a new branch here and in getButtonUrl and getBroadcastUrl.
        return when (target) {
            BookmakerCoefsTarget.DEFAULT -> matchUrl
            BookmakerCoefsTarget.MATCH -> {
                matchUrl
                    .replaceFonbetUrlTail(bookmaker)
            }
            // Both tournament targets ignore the bookmaker and replace the tail with the same
            // fixed query string.
            BookmakerCoefsTarget.TOURNAMENT_FEED, BookmakerCoefsTarget.TOURNAMENT_CALENDAR -> {
                UrlUtils.replaceTail(matchUrl, "?utm_source=portal.example&utm_medium=cpc&utm_campaign=app&utm_content=statistics&utm_term=coeff")
            }
            BookmakerCoefsTarget.MATCH_BOOKMAKER_PROMO -> {
                // Order matters: the tail is replaced first, and the partner handler then sees the
                // already rewritten URL.
                matchUrl
                    .replaceFonbetUrlTail(bookmaker)
                    .let { bettingPartnerLinkHandler.replaceUrl(bookmaker, it) }
            }
        }
    }

    fun getButtonUrl(
        bookmaker: Bookmaker,
        buttonUrl: String,
        target: BookmakerCoefsTarget
    ): String? {
        return when (target) {
            BookmakerCoefsTarget.DEFAULT, BookmakerCoefsTarget.MATCH -> {
                buttonUrl
            }
            BookmakerCoefsTarget.TOURNAMENT_FEED, BookmakerCoefsTarget.TOURNAMENT_CALENDAR -> {
                when (bookmaker) {
                    Bookmaker.FONBET -> {
                        "http://octotracker-clients.net/tracker.php?utm_medium=1004&utm_campaign=2&client_id=CLIENT_ID&utm_source=portal.example"
                    }
                    else -> {
                        buttonUrl
                    }
                }
            }
            BookmakerCoefsTarget.MATCH_BOOKMAKER_PROMO -> {
                when {
                    // The locale is checked on every call here, unlike the tail field, which reads
                    // it only at construction.
                    bookmaker == Bookmaker.FONBET && localeHolder.isKz -> {
                        "https://clicks.affijet.com/click?utm_source=Sports&offer_id=143&partner_id=PARTNER_ID&landing_id=354&utm_medium=watch_button_widget"
                    }
                    else -> {
                        bettingPartnerLinkHandler.replaceUrl(bookmaker, buttonUrl)
                    }
                }
            }
        }
    }

    fun getBroadcastUrl(
        bookmaker: Bookmaker,
        broadcastUrl: String,
        target: BookmakerCoefsTarget,
    ): String? {
        return when (target) {
            BookmakerCoefsTarget.DEFAULT -> broadcastUrl
            BookmakerCoefsTarget.MATCH -> {
                broadcastUrl
                    .replaceFonbetUrlTail(bookmaker)
            }
            // Feed tournaments get no broadcast link at all, so callers must handle null.
            BookmakerCoefsTarget.TOURNAMENT_FEED -> {
                null
            }
            BookmakerCoefsTarget.TOURNAMENT_CALENDAR -> {
                UrlUtils.replaceTail(broadcastUrl, "?utm_source=portal.example&utm_medium=cpc&utm_campaign=app&utm_content=statistics&utm_term=tv")
            }
            BookmakerCoefsTarget.MATCH_BOOKMAKER_PROMO -> {
                broadcastUrl
                    .replaceFonbetUrlTail(bookmaker)
                    .let { bettingPartnerLinkHandler.replaceUrl(bookmaker, it) }
            }
        }
    }

    fun getPollButtonUrl(bookmaker: Bookmaker, pollButtonUrl: String, target: BookmakerCoefsTarget): String? {
        return bettingPartnerLinkHandler.replaceUrl(bookmaker, pollButtonUrl)
    }

    /**
     * Only a non-empty URL of the one bookmaker checked here gets its tail replaced. Every other
     * URL, including an empty one, comes back as is.
     */
    private fun String.replaceFonbetUrlTail(
        bookmaker: Bookmaker,
    ): String {
        return if (isNotEmpty() && bookmaker == Bookmaker.FONBET) {
            UrlUtils.replaceTail(this, fonbetCustomUrlTail)
        } else {
            this
        }
    }
}
