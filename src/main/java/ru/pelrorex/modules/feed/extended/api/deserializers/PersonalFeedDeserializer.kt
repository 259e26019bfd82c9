package ru.pelrorex.modules.feed.extended.api.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import com.google.gson.reflect.TypeToken
import ru.pelrorex.modules.core.entities.DocTypable
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.statuses.api.model.Status

class PersonalFeedDeserializer(private val gson: Gson) : JsonDeserializer<DocTypable> {

    private val feedType: Type = FeedType().type
    private val statusType: Type = StatusType().type

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): DocTypable {
        // Statuses carry no "doc_type_id", so its absence alone selects the status type; any
        // element with the field is parsed as a feed item.
        return if (json.asJsonObject.get("doc_type_id") == null) {
            // Parsed with the plain gson, so a DocTypable adapter registered on the outer Gson is
            // not applied here.
            gson.fromJson<Any>(json, statusType) as DocTypable // statuses has no "doc_type_id" field
        } else {
            // Uses the context so adapters registered for the feed type still apply.
            context.deserialize<Any>(json, feedType) as DocTypable
        }
    }

    companion object
}

/** The type a personal feed document with a doc type is read as. */
private class FeedType : TypeToken<Feed>()

/** The type a personal feed status (a document without a doc type) is read as. */
private class StatusType : TypeToken<Status>()
