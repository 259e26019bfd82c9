/*
 * Fetches bookmaker odds for a match from MatchApi and turns them into UI models: a list of
 * BookmakerItem rows, a single MatchBettingPromo, or a compact BookmakerSmallBlockItem. Each API
 * call takes its geo argument from getGeoForBookmakersData. Link fields come from the private URL
 * helpers, which resolve the Bookmaker by id and pass the raw link and the caller's target to
 * BookmakerUrlHelper. The helpers return null when either the bookmaker or the link is missing.
 * The list builder makes two passes over the response: first it finds the highest odds for each
 * outcome, then it flags the rows that hold those highs.
 */
package ru.pelrorex.modules.match.repository

import java.util.Locale
import javax.inject.Inject
import ru.pelrorex.modules.core.api.model.bookmakers.BookmakerCoefsTarget
import ru.pelrorex.modules.core.api.model.bookmakers.BookmakersData
import ru.pelrorex.modules.core.api.util.BookmakerUrlHelper
import ru.pelrorex.modules.core.bookmakers.Bookmaker
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.repositories.model.GeoCountry
import ru.pelrorex.modules.core.util.takeIfNotEmpty
import ru.pelrorex.modules.core.util.UrlUtils
import ru.pelrorex.modules.match.api.MatchApi
import ru.pelrorex.modules.match.legacy.api.model.MatchBettingPromo
import ru.pelrorex.modules.match.ui.items.bookmaker.BookmakerSmallBlockItem
import ru.pelrorex.modules.match.ui.items.match.BookmakerItem

/**
 * Keeps no state beyond its three injected collaborators, and each public method makes exactly one
 * API call.
 */
class BookmakerCoefsRepository @Inject constructor(
    private val api: MatchApi,
    private val localeHolder: ILocaleHolder,
    private val bookmakerUrlHelper: BookmakerUrlHelper
) {

    companion object {

        /**
         * All three lists hold the same four bookmakers in the same order. The ids are sent in
         * this order, and the response order sets the order of the rows.
         */
        private val BOOKMAKER_ALL_LIST = listOf(
            Bookmaker.BETCITY,
            Bookmaker.WINLINE,
            Bookmaker.MARATHON,
            Bookmaker.OLYMP
        )

        val BOOKMAKER_FOOTBAL_LIST = listOf(
            Bookmaker.BETCITY,
            Bookmaker.WINLINE,
            Bookmaker.MARATHON,
            Bookmaker.OLYMP
        )
        val BOOKMAKER_OTHERS_LIST = listOf(
            Bookmaker.BETCITY,
            Bookmaker.WINLINE,
            Bookmaker.MARATHON,
            Bookmaker.OLYMP
        )
    }

    /**
     * Sends the bookmaker ids as Ints with partner variant 1, then builds rows from whatever
     * entries the API returns.
     */
    suspend fun getCoefs(
        matchId: Long,
        bookmakers: List<Bookmaker> = BOOKMAKER_ALL_LIST,
        target: BookmakerCoefsTarget = BookmakerCoefsTarget.DEFAULT
    ): List<BookmakerItem> {
        return api
            .getBookmakersData(
                matchId,
                bookmakers.map { it.id.toInt() },
                1,
                getGeoForBookmakersData()
            )
            .buildBookmakerItems(target)
    }

    /**
     * Asks for a single bookmaker and uses only the first response entry, so an empty response
     * gives null, just as an entry with no odds does.
     */
    suspend  fun getBettingPromo(
        matchId: Long,
        bookmaker: Bookmaker,
        target: BookmakerCoefsTarget
    ): MatchBettingPromo? {
        return api
            .getBookmakersData(
                matchId,
                listOf(bookmaker.id.toInt()),
                partnerVariant = 1,
                geo = getGeoForBookmakersData()
            )
            .firstOrNull()
            ?.buildMatchBettingPromo(matchId, bookmaker, target)
    }

    /**
     * A missing link becomes an empty string rather than null, and the promo always starts with
     * visible set to false.
     */
    private fun BookmakersData.buildMatchBettingPromo(
        matchId: Long,
        bookmaker: Bookmaker,
        target: BookmakerCoefsTarget
    ): MatchBettingPromo? {
        val bookmakerPortion = odds
        if (bookmakerPortion != null) {
            return MatchBettingPromo(
                matchId = matchId,
                bookmaker = bookmaker,
                bookmakerLogo = this.bookmaker?.logo,
                coeffsUrl = getCoefsUrl(this, target) ?: "",
                buttonUrl = getButtonUrl(this, target) ?: "",
                broadcastUrl = getBroadcastUrl(this, target) ?: "",
                odds = bookmakerPortion,
                visible = false
            )
        } else {
            return null
        }
    }

    private fun List<BookmakersData>.buildBookmakerItems(target: BookmakerCoefsTarget): List<BookmakerItem> {
        val result = mutableListOf<BookmakerItem>()

        // The highs start at zero, so an entry with missing odds counts as 0.0. For example, home
        // odds of 1.8 and 2.1 leave maxOne at 2.1.
        var maxOne = 0F
        var maxX = 0F
        var maxTwo = 0F
        var isPollButton = false

        // Find the highest coefficient for each outcome across all bookmakers
        this.forEach {
            if (!isPollButton) {
                // One non-empty draw anywhere in the response makes hasDraw true for every row,
                // because all rows are built in the second pass.
                isPollButton = !it.odds?.draw.isNullOrEmpty()
            }
            // Null and empty strings both become "0.0" so that toFloat can parse them. A
            // non-numeric string would make toFloat throw NumberFormatException.
            val one = (it.odds?.firstTeamWin ?: "0.0").ifEmpty { "0.0" }
            val x = (it.odds?.draw ?: "0.0").ifEmpty { "0.0" }

            val two = (it.odds?.secondTeamWin ?: "0.0").ifEmpty { "0.0" }
            // Because the comparison is >=, equal odds never lower the high.
            maxOne = if (one.toFloat() >= maxOne) one.toFloat() else maxOne
            maxX = if (x.toFloat() >= maxX) x.toFloat() else maxX
            maxTwo = if (two.toFloat() >= maxTwo) two.toFloat() else maxTwo
        }

        this.forEach { bookmakerPortion ->
            val one = (bookmakerPortion.odds?.firstTeamWin ?: "0.0").ifEmpty { "0.0" }
            val x = (bookmakerPortion.odds?.draw ?: "0.0").ifEmpty { "0.0" }
            val two = (bookmakerPortion.odds?.secondTeamWin ?: "0.0").ifEmpty { "0.0" }

            // A lone entry is always top on all three outcomes. With several entries, every entry
            // that ties the high is marked top, so the 2.1 entry in the earlier example gets true
            // and the 1.8 entry gets false.
            val positionOne = if (this.size == 1) true else one.toFloat() >= maxOne
            val positionX = if (this.size == 1) true else x.toFloat() >= maxX
            val positionTwo = if (this.size == 1) true else two.toFloat() >= maxTwo

            // Entries with no bookmaker or no logo are skipped, but they still counted toward the
            // highs and toward hasDraw in the first pass.
            if (bookmakerPortion.bookmaker != null) {
                bookmakerPortion.bookmaker?.let { value ->
                    if (value.logo != null) {

                        // The id falls back to -1. The coefficient strings are passed on unchanged
                        // except for null, so an empty odd stays empty here even though it counted
                        // as 0.0 in the comparison.
                        result.add(
                            BookmakerItem(
                                bookmakerId = value.id?.toLong() ?: -1,
                                name = value.name ?: "",
                                bookmakerLogo = value.logo!!,
                                url = getCoefsUrl(
                                    bookmakerPortion,
                                    target
                                ) ?: "",
                                buttonUrl = getButtonUrl(
                                    bookmakerPortion,
                                    target
                                ) ?: "",
                                broadcastUrl = getBroadcastUrl(
                                    bookmakerPortion,
                                    target
                                ) ?: "",
                                pollButtonUrl = getPollButtonUrl(
                                    bookmakerPortion,
                                    target
                                ) ?: "",
                                homeTeamCoef = bookmakerPortion.odds?.firstTeamWin ?: "0.0",
                                drawCoef = bookmakerPortion.odds?.draw ?: "0.0",
                                guestteamCoef = bookmakerPortion.odds?.secondTeamWin ?: "0.0",
                                isTop = Triple(positionOne, positionX, positionTwo),
                                hasDraw = isPollButton

                            )
                        )
                    }
                }
            }
        }
        return result
    }

    /**
     * Returns null when the id is missing, when Bookmaker.getById does not know the id, or when
     * matchUrl is null or empty.
     */
    private fun getCoefsUrl(
        bookmakerPortion: BookmakersData,
        target: BookmakerCoefsTarget
    ): String? {
        val id = bookmakerPortion.bookmaker?.id ?: return null
        val bookmaker = Bookmaker.getById(id.toLong()) ?: return null
        val url = bookmakerPortion.bookmaker?.matchUrl
        if (url.isNullOrEmpty()) {
            return null
        }

        return bookmakerUrlHelper.getCoefsUrl(bookmaker, url, target)
    }

    /**
     * Same checks as getCoefsUrl, but it reads buttonUrl and hands it to the helper's button
     * variant.
     */
    private fun getButtonUrl(
        bookmakerPortion: BookmakersData,
        target: BookmakerCoefsTarget
    ): String? {
        val id = bookmakerPortion.bookmaker?.id ?: return null
        val bookmaker = Bookmaker.getById(id.toLong()) ?: return null
        val url = bookmakerPortion.bookmaker?.buttonUrl
        if (url.isNullOrEmpty()) {
            return null
        }

        return bookmakerUrlHelper.getButtonUrl(bookmaker, url, target)
    }

    /**
     * Same checks again, but for broadcastUrl.
     */
    private fun getBroadcastUrl(
        bookmakerPortion: BookmakersData,
        target: BookmakerCoefsTarget
    ): String? {
        val id = bookmakerPortion.bookmaker?.id ?: return null
        val bookmaker = Bookmaker.getById(id.toLong()) ?: return null
        val url = bookmakerPortion.bookmaker?.broadcastUrl
        if (url.isNullOrEmpty()) {
            return null
        }

        return bookmakerUrlHelper.getBroadcastUrl(bookmaker, url, target)
    }

    /**
     * Reaches the same null cases through takeIfNotEmpty, reading pollButtonUrl.
     */
    private fun getPollButtonUrl(
        bookmakerPortion: BookmakersData,
        target: BookmakerCoefsTarget
    ): String? {
        val id = bookmakerPortion.bookmaker?.id ?: return null
        val bookmaker = Bookmaker.getById(id.toLong()) ?: return null
        val url = bookmakerPortion.bookmaker?.pollButtonUrl?.takeIfNotEmpty() ?: return null
        return bookmakerUrlHelper.getPollButtonUrl(bookmaker, url, target)
    }

    /**
     * Requests only the bookmaker configured in smallBookmakerBlockId, using partner variant 0
     * instead of 1. first() throws NoSuchElementException if the response is empty.
     */
    suspend fun getBookmakerSmallBlockItem(
        matchId: Long,
        functionsConfig: FunctionsConfig
    ): BookmakerSmallBlockItem {
        val bookmakerData = api.getBookmakersData(
            matchId,
            listOf(functionsConfig.smallBookmakerBlockId),
            0,
            getGeoForBookmakersData()
        )
        return buildBookmakerSmallBlockItemOrThrow(matchId, bookmakerData.first(), functionsConfig)
    }

    // Geo is only sent for Kazakhstan; other countries get no geo parameter
    private fun getGeoForBookmakersData(): String? {
        val geo = localeHolder.country
        return if (geo == GeoCountry.KZ) {
            // Lowercasing with Locale.US keeps the code independent of the device language. A null
            // value gives no geo.
            geo.value?.lowercase(Locale.US)
        } else {
            null
        }
    }

    /**
     * Fails with IllegalArgumentException if the odds, any of the three outcomes, the bookmaker or
     * matchUrl is null, or if broadcastUrl is empty. An empty matchUrl still passes. Both links
     * then get their UTM tail replaced with the values from FunctionsConfig.
     */
    private fun buildBookmakerSmallBlockItemOrThrow(
        matchId: Long,
        bookmakerRate: BookmakersData,
        functionsConfig: FunctionsConfig
    ): BookmakerSmallBlockItem {
        val odds = requireNotNull(bookmakerRate.odds)
        // These checks only validate the values. The values are read again with !! when the item
        // is built, which is safe only because these checks ran first.
        requireNotNull(odds.draw)
        requireNotNull(odds.firstTeamWin)
        requireNotNull(odds.secondTeamWin)
        val bookmaker = requireNotNull(bookmakerRate.bookmaker)
        val broadcastUrl = bookmaker.broadcastUrl
        require(!broadcastUrl.isNullOrEmpty())
        val betUrl = requireNotNull(bookmaker.matchUrl)
        return BookmakerSmallBlockItem(
            bookmakerId = bookmaker.id!!.toLong(),
            matchId = matchId,
            firstTeamWin = odds.firstTeamWin!!,
            draw = odds.draw!!,
            secondTeamWin = odds.secondTeamWin!!,
            broadcastUrl = UrlUtils.replaceUtmTail(broadcastUrl, functionsConfig.smallBookmakerBlockBroadcatUtm),
            coeffsUrl = UrlUtils.replaceUtmTail(betUrl, functionsConfig.smallBookmakerBlockCoefUtm)
        )
    }


}
