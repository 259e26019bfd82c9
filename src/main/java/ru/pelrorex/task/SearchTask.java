/*
 * Searches teams, players and tournaments for a trimmed query, first in the football category and
 * then in hockey. It keeps tags whose type is allowed and marks each one as favorite when its tag
 * id matches a favorite of that category. The combined list is returned, and TaskBase posts it as
 * a SearchTask.Event. Both requests run one after the other on the calling thread.
 */
package ru.pelrorex.task;

import ru.pelrorex.modules.core.tasks.TaskContext;

import ru.pelrorex.modules.core.tasks.TaskBase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.SearchApi;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.search.TagSearchResult;
import ru.pelrorex.api.search.TagSearchResultDTO;
import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.domain.model.Favorite;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.text.StringUtils;

public class SearchTask extends TaskBase<ArrayList<TagSearchResult>> {

    public static class Event extends BaseEvent<ArrayList<TagSearchResult>> {}

    private String query;
    /**
     * Tag type codes that build keeps; tags of any other type are skipped.
     */
    private int [] allowedTagTypes = new int[] {1, 2, 4};

    /**
     * Also set by the constructor; field injection may assign the same fields again after
     * construction.
     */
    @Inject
    SearchApi api;

    @Inject
    FavoritesManager favManager;


    @Inject
    public SearchTask(SearchApi api, FavoritesManager favManager) {
        super();
        this.api = api;
        this.favManager = favManager;
    }

    /**
     * Trims the query; call this before run. It returns this for chaining.
     */
    public SearchTask withParams(String query) {
        this.query = StringUtils.trim(query);
        return this;
    }

    @Override
    protected BaseEvent<ArrayList<TagSearchResult>> buildEvent() {
        return new Event();
    }

    @Override
    public ArrayList<TagSearchResult> run(TaskContext context) throws Exception {
        // Both sports use the same comma-joined type list.
        final String tagsTypes = StringUtils.formatStringsWithDivider(",", "team", "player", "tournament");

        // Only the first result block of each response is used.
        TagSearchResultDTO [] results = api.search(query, tagsTypes, Categories.FOOTBALL.id).execute().body();
        TagSearchResultDTO [] resultsHockey = api.search(query, tagsTypes, Categories.HOCKEY.id).execute().body();

        // Football results come before hockey ones, and a response with no blocks adds nothing.
        ArrayList<TagSearchResult> allResults = new ArrayList<>();
        if (CollectionUtils.notEmpty(results)) {
            final TagSearchResultDTO result = results[0];
            final List<Favorite> favorites = favManager.getFavorites(Categories.FOOTBALL.id);
            allResults.addAll(build(result.getItems(), favorites));
        }
        if (CollectionUtils.notEmpty(resultsHockey)) {
            final TagSearchResultDTO resultHockey = resultsHockey[0];
            final List<Favorite> favoritesHockey = favManager.getFavorites(Categories.HOCKEY.id);
            allResults.addAll(build(resultHockey.getItems(), favoritesHockey));
        }
        return allResults;
    }

    private ArrayList<TagSearchResult> build(List<TagSearchResultDTO.TagInfoDTO> tagInfos, List<Favorite> favorites) {
        // Capacity is sized for every tag, although filtering may keep fewer.
        final ArrayList<TagSearchResult> results = new ArrayList<>(tagInfos.size());
        for (TagSearchResultDTO.TagInfoDTO tag : tagInfos) {
            // For example, tags of types 1, 3 and 4 keep only the type 1 and type 4 tags.
            if (CollectionUtils.contains(allowedTagTypes, tag.getTagType())) {

                boolean isFavorite = false;
                // Linear scan per tag that stops at the first favorite with the same tag id. With
                // no favorites, every kept tag is marked not favorite.
                if (CollectionUtils.notEmpty(favorites)) {
                    for (Favorite favorite : favorites) {
                        if (tag.getTagId() == favorite.getTagId()) {
                            isFavorite = true;
                            break;
                        }
                    }
                }

                results.add(new TagSearchResult(tag, isFavorite));
            }
        }
        return results;
    }
}
