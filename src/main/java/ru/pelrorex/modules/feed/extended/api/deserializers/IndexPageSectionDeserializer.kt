/*
 * Turns one main page section from JSON into an IndexPageSection in two passes. The injected Gson
 * first fills the section's plain fields and leaves its transient item lists empty. The section's
 * doc type id then picks which typed reader parses the "items" array, and the result is stored
 * through the section's setters. Feed entries go through the deserialization context, so adapters
 * registered there apply to them, while matches, videos, trends and polls use the injected Gson
 * directly. A section without "items", or with an unsupported type, comes back with no item list
 * set.
 */
package ru.pelrorex.modules.feed.extended.api.deserializers

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.api.model.poll.Poll
import ru.pelrorex.modules.feed.extended.api.model.IndexPageSection
import ru.pelrorex.modules.feed.extended.api.model.IndexVideo
import ru.pelrorex.modules.feed.extended.api.model.Trend
import ru.pelrorex.modules.match.legacy.api.model.MatchDTO
import timber.log.Timber

class IndexPageSectionDeserializer(private val gson: Gson) :
    JsonDeserializer<IndexPageSection> {

    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): IndexPageSection {
        // Gson skips @Transient fields, so this pass fills only title, buttonTitle and docTypeId.
        val section = gson.fromJson<IndexPageSection>(jsonElement, type)
        val docType = DocType.byId(section.docTypeId)
        val jsonObject = jsonElement.asJsonObject
        // A missing "items" key yields null here and ends parsing early, and unwrap() later
        // returns an empty list for such a section.
        val items = jsonObject.getAsJsonArray("items") ?: return section
        when (docType) {
            DocType.MATCH -> deserializeMatches(section, items)
            DocType.NEWS, DocType.MATERIAL, DocType.BLOG_POST -> deserializeFeed(
                section,
                items,
                context
            )

            // VIDEOGALLERY items are parsed as videos too; unwrap() renders both as one gallery.
            DocType.VIDEO, DocType.VIDEOGALLERY -> deserializeVideoGallery(
                section,
                items
            )

            DocType.TREND -> deserializeTrends(section, items)
            DocType.POLL -> deserializePolls(section, items)
            else -> Timber.d("encountered not supported (yet?) type of items: %s", docType.id)
        }
        return section
    }

    private fun deserializeMatches(
        section: IndexPageSection,
        items: JsonArray
    ) {
        // Each JSON item is itself an array of matches, hence the nested list type.
        val matchListType = object : TypeToken<List<List<MatchDTO>>>() {}.type
        section.setMatches(gson.fromJson(items, matchListType))
    }

    private fun deserializeFeed(
        section: IndexPageSection,
        items: JsonArray,
        context: JsonDeserializationContext
    ) {
        // Presized to the item count; each element must be a JSON object, or asJsonObject throws.
        val feedList: MutableList<Feed> = ArrayList(items.size())
        for (item in items) {
            val feed = context.deserialize<Feed>(item.asJsonObject, Feed::class.java)
            feedList.add(feed)
        }
        section.setFeed(feedList)
    }

    private fun deserializeVideoGallery(
        section: IndexPageSection,
        items: JsonArray
    ) {
        val videoGalleryListType = object : TypeToken<List<IndexVideo>>() {}.type
        section.setVideos(gson.fromJson(items, videoGalleryListType))
    }

    private fun deserializeTrends(
        section: IndexPageSection,
        items: JsonArray
    ) {
        val trendsListType = object : TypeToken<List<Trend>>() {}.type
        section.setTrends(gson.fromJson(items, trendsListType))
    }

    private fun deserializePolls(
        section: IndexPageSection,
        items: JsonArray
    ) {
        val pollsListType = object : TypeToken<List<Poll>>() {}.type
        section.setPolls(gson.fromJson(items, pollsListType))
    }

    companion object
}
