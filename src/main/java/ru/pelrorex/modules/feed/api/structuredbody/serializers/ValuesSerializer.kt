/*
 * Serializes each structured-body Value subtype to a JsonObject by matching its runtime class in
 * one when and copying its fields into properties. Paragraph elements are handed to the injected
 * ElementsSerializer, while list items and a linked image's image go back through serialize
 * itself, so nested values share this one mapping. Text and link formats are left to the Gson
 * context. A Value that matches no branch yields an empty object rather than an error.
 */
package ru.pelrorex.modules.feed.api.structuredbody.serializers

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import ru.pelrorex.modules.feed.api.structuredbody.model.Element
import ru.pelrorex.modules.feed.api.structuredbody.model.IDValue
import ru.pelrorex.modules.feed.api.structuredbody.model.IframeValue
import ru.pelrorex.modules.feed.api.structuredbody.model.ImageValue
import ru.pelrorex.modules.feed.api.structuredbody.model.InstagramValue
import ru.pelrorex.modules.feed.api.structuredbody.model.LinkValue
import ru.pelrorex.modules.feed.api.structuredbody.model.LinkedImageValue
import ru.pelrorex.modules.feed.api.structuredbody.model.ListValue
import ru.pelrorex.modules.feed.api.structuredbody.model.ParagraphValue
import ru.pelrorex.modules.feed.api.structuredbody.model.SubtitleValue
import ru.pelrorex.modules.feed.api.structuredbody.model.TextValue
import ru.pelrorex.modules.feed.api.structuredbody.model.TwitterValue
import ru.pelrorex.modules.feed.api.structuredbody.model.Value
import ru.pelrorex.modules.feed.api.structuredbody.model.VimeoValue
import ru.pelrorex.modules.feed.api.structuredbody.model.YoutubeValue

class ValuesSerializer(private val elementsSerializer: ElementsSerializer): JsonSerializer<Value> {

    override fun serialize(src: Value, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? {
        // typeOfSrc is never read here, so the branch is chosen only by the runtime class of src;
        // when one value class could match several branches, the first listed wins.
        return when (src) {
            is SubtitleValue -> {
                val root = JsonObject()
                root.addProperty("text", src.text)
                root.addProperty("level", src.level)
                root
            }
            is ParagraphValue -> {
                val root = JsonObject()
                root.addProperty("size", src.size)
                val elements = JsonArray()
                // Elements go straight to elementsSerializer, not through context, so their output
                // does not depend on what Gson has registered for Element.
                for (e in src.elements) elements.add(elementsSerializer.serialize(e, Element::class.java, context))
                root.add("elements", elements)
                root
            }
            is ListValue -> {
                val root = JsonObject()
                root.addProperty("type", src.type)
                root.addProperty("style", src.style)
                val items = JsonArray()
                // Each item recurses into this method; passing ParagraphValue as the type has no
                // effect, so an item that is not a ParagraphValue is still written by its own
                // branch.
                for (e in src.items) items.add(serialize(e, ParagraphValue::class.java, context))
                root.add("items", items)
                root
            }
            is ImageValue -> {
                val root = JsonObject()
                root.addProperty("text", src.text)
                root.addProperty("width", src.width)
                root.addProperty("height", src.height)
                root.addProperty("source", src.source)
                root
            }
            is InstagramValue -> {
                val root = JsonObject()
                root.addProperty("id", src.id)
                root
            }
            is IframeValue -> {
                val root = JsonObject()
                // The key is written hyphenated as aspect-ratio, unlike the property name.
                root.addProperty("aspect-ratio", src.aspectRatio)
                root.addProperty("source", src.source)
                root.addProperty("frameborder", src.frameborder)
                root.addProperty("allowfullscreen", src.allowfullscreen)
                root
            }
            is TwitterValue -> {
                val root = JsonObject()
                root.addProperty("id", src.id)
                root.addProperty("lang", src.lang)
                root
            }
            is LinkedImageValue -> {
                val root = JsonObject()
                root.addProperty("href", src.href)
                // The image is nested as a full object, e.g. {"href": ..., "image": {"text",
                // "width", "height", "source"}}.
                root.add("image", serialize(src.image, ImageValue::class.java, context))
                root
            }
            is YoutubeValue -> {
                val root = JsonObject()
                root.addProperty("id", src.id)
                root.addProperty("width", src.width)
                root.addProperty("height", src.height)
                root.addProperty("source", src.source)
                root.addProperty("frameborder", src.frameborder)
                root.addProperty("allowfullscreen", src.allowfullscreen)
                root
            }
            is VimeoValue -> {
                // Unlike the YouTube branch, no source property is written for Vimeo.
                val root = JsonObject()
                root.addProperty("id", src.id)
                root.addProperty("width", src.width)
                root.addProperty("height", src.height)
                root.addProperty("frameborder", src.frameborder)
                root.addProperty("allowfullscreen", src.allowfullscreen)
                root
            }
            is TextValue -> {
                val root = JsonObject()
                root.addProperty("text", src.text)
                // format is serialized by the context, so its JSON shape follows whatever Gson
                // uses for that type.
                root.add("format", context.serialize(src.format))
                root
            }
            is LinkValue -> {
                val root = JsonObject()
                root.addProperty("text", src.text)
                root.addProperty("href", src.href)
                root.add("format", context.serialize(src.format))
                root
            }
            is IDValue -> {
                val root = JsonObject()
                root.addProperty("id", src.id)
                root
            }
            else -> JsonObject()
        }
    }
}
