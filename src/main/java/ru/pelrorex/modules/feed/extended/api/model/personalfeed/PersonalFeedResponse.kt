package ru.pelrorex.modules.feed.extended.api.model.personalfeed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import ru.pelrorex.modules.core.entities.DocTypable
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.statuses.api.model.Status

/**
 * One page of personal_feed.json: its status name ("ok", "no_subscriptions", "ended", ...; see
 * PersonalFeedState.Status), its documents (feed documents and statuses, newest first) and the
 * last object, from which the next page is asked for.
 */
class PersonalFeedResponse(
    @SerializedName("status") val state: String? = null,
    @JsonAdapter(DocsDeserializer::class)
    @SerializedName("docs") val docs: List<DocTypable>? = null,
    @SerializedName("last_object") val last: PersonalFeedLastObjectInfo? = null
) {

    /**
     * A document with a doc type id is a feed document; anything else is a status.
     */
    class DocsDeserializer : JsonDeserializer<List<DocTypable>> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<DocTypable> =
            json.asJsonArray.map { doc ->
                if (doc.asJsonObject.has("docTypeId")) {
                    context.deserialize<Feed>(doc, Feed::class.java)
                } else {
                    context.deserialize<Status>(doc, Status::class.java)
                }
            }
    }
}
