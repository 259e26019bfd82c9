/*
 * Searches team or player tags within a category through SearchTagsApi. Callers set the kind,
 * category and query with withParams before the task runs. run picks the API method by kind and
 * wraps the returned array as a list.
 */
package ru.pelrorex.task.common;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.SearchTagsApi;
import ru.pelrorex.api.model.SearchTagResult;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class SearchTagsTask extends TaskBase<List<SearchTagResult>> {
    private final SearchTagsApi api;

    private int type;
    private String query;
    private long categoryId;

    @Inject
    public SearchTagsTask(SearchTagsApi api) {
        this.api = api;
    }

    /**
     * Returns this for chaining; the values stay on the instance until the next call.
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
        // Starts empty, so any other type yields an empty list, including the default 0 when
        // withParams was never called.
        SearchTagResult[] results = {};

        // tag type: 2 - team, 4 - player
        switch (type) {
            case 2:
                results = api.searchTeams(categoryId, query);
                break;
            case 4:
                results = api.searchPlayers(categoryId, query);
                break;
        }

        // Arrays.asList gives a fixed-size list backed by the array.
        return Arrays.asList(results);
    }

    public static class Event extends BaseEvent<List<SearchTagResult>> {}
}
