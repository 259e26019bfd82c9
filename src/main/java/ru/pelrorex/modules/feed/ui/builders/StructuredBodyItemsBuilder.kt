/*
 * Turns a list of structured article blocks into UI list items, one item per block, in the same
 * order. build sends each block to a dispatcher that switches on the block's type tag, casts the
 * block to the matching class and hands it to a small per-type builder. Paragraphs and list
 * entries share one text assembler. It appends each element's text into a SpannableStringBuilder,
 * adds style spans for the formatting flags, and records link ranges as separate clickable
 * configs. The injected context resolves the highlight colour, the ads config feeds banner ad
 * items, and the auth manager's authorization flag is read whenever an iframe item is built.
 */
package ru.pelrorex.modules.feed.ui.builders

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

import androidx.core.content.ContextCompat

import javax.inject.Inject

import ru.pelrorex.modules.ads.config.AdsConfig
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.api.structuredbody.model.BlockType
import ru.pelrorex.modules.feed.api.structuredbody.model.DividerBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.Element
import ru.pelrorex.modules.feed.api.structuredbody.model.ElementType
import ru.pelrorex.modules.feed.api.structuredbody.model.Format
import ru.pelrorex.modules.feed.api.structuredbody.model.HtmlSourceBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.IframeBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.ImageBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.InstagramBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.LinkElement
import ru.pelrorex.modules.feed.api.structuredbody.model.LinkedImageBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.ListBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.MatchSnippetRequestBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.ParagraphBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.PollRequestBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.StructuredBodyBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.SubtitleBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.TextElement
import ru.pelrorex.modules.feed.api.structuredbody.model.TextOnlineRequestBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.TwitterBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.UnknownBodyBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.VimeoBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.YoutubeBlock
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetRequestItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.BulletListItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.DotsDividerItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.HtmlSourceItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.IframeItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.ImgItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.InstagramItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.LinkedImageItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.ParagraphItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.PollRequestItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.RawItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.SubtitleItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.TextOnlineRequestItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.TwitterItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.VimeoItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.YoutubeItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.utils.SpannableConfig
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.utils.SpannableType

/**
 * Holds no state of its own apart from the injected collaborators, so one instance can build any
 * number of bodies, and every call reads authorization afresh.
 */
class StructuredBodyItemsBuilder @Inject constructor(
    private val context: Context,
    private val adsConfig: AdsConfig,
    private val authManager: AuthManager
) {
    /**
     * The output size always equals the input size and keeps the input order, so an empty list
     * gives an empty list.
     */
    fun build(structuredBody: List<StructuredBodyBlock>): List<Item> = structuredBody.map { buildStructuredBodyItem(it) }

    private fun buildStructuredBodyItem(block: StructuredBodyBlock): Item {
        // Each branch casts on the assumption that the type tag matches the block's runtime class.
        // A mismatch throws ClassCastException and aborts the whole build. Any tag not listed
        // falls to the else branch, which also casts, to UnknownBodyBlock.
        val result = when(block.type) {
            BlockType.SUBTITLE -> buildSubtitle(block as SubtitleBlock)
            BlockType.PARAGRAPH -> buildParagraph(block as ParagraphBlock)
            BlockType.LIST -> buildList(block as ListBlock)
            BlockType.TWITTER -> buildTwitter(block as TwitterBlock)
            BlockType.IFRAME -> buildIframe(block as IframeBlock)
            BlockType.HTML_SOURCE -> buildHtmlSource(block as HtmlSourceBlock)
            BlockType.IMAGE -> buildImageItem(block as ImageBlock)
            BlockType.LINKED_IMAGE -> buildLinkedImageItem(block as LinkedImageBlock)
            BlockType.INSTAGRAM -> buildInstagramItem(block as InstagramBlock)
            BlockType.YOUTUBE -> buildYoutubeItem(block as YoutubeBlock)
            BlockType.VIMEO -> buildVimeoItem(block as VimeoBlock)
            BlockType.DIVIDER -> buildDividerItem(block as DividerBlock)
            // The block's own contents are not read here. The ad request item is built only from
            // the injected ads config.
            BlockType.BANNER_AD -> buildMediumRequestItem()
            BlockType.POLL_REQUEST -> buildPollRequest(block as PollRequestBlock)
            BlockType.FOOTBALL_MATCH_REQUEST -> buildFootballMatchRequestItem(block as MatchSnippetRequestBlock)
            BlockType.TEXT_ONLINE -> buildTextOnlineMatchRequestItem(block as TextOnlineRequestBlock)
            // Telegram blocks skip typed fields, and the block's raw payload is passed straight
            // through to the item.
            BlockType.TELEGRAM -> RawItem(raw = block.raw)
            else -> buildUnknownItem(block as UnknownBodyBlock)
        }
        return result
    }

    private fun buildFootballMatchRequestItem(block: MatchSnippetRequestBlock): Item {
        return MatchSnippetRequestItem(block.value.id)
    }

    private fun buildTextOnlineMatchRequestItem(block: TextOnlineRequestBlock): Item {
        // The id is converted to a string here because this item takes a String id, unlike the
        // match and poll request items.
        return TextOnlineRequestItem(block.value.id.toString())
    }

    private fun buildPollRequest(block: PollRequestBlock): Item {
        return PollRequestItem(block.value.id)
    }

    private fun buildMediumRequestItem(): Item {
        return UniteAdRequestItem.StrBody(adsConfig)
    }

    private fun buildDividerItem(block: DividerBlock): Item {
        return DotsDividerItem()
    }

    private fun buildLinkedImageItem(block: LinkedImageBlock): Item {
        return LinkedImageItem(block.value.href, source = block.value.image.source)
    }

    private fun buildYoutubeItem(block: YoutubeBlock): Item {
        return YoutubeItem(block.value.id, block.value.source, block.value.width, block.value.height, block.value.frameborder, block.value.allowfullscreen, block.raw)
    }

    private fun buildVimeoItem(block: VimeoBlock): Item {
        return VimeoItem(block.value.id, block.value.width, block.value.height, block.value.frameborder, block.value.allowfullscreen)
    }

    private fun buildInstagramItem(block: InstagramBlock): Item {
        return InstagramItem(block.raw)
    }

    private fun buildImageItem(block: ImageBlock): Item {
        return ImgItem(block.value.source, block.value.width, block.value.height, block.value.text)
    }

    private fun buildIframe(block: IframeBlock): Item {
        // Authorization is captured once, when the item is built. If the user signs in later,
        // items that already exist keep the old value until the body is rebuilt.
        return IframeItem(block.value.source, block.value.aspectRatio, block.value.frameborder, block.value.allowfullscreen, authManager.isUserAuthorized)
    }

    private fun buildHtmlSource(block: HtmlSourceBlock): Item {
        return HtmlSourceItem(block.value.html)
    }

    private fun buildTwitter(block: TwitterBlock): Item {
        return TwitterItem(block.value.id, block.raw)
    }

    private fun buildUnknownItem(block: UnknownBodyBlock): Item {
        // An unrecognised block is not dropped but shown as a level-2 subtitle with a fixed label,
        // so the item count still matches the block count.
        return SubtitleItem("UNKNOWN", 2)
    }

    private fun buildSubtitle(block: SubtitleBlock): Item {
        return SubtitleItem(block.value.text, block.value.level)
    }

    private fun buildParagraph(block: ParagraphBlock): Item {
        val (text, configs) = buildParagraphText(block.value.elements)
        return ParagraphItem(text, configs)
    }

    private fun buildList(block: ListBlock): Item {
        // Each entry gets its own ParagraphItem with span offsets counted from zero, because every
        // buildParagraphText call starts a fresh builder.
        val items: List<ParagraphItem> = block.value.items.map {
            val (text, configs) = buildParagraphText(it.elements)
            ParagraphItem(text, configs)
        }
        return BulletListItem(items, block.value.type, block.value.style)
    }

    /**
     * Text is appended before its spans are set, so each element covers the range from length
     * minus text length up to length. For example, "Hi" as TEXT, then BR, then "site" as LINK
     * gives bold or other formatting on 0..2, a newline at 2, and a link range of 3..7. Links are
     * returned as configs, not attached as spans, so the caller applies them.
     */
    private fun buildParagraphText(elements: List<Element>): Pair<SpannableStringBuilder, List<SpannableConfig>> {
        val spannableConfigs: MutableList<SpannableConfig> = ArrayList()
        val builder = SpannableStringBuilder()
        elements.forEach {
            when(it.type) {
                ElementType.TEXT -> {
                    val element = it as TextElement
                    val text = element.value.text
                    builder.append(text)
                    // Empty text gives start equal to end, so any formatting span is zero-length.
                    format(builder, element.value.format, start = builder.length - text.length, end = builder.length)
                }
                ElementType.LINK -> {
                    val element = it as LinkElement
                    val text = element.value.text
                    builder.append(text)
                    format(builder, element.value.format, start = builder.length - text.length, end = builder.length)
                    // The clickable config uses the same range as the link's formatting spans. The
                    // stored href is what the consumer of the config acts on.
                    spannableConfigs.add(SpannableConfig(SpannableType.CLICKABLE, element.value.href, startIndex = builder.length - text.length, endIndex = builder.length, spanType = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE))
                }
                // BR adds a single newline with no span or config. Element types not matched here
                // add no text at all and are silently skipped.
                ElementType.BR -> builder.append('\n')
                else -> {}
            }
        }
        return builder to spannableConfigs
    }

    /**
     * Each true flag adds its own span over the same range, so flags combine: bold plus underscore
     * yields two spans. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside
     * the span, so formatting does not bleed into the next element.
     */
    private fun format(builder: SpannableStringBuilder, format: Format, start: Int, end: Int) = with(builder) {
        with(format) {
            if (bold) setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (strike) setSpan(StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (underscore) setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The highlight colour is looked up from resources through the injected context on
            // every call, once per highlighted element.
            if (highlight) setSpan(BackgroundColorSpan(ContextCompat.getColor(context, R.color.accent15)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
