/*
 * Gson deserializer that turns one JSON object into an Element using its "type" and "value" keys.
 * The type picks the Element subclass. For TEXT and LINK the value goes back through Gson's
 * context to become a TextValue or LinkValue, while BR and UNKNOWN ignore it.
 */
package ru.pelrorex.modules.feed.api.structuredbody.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import java.util.Locale
import ru.pelrorex.modules.feed.api.structuredbody.model.BrElement
import ru.pelrorex.modules.feed.api.structuredbody.model.Element
import ru.pelrorex.modules.feed.api.structuredbody.model.ElementType
import ru.pelrorex.modules.feed.api.structuredbody.model.LinkElement
import ru.pelrorex.modules.feed.api.structuredbody.model.LinkValue
import ru.pelrorex.modules.feed.api.structuredbody.model.TextElement
import ru.pelrorex.modules.feed.api.structuredbody.model.TextValue
import ru.pelrorex.modules.feed.api.structuredbody.model.UnknownElement

class ElementsDeserializer : JsonDeserializer<Element> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Element {
        val jsonObject: JsonObject = json.asJsonObject
        // The type string is lowercased before lookup, so "TEXT" and "text" resolve the same way;
        // a missing "type" key passes null to ElementType.byValue.
        val type: ElementType = ElementType.byValue(
            jsonObject.get("type")?.asString?.lowercase(Locale.getDefault())
        )
        val value: JsonElement? = jsonObject.get("value")

        // There is no else branch, so the when must cover every ElementType, and adding a constant
        // to ElementType needs a branch here or this file stops compiling.
        val element: Element = when (type) {
            ElementType.TEXT -> {
                // Gson returns null for a missing or JSON-null value. The non-null declared type
                // then makes this line throw rather than build a TextElement.
                val textValue: TextValue = context.deserialize(value, TextValue::class.java)
                TextElement(
                    value = textValue
                )
            }

            ElementType.LINK -> {
                val linkValue: LinkValue = context.deserialize(value, LinkValue::class.java)
                LinkElement(
                    value = linkValue
                )
            }

            // BrElement is one shared object, whereas a new UnknownElement is constructed for each
            // unknown entry.
            ElementType.BR -> BrElement

            ElementType.UNKNOWN -> UnknownElement()
        }

        return element
    }
}
