/*
 * Gives Gson an adapter for Feed and its subtypes, returning null for other types so other
 * factories handle them. Reading loads the whole value as a JsonObject, then parses it with the
 * Feed2 delegate and converts via toFeed when a dtime key is present, else with the Feed delegate.
 * Writing always uses the Feed delegate, so output is in the Feed shape. Delegates come from
 * getDelegateAdapter, which skips this factory so the adapter does not call itself.
 */
package ru.pelrorex.modules.feed.api.util

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.api.model.Feed2
import ru.pelrorex.modules.feed.api.model.toFeed

class FeedTypeAdapterFactory: TypeAdapterFactory {

    override fun <T> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        return if (!Feed::class.java.isAssignableFrom(typeToken.rawType)) {
            null
        } else {
            val jsonElementAdapter = gson.getAdapter(JsonElement::class.java)
            val feedAdapter = gson.getDelegateAdapter(this, TypeToken.get(Feed::class.java))
            val feed2Adapter = gson.getDelegateAdapter(this, TypeToken.get(Feed2::class.java))
            FeedTypeAdapter(jsonElementAdapter!!, feedAdapter!!, feed2Adapter!!) as TypeAdapter<T>
        }
    }

    private class FeedTypeAdapter(
            private val jsonElementAdapter: TypeAdapter<JsonElement>,
            private val feedAdapter: TypeAdapter<Feed>,
            private val feed2Adapter: TypeAdapter<Feed2>
    ): TypeAdapter<Feed>() {

        override fun write(out: JsonWriter, value: Feed) {
            feedAdapter.write(out, value)
        }

        override fun read(`in`: JsonReader): Feed {
            // asJsonObject throws IllegalStateException when the feed JSON is not an object, e.g.
            // an array or a JSON null.
            val feedJson = jsonElementAdapter.read(`in`).asJsonObject
            // a "dtime" field marks the Feed2 format, which is converted to Feed
            return if (feedJson.has("dtime")) {
                feed2Adapter.fromJsonTree(feedJson).toFeed()
            } else {
                feedAdapter.fromJsonTree(feedJson)!!
            }
        }
    }
}
