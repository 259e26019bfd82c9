/*
 * Fetches a document's full content from the feed API and turns it into a FeedContentItem. The
 * caller sets the document type and id with withParams. run then chooses an endpoint by type,
 * executes the call through ApiHelper, and passes the resulting Feed to the content builder.
 */
package ru.pelrorex.modules.feed.task;

import javax.inject.Inject;

import retrofit2.Call;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.api.params.ContentType;
import ru.pelrorex.modules.feed.ui.builders.FeedContentBuilder;
import ru.pelrorex.modules.feed.ui.items.FeedContentItem;

public class LoadContentTask extends TaskBase<FeedContentItem> {

    private FeedApi api;
    private DocType docType;
    private long id;
    private FeedContentBuilder contentItemBuilder;

    @Inject
    public LoadContentTask(FeedApi api, FeedContentBuilder contentItemBuilder) {
        this.api = api;
        this.contentItemBuilder = contentItemBuilder;
    }

    /**
     * Both values must be set before run. If they are not, id stays 0 and docType stays null, and
     * the null type falls through to the blog post branch.
     */
    public LoadContentTask withParams(DocType docType, long id) {
        this.docType = docType;
        this.id = id;
        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    @Override
    public FeedContentItem run(TaskContext context) throws Exception {
        Call<Feed> call;

        // NEWS and MATERIAL use the generic content endpoint, with a ContentType derived from the
        // doc type. Every other type, including null, is requested as a blog post by id alone.
        if (docType == DocType.NEWS || docType == DocType.MATERIAL) {
            call = api.getFeedContent(ContentType.get(docType), id);
        } else {
            call = api.getBlogPostContent(id);
        }

        return contentItemBuilder.build(ApiHelper.execute(call));
    }

    public static final class Event extends BaseEvent<FeedContentItem> {
    }

}
