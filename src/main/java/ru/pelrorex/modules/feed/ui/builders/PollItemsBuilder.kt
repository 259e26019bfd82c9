/*
 * Maps a Poll model to a PollItem. Bookmaker promo data is added only for branded polls, only
 * while ads are allowed, and only when the promo title, text and URL are all non-empty. A null
 * brief or image becomes an empty string, and the vote count is parsed from text. A poll counts as
 * finished for any state code other than "active".
 */
package ru.pelrorex.modules.feed.ui.builders

import androidx.core.text.HtmlCompat

import javax.inject.Inject

import kotlin.math.roundToInt

import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.feed.api.model.poll.Poll
import ru.pelrorex.modules.feed.ui.items.content.PollItem

class PollItemsBuilder @Inject constructor(private val showAdHolder: ShowAdHolder) {

    fun buildPollItem(poll: Poll): PollItem {
        val showAd = showAdHolder.get()
        // isBranding is compared with true, so a null value counts as not branded.
        val promoData = if (showAd && poll.isBranding == true) {
            val promoTitle = poll.bookmakerPromoTitle
            val promoText = poll.bookmakerPromoText
            val promoUrl = poll.bookmakerPromoUrl

            if (promoTitle.isNullOrEmpty() || promoText.isNullOrEmpty() || promoUrl.isNullOrEmpty()) {
                null
            } else {
                val logoUrl = poll.bookmakerPromoLogo
                // The promo text is reduced from HTML to plain text, while the logo URL is passed
                // on unchecked.
                val promoTextHtml = HtmlCompat.fromHtml(promoText, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                PollItem.PromoData(logoUrl, promoTitle, promoTextHtml, promoUrl)
            }
        } else {
            null
        }

        val id = poll.id
        val title = poll.title
        val brief = poll.brief ?: ""
        val imageUrl = poll.image?.link ?: ""
        val url = poll.url
        // Votes arrive as text; for example, "12.6" rounds to 13, while null or unparsable text
        // gives 0.
        val votesCount = poll.votes?.toFloatOrNull()?.roundToInt() ?: 0
        val commentsCount = poll.commentsCount
        val authorizedOnly = poll.authorizedOnly
        val variants = poll.variants
        // Any state code other than "active", including an unknown one, marks the poll finished.
        val finished = poll.state.code != "active"
        val userVoted = poll.userVoted

        return PollItem(id, title, brief, imageUrl, url, votesCount, commentsCount, authorizedOnly, variants, finished, userVoted, promoData)
    }
}
