/*
 * Builds the match center's bookmaker promo from GraphQL betting-odds data, or returns null when a
 * required piece is missing. Scores-and-video builds use the first bookmaker's fulltime URL as
 * both links. Other builds use only the FONBET entry and send each link through BookmakerUrlHelper
 * after replacing its tail with the matching UTM string. In both branches the colors must parse,
 * or no promo is produced.
 */
package ru.pelrorex.modules.matchcenter.data.mappers

import android.graphics.Color
import javax.inject.Inject
import ru.pelrorex.graphql.matchcenter.fragment.BettingOddsPromoData
import ru.pelrorex.modules.core.api.util.BookmakerUrlHelper
import ru.pelrorex.modules.core.bookmakers.Bookmaker
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.util.takeIfNotEmpty
import ru.pelrorex.modules.core.util.UrlUtils
import ru.pelrorex.modules.matchcenter.model.McBookmakerPromo
import ru.pelrorex.modules.matchcenter.model.McCoefsConfig

class MatchCenterBookmakerPromoMapper @Inject constructor(
    private val bookmakerUrlHelper: BookmakerUrlHelper,
    private val appConfig: ApplicationConfig
) {

    fun createBookmakerPromo(coefsConfig: McCoefsConfig, data: BettingOddsPromoData?): McBookmakerPromo? {
        if (data == null) return null

        return if (ApplicationConfig.isScoresAndVideo(appConfig)) {
            createPromoForScoresAndVideo(data)
        } else {
            val bookmakerData = data.bettingOdds.firstOrNull { it.bookmaker.id == "FONBET" } ?: return null
            val fulltimeResult = bookmakerData.line1x2 ?: return null
            val fulltimeUrl = fulltimeResult.url ?: return null
            // An empty broadcast URL becomes null, so no broadcast link is built.
            val broadcastUrl = fulltimeResult.broadcastUrl.takeIf(String::isNotEmpty)
            val cta = bookmakerData.bookmaker.cta
            // The bookmaker's primaryColor becomes the background and its secondaryColor the
            // model's primary color. A string that fails to parse, such as "notacolor", drops the
            // whole promo.
            val bgColor = tryParseColor(bookmakerData.bookmaker.primaryColor) ?: return null
            val primaryColor = tryParseColor(bookmakerData.bookmaker.secondaryColor) ?: return null

            McBookmakerPromo(
                bookmakerData.bookmaker.id,
                bookmakerData.bookmaker.logoUrl,
                bookmakerUrlHelper.getCoefsUrl(Bookmaker.FONBET, UrlUtils.replaceTail(fulltimeUrl, bookmakerData.bookmaker.coefsUtm), coefsConfig.target) ?: return null,
                cta.takeIf(String::isNotEmpty)?.let { bookmakerUrlHelper.getButtonUrl(Bookmaker.FONBET, UrlUtils.replaceTail(fulltimeUrl, bookmakerData.bookmaker.bonusUtm), coefsConfig.target) },
                bookmakerData.bookmaker.bonusIcon,
                broadcastUrl?.let { bookmakerUrlHelper.getBroadcastUrl(Bookmaker.FONBET, UrlUtils.replaceTail(it, bookmakerData.bookmaker.broadcastUtm), coefsConfig.target) },
                cta,
                bgColor,
                primaryColor
            )
        }
    }

    private fun createPromoForScoresAndVideo(data: BettingOddsPromoData): McBookmakerPromo? {
        val firstData = data.bettingOdds.firstOrNull() ?: return null
        val url = firstData.line1x2?.url ?: return null
        val cta = firstData.bookmaker.cta.takeIfNotEmpty() ?: return null
        val bgColor = tryParseColor(firstData.bookmaker.primaryColor) ?: return null
        val primaryColor = tryParseColor(firstData.bookmaker.secondaryColor) ?: return null

        return McBookmakerPromo(
            firstData.bookmaker.id,
            firstData.bookmaker.logoUrl,
            url,
            url,
            firstData.bookmaker.bonusIcon,
            null,
            cta,
            bgColor,
            primaryColor
        )
    }

    /**
     * Color.parseColor throws IllegalArgumentException for unknown strings, and runCatching turns
     * any failure into null.
     */
    private fun tryParseColor(colorStr: String): Int? = runCatching { Color.parseColor(colorStr) }.getOrNull()
}
