/*
 * Gson deserializer that turns one JSON object of a structured body into a StructuredBodyBlock.
 * The "type" string is resolved to a BlockType, which selects two things: the Value class that the
 * "value" key is decoded into through Gson's context, and the block class that wraps it. Every
 * block also receives the "raw" string. Types with no payload skip the value, and any BlockType
 * without its own branch falls through to UnknownBodyBlock.
 */
package ru.pelrorex.modules.feed.api.structuredbody.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import ru.pelrorex.modules.feed.api.structuredbody.model.BannerAdBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.BlockType
import ru.pelrorex.modules.feed.api.structuredbody.model.DividerBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.EmptyValue
import ru.pelrorex.modules.feed.api.structuredbody.model.HtmlSourceBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.HtmlSourceValue
import ru.pelrorex.modules.feed.api.structuredbody.model.IDValue
import ru.pelrorex.modules.feed.api.structuredbody.model.IframeBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.IframeValue
import ru.pelrorex.modules.feed.api.structuredbody.model.ImageBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.ImageValue
import ru.pelrorex.modules.feed.api.structuredbody.model.InstagramBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.InstagramValue
import ru.pelrorex.modules.feed.api.structuredbody.model.LinkedImageBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.LinkedImageValue
import ru.pelrorex.modules.feed.api.structuredbody.model.ListBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.ListValue
import ru.pelrorex.modules.feed.api.structuredbody.model.MatchSnippetRequestBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.ParagraphBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.ParagraphValue
import ru.pelrorex.modules.feed.api.structuredbody.model.PollRequestBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.RawBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.StructuredBodyBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.SubtitleBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.SubtitleValue
import ru.pelrorex.modules.feed.api.structuredbody.model.TextOnlineRequestBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.TwitterBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.TwitterValue
import ru.pelrorex.modules.feed.api.structuredbody.model.UnknownBodyBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.UnknownValue
import ru.pelrorex.modules.feed.api.structuredbody.model.VimeoBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.VimeoValue
import ru.pelrorex.modules.feed.api.structuredbody.model.YoutubeBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.YoutubeValue

class StructuredBodyBlockDeserializer : JsonDeserializer<StructuredBodyBlock> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): StructuredBodyBlock {
        // asJsonObject throws IllegalStateException when the element is not a JSON object, such as
        // an array or a bare string, so each block must arrive as an object.
        val jsonObject: JsonObject = json.asJsonObject
        // Unlike ElementsDeserializer, the name goes to getBlockTypeByName without lowercasing. A
        // missing "type" key passes null, and the BlockType returned for null or unrecognized
        // names is decided inside that method.
        val blockType: BlockType = BlockType.getBlockTypeByName(jsonObject.get("type")?.asString)
        // Kept as a possibly null JsonElement because only some branches decode it, each into a
        // different class.
        val value: JsonElement? = jsonObject.get("value")
        // A missing "raw" key becomes an empty string, so every block gets a non-null raw. An
        // explicit JSON null is a JsonNull rather than Kotlin null, so the safe call does not
        // catch it, and asString on it throws.
        val raw: String = jsonObject.get("raw")?.asString ?: ""

        // Declared without an initializer. Kotlin's definite-assignment check forces every branch,
        // including else, to assign it exactly once before the return.
        val bodyBlock: StructuredBodyBlock
        when (blockType) {
            BlockType.SUBTITLE -> {
                // Each payload branch follows one pattern: decode value into that branch's Value
                // class through context, which goes through the same Gson instance and any
                // adapters registered on it, then wrap the result together with raw. As in
                // ElementsDeserializer, a missing or JSON-null value decodes to null, and the
                // non-null declared type makes this assignment throw.
                val subtitleValue: SubtitleValue =
                    context.deserialize(value, SubtitleValue::class.java)
                bodyBlock = SubtitleBlock(
                    value = subtitleValue,
                    raw = raw
                )
            }

            BlockType.PARAGRAPH -> {
                val paragraphValue: ParagraphValue =
                    context.deserialize(value, ParagraphValue::class.java)
                bodyBlock = ParagraphBlock(
                    value = paragraphValue,
                    raw = raw
                )
            }

            BlockType.LIST -> {
                val listValue: ListValue =
                    context.deserialize(value, ListValue::class.java)
                bodyBlock = ListBlock(
                    value = listValue,
                    raw = raw
                )
            }

            BlockType.IMAGE -> {
                val imageValue: ImageValue =
                    context.deserialize(value, ImageValue::class.java)
                bodyBlock = ImageBlock(
                    value = imageValue,
                    raw = raw
                )
            }

            BlockType.LINKED_IMAGE -> {
                val linkedImageValue: LinkedImageValue =
                    context.deserialize(value, LinkedImageValue::class.java)
                bodyBlock = LinkedImageBlock(
                    value = linkedImageValue,
                    raw = raw
                )
            }

            BlockType.INSTAGRAM -> {
                val instagramValue: InstagramValue =
                    context.deserialize(value, InstagramValue::class.java)
                bodyBlock = InstagramBlock(
                    value = instagramValue,
                    raw = raw
                )
            }

            BlockType.IFRAME -> {
                val iframeValue: IframeValue =
                    context.deserialize(value, IframeValue::class.java)
                bodyBlock = IframeBlock(
                    value = iframeValue,
                    raw = raw
                )
            }

            BlockType.HTML_SOURCE -> {
                val htmlSourceValue: HtmlSourceValue =
                    context.deserialize(value, HtmlSourceValue::class.java)
                bodyBlock = HtmlSourceBlock(
                    value = htmlSourceValue,
                    raw = raw
                )
            }

            BlockType.TWITTER -> {
                val twitterValue: TwitterValue =
                    context.deserialize(value, TwitterValue::class.java)
                bodyBlock = TwitterBlock(
                    value = twitterValue,
                    raw = raw
                )
            }

            BlockType.YOUTUBE -> {
                val youtubeValue: YoutubeValue =
                    context.deserialize(value, YoutubeValue::class.java)
                bodyBlock = YoutubeBlock(
                    value = youtubeValue,
                    raw = raw
                )
            }

            BlockType.VIMEO -> {
                val vimeoValue: VimeoValue =
                    context.deserialize(value, VimeoValue::class.java)
                bodyBlock = VimeoBlock(
                    value = vimeoValue,
                    raw = raw
                )
            }

            // DIVIDER and BANNER_AD carry no payload. The value key is ignored even when present,
            // and only raw is kept.
            BlockType.DIVIDER -> bodyBlock = DividerBlock(raw = raw)

            BlockType.BANNER_AD -> bodyBlock = BannerAdBlock(raw = raw)

            // The poll, football match and text online request blocks all decode value as the same
            // IDValue class and differ only in the block class that wraps it.
            BlockType.POLL_REQUEST -> {
                val pollRequestValue: IDValue = context.deserialize(value, IDValue::class.java)
                bodyBlock = PollRequestBlock(
                    value = pollRequestValue,
                    raw = raw
                )
            }

            BlockType.FOOTBALL_MATCH_REQUEST -> {
                val matchSnippetRequestValue: IDValue = context.deserialize(value, IDValue::class.java)
                bodyBlock = MatchSnippetRequestBlock(
                    value = matchSnippetRequestValue,
                    raw = raw
                )
            }

            BlockType.TEXT_ONLINE -> {
                val textOnlineRequestValue: IDValue = context.deserialize(value, IDValue::class.java)
                bodyBlock = TextOnlineRequestBlock(
                    value = textOnlineRequestValue,
                    raw = raw
                )
            }

            // TELEGRAM has no dedicated block class. It becomes a generic RawBlock tagged with its
            // BlockType and the shared EmptyValue, so any value in the JSON is dropped and only
            // raw survives.
            BlockType.TELEGRAM -> bodyBlock = RawBlock(
                type = BlockType.TELEGRAM,
                value = EmptyValue,
                raw = raw
            )

            else -> {
                // Reached by every BlockType without its own branch, including whatever
                // getBlockTypeByName returns for unrecognized names. Because this else exists, a
                // new BlockType constant compiles without a branch here and lands in
                // UnknownBodyBlock, with its value decoded as UnknownValue under the same non-null
                // check as the other branches.
                val unknownValue: UnknownValue = context.deserialize(value, UnknownValue::class.java)
                bodyBlock = UnknownBodyBlock(
                    value = unknownValue,
                    raw = raw
                )
            }
        }

        return bodyBlock
    }
}
