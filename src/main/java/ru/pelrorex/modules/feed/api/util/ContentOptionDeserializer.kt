/*
 * Turns JSON into a ContentOption: a JSON object is parsed by the injected Gson, while null or any
 * non-object element, such as an array or primitive, gives a default ContentOption().
 */
package ru.pelrorex.modules.feed.api.util

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.pelrorex.modules.core.api.model.ContentOption

class ContentOptionDeserializer(private val gson: Gson): JsonDeserializer<ContentOption> {

    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext): ContentOption {
        return if (element != null && element.isJsonObject) {
            gson.fromJson<ContentOption>(element, type)!!
        } else {
            ContentOption()
        }
    }
}
