/*
 * Turns an Element into JSON of the form {"type": ..., "value": {...}}, where type is the element
 * type's value string and value is built per type. BR and UNKNOWN get an empty value object. TEXT
 * and LINK cast the value to TextValue or LinkValue, write text (plus href for links), and leave
 * format to the Gson context.
 */
package ru.pelrorex.modules.feed.api.structuredbody.serializers

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import ru.pelrorex.modules.core.util.extensions.exhaustive
import ru.pelrorex.modules.feed.api.structuredbody.model.Element
import ru.pelrorex.modules.feed.api.structuredbody.model.ElementType
import ru.pelrorex.modules.feed.api.structuredbody.model.LinkValue
import ru.pelrorex.modules.feed.api.structuredbody.model.TextValue

class ElementsSerializer: JsonSerializer<Element> {

    override fun serialize(src: Element, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? {
        val root = JsonObject()
        root.addProperty("type", src.type.value)
        when (src.type) {
            ElementType.BR, ElementType.UNKNOWN -> {
                root.add("value", JsonObject())
            }
            ElementType.TEXT -> {
                // A TEXT element must carry a TextValue; any other value class makes this cast
                // throw ClassCastException, and the same holds for LINK with LinkValue below.
                val value = src.value as TextValue
                val jsonValue = JsonObject()
                jsonValue.addProperty("text", value.text)
                jsonValue.add("format", context.serialize(value.format))
                root.add("value", jsonValue)
            }
            ElementType.LINK -> {
                val value = src.value as LinkValue
                val jsonValue = JsonObject()
                jsonValue.addProperty("text", value.text)
                jsonValue.addProperty("href", value.href)
                jsonValue.add("format", context.serialize(value.format))
                root.add("value", jsonValue)
            }
        }.exhaustive
        return root
    }
}
