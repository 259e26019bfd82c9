/*
 * Task that searches players or teams within a category by text. run reads type, categoryId and
 * query from fields, so withParams must be called first. Without that call, type stays 0 and run
 * returns an empty list. The results come back as a list.
 */
package ru.pelrorex.modules.match.legacy.tasks;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.model.SearchTagResult;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.legacy.api.SearchTagsApi;

public class SearchTagsTask extends TaskBase<List<SearchTagResult>> {

    public static class Event extends BaseEvent<List<SearchTagResult>> {}

    private final SearchTagsApi api;
    private int type;
    private long categoryId;
    private String query;

    @Inject
    public SearchTagsTask(SearchTagsApi api) {
        this.api = api;
    }

    /**
     * Returns this for chaining. Calling it again on the same instance overwrites the previous
     * search's parameters.
     */
    public SearchTagsTask withParams(int type, long categoryId, String query) {
        this.type = type;
        this.query = query;
        this.categoryId = categoryId;
        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    @Override
    public List<SearchTagResult> run(TaskContext context) throws Exception {
        // The array starts empty, so any type other than 2 or 1 returns an empty list without a
        // request. For example, type 2 with categoryId 5 calls searchPlayers(5, query), and type 1
        // calls searchTeams instead.
        SearchTagResult[] results = new SearchTagResult[]{};
        if (type == 2) {
            results = api.searchPlayers(categoryId, query);
        } else if (type == 1) {
            results = api.searchTeams(categoryId, query);
        }
        // Arrays.asList returns a fixed-size list backed by the array, so callers cannot add to it
        // or remove from it.
        return Arrays.asList(results);
    }

}
