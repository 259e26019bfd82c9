/*
 * Turns the HTML of one live match message into the list of content items the live feed shows.
 * build parses the HTML with Jsoup and takes exactly one path. An iframe yields only a video item.
 * An img yields optional plain text followed by a GIF or image item. Anything else becomes a
 * single linkified text item. Video URLs are normalized against the locale's base URL, but image
 * URLs are not.
 */
package ru.pelrorex.modules.match.legacy.entities.live.content

import android.content.Context
import android.text.SpannableString
import android.text.util.Linkify
import androidx.core.content.ContextCompat
import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.feed.util.FeedHelper
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineDTO
import ru.pelrorex.modules.utils.text.TextUtils
import ru.pelrorex.modules.utils.text.UrlNormalizer
import ru.pelrorex.modules.utils.ui.span.SafeUrlSpan

class LiveMessageContentBuilder @Inject constructor(
    private val ctx: Context,
    private val localeHolder: ILocaleHolder,
) {
    fun build(message: MatchOnlineDTO.Message): List<LiveMessageContent> {
        // A message with no content yields an empty list.
        val contentHtml = message.content ?: return emptyList()

        val document = Jsoup.parse(contentHtml)
        val image = document.select("img").first()
        val iframe = document.select("iframe").first()

        // Order matters here: an iframe wins over an img, so a message that has both keeps only
        // the video and drops its text and picture.
        return when {
            iframe != null -> listOfNotNull(buildVideo(iframe))
            image != null -> listOfNotNull(
                buildSimpleText(document.text()),
                buildImage(image)
            )
            else -> buildText(message)
        }
    }

    private fun buildText(message: MatchOnlineDTO.Message): List<TextLiveMessageContent> {
        var str: CharSequence = TextUtils.fromHtml(message.content)
        str = SpannableString.valueOf(str)
        Linkify.addLinks(str, TextUtils.URL_PATTERN, "")
        str = SafeUrlSpan.replaceURLSpans(
            str,
            ContextCompat.getColor(ctx, R.color.text_link),
            ContextCompat.getColor(ctx, R.color.text_link_press)
        )
        return listOf(TextLiveMessageContent(str))
    }

    private fun buildSimpleText(text: String?): TextLiveMessageContent? {
        if (text.isNullOrEmpty()) {
            return null
        }
        return TextLiveMessageContent(text)
    }

    private fun buildVideo(iframe: Element): VideoLiveMessageContent? {
        val url = iframe.attr("src") ?: return null
        val normalizedUrl = UrlNormalizer.normalize(url, localeHolder.baseUrl)
        return VideoLiveMessageContent(
            normalizedUrl,
            normalizedUrl,
            FeedHelper.isOwnVideo(normalizedUrl)
        )
    }

    private fun buildImage(img: Element): LiveMessageContent? {
        val parent = img.parent()
        // A link is kept only when the img's direct parent is an a tag. For example, <a
        // href="/p"><img></a> gives "/p", while <p><img></p> gives null.
        val href = if (parent != null) parent.takeIf { it.tagName() == "a" }?.attr("href") else null

        val url = img.attr("src") ?: return null
        // Any url containing ".gif" anywhere, even in its query, becomes GIF content.
        return if (url.contains(".gif")) {
            GifLiveMessageContent(url, href)
        } else {
            ImageLiveMessageContent(url, href)
        }
    }

    companion object
}
