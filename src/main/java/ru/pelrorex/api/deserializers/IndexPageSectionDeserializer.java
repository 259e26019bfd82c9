/*
 * Builds an index page section and fills its items list with the right element type according to
 * the section's doc type id. The scalar fields come from a plain Gson parse of the whole object.
 * The items array is then parsed again as feed entries, match groups, trends or polls. Unsupported
 * types get an empty feed list.
 */
package ru.pelrorex.api.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.api.model.IndexPageSection;
import ru.pelrorex.api.model.MatchDTO;
import ru.pelrorex.api.model.Poll;
import ru.pelrorex.api.model.Trend;
import ru.pelrorex.api.model.feed.Feed;
import ru.pelrorex.api.params.DocType;
import ru.pelrorex.ui.util.Logger;

/**
 * Десериализатор позволяет создавать коллекции любого типа DTO в зависимости от таблицы соответствия doc_type_id
 */
public class IndexPageSectionDeserializer implements JsonDeserializer<IndexPageSection> {

    /**
     * Used both for the outer parse and for every items list, so it must not send IndexPageSection
     * back here. It is used instead of the context, so the item types are parsed with this
     * instance's adapters.
     */
    private Gson gson;

    public IndexPageSectionDeserializer(Gson gson) {
        this.gson = gson;
    }

    @Override
    public IndexPageSection deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) throws JsonParseException {

        IndexPageSection section = gson.fromJson(json, typeOfT);

        DocType sectionType = DocType.byId(section.getDocTypeId());

        // When items is absent, the section is returned just as the plain parse produced it, and
        // no list setter is called.
        JsonArray items = json.getAsJsonObject().getAsJsonArray("items");

        if (null != items) {
            switch (sectionType) {
                case MATCH:
                    deserializeMatches(section, items);
                    break;
                case NEWS:
                case VIDEO:
                case MATERIAL:
                case BLOG_POST:
                case VIDEOGALLERY:
                    deserializeFeed(section, items);
                    break;
                case TRENDS:
                    deserializeTrends(section, items);
                    break;
                case POLL:
                    deserializePolls(section, items);
                    break;
                // Any other doc type discards its items and still gets a non-null, empty feed
                // list.
                default:
                    createEmptySection(section, sectionType);
            }
        }

        return section;
    }

    private void deserializeFeed(IndexPageSection section, JsonArray items) {
        // The anonymous TypeToken subclass keeps the generic List<Feed> type, which Gson needs to
        // build Feed elements rather than maps.
        Type typeOfFeed = new TypeToken<List<Feed>>() {
        }.getType();

        List<Feed> feed = gson.fromJson(items, typeOfFeed);
        section.setFeed(feed);
    }

    private void deserializeMatches(IndexPageSection section, JsonArray items) {
        // Match items are nested arrays, and each inner array is parsed as its own group of
        // matches.
        Type typeOfMatches = new TypeToken<List<List<MatchDTO>>>() {
        }.getType();

        List<List<MatchDTO>> matches = gson.fromJson(items, typeOfMatches);
        section.setMatches(matches);
    }

    private void deserializeTrends(IndexPageSection section, JsonArray items) {
        Type typeOfTrends = new TypeToken<List<Trend>>() {
        }.getType();

        List<Trend> trends = gson.fromJson(items, typeOfTrends);
        section.setTrends(trends);
    }

    private void deserializePolls(IndexPageSection section, JsonArray items) {
        Type typeOfPolls = new TypeToken<List<Poll>>() {
        }.getType();

        List<Poll> polls = gson.fromJson(items, typeOfPolls);
        section.setPolls(polls);
    }

    private void createEmptySection(IndexPageSection section, DocType sectionType) {
        Logger.debug(this, "encountered not supported (yet?) type of items: " + sectionType.id);
        List<Feed> emptyItems = new ArrayList<>(0);
        section.setFeed(emptyItems);
    }

}
