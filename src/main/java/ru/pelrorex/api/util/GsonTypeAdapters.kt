/*
 * Registers the app's custom Gson serializers, deserializers and one type adapter factory on a
 * builder that the caller passes in and later builds. Several deserializers are constructed with
 * the separate gson argument, because the Gson from this builder does not exist yet while
 * registration runs. One ElementsSerializer instance serves both Element fields and
 * ValuesSerializer.
 */
package ru.pelrorex.api.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import ru.pelrorex.modules.core.api.model.ContentOption
import ru.pelrorex.modules.core.api.util.IGsonTypeAdepters
import ru.pelrorex.modules.feed.api.structuredbody.deserializers.ElementsDeserializer
import ru.pelrorex.modules.feed.api.structuredbody.deserializers.StructuredBodyBlockDeserializer
import ru.pelrorex.modules.feed.api.structuredbody.model.Element
import ru.pelrorex.modules.feed.api.structuredbody.model.StructuredBodyBlock
import ru.pelrorex.modules.feed.api.structuredbody.model.Value
import ru.pelrorex.modules.feed.api.structuredbody.serializers.ElementsSerializer
import ru.pelrorex.modules.feed.api.structuredbody.serializers.ValuesSerializer
import ru.pelrorex.modules.feed.api.util.ContentOptionDeserializer
import ru.pelrorex.modules.feed.api.util.FeedTypeAdapterFactory
import ru.pelrorex.modules.feed.extended.api.deserializers.IndexPageSectionDeserializer
import ru.pelrorex.modules.feed.extended.api.model.IndexPageSection
import ru.pelrorex.modules.core.api.deserializers.SearchResultsBlockDeserializer
import ru.pelrorex.modules.core.api.model.search.universal.SearchResultsBlock
import ru.pelrorex.modules.match.legacy.api.model.MatchArrangement
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineDTO
import ru.pelrorex.modules.match.legacy.api.model.TeamsMatches
import ru.pelrorex.modules.match.legacy.api.util.ArrangementTeamDeserializer
import ru.pelrorex.modules.match.legacy.api.util.FirstMatchDeserializer
import ru.pelrorex.modules.match.legacy.api.util.MatchOnlineDeserializer

/**
 * The app's adapters: structured bodies of documents, feed items, content options and the
 * sections of the index page, the blocks of the universal search; the match page's online data,
 * line-up teams and first match of the teams.
 */
class GsonTypeAdapters : IGsonTypeAdepters {

    override fun register(builder: GsonBuilder, gson: Gson) {
        // Shared with ValuesSerializer, so that serializing a Value uses the same Element
        // serializer object that is registered for Element below.
        val elementsSerializer = ElementsSerializer()
        // Element gets two registrations, a deserializer and a serializer; in Gson each one
        // handles a single direction and leaves the other direction to the next matching adapter,
        // so the second registration does not cancel the first.
        builder
            .registerTypeAdapter(StructuredBodyBlock::class.java, StructuredBodyBlockDeserializer())
            .registerTypeAdapter(Element::class.java, ElementsDeserializer())
            .registerTypeAdapter(Element::class.java, elementsSerializer)
            .registerTypeAdapter(Value::class.java, ValuesSerializer(elementsSerializer))
            .registerTypeAdapterFactory(FeedTypeAdapterFactory())
            .registerTypeAdapter(ContentOption::class.java, ContentOptionDeserializer(gson))
            .registerTypeAdapter(IndexPageSection::class.java, IndexPageSectionDeserializer(gson))
            .registerTypeAdapter(SearchResultsBlock::class.java, SearchResultsBlockDeserializer())
            .registerTypeAdapter(MatchOnlineDTO::class.java, MatchOnlineDeserializer(gson))
            .registerTypeAdapter(MatchArrangement.Team::class.java, ArrangementTeamDeserializer(gson))
            .registerTypeAdapter(TeamsMatches.FirstMatch::class.java, FirstMatchDeserializer())
    }
}
