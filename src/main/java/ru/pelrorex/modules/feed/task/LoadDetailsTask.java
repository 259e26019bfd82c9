/*
 * Loads the details block for a document (related entries, comments and tags) and combines it into
 * a FeedDetailsItem. withParams sets the type and id. run makes one blocking request and throws
 * NetworkException for a non-2xx reply. It then relabels every related entry as news, turns the
 * related entries and the comments into UI items with the two injected builders, and attaches the
 * tags.
 */
package ru.pelrorex.modules.feed.task;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.modules.comments.ui.builders.CommentItemBuilder;
import ru.pelrorex.modules.comments.ui.items.CommentItem;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.api.model.FeedDetails;
import ru.pelrorex.modules.feed.api.params.DetailsType;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.feed.ui.items.FeedDetailsItem;
import ru.pelrorex.modules.utils.exceptions.NetworkException;

public class LoadDetailsTask extends TaskBase<FeedDetailsItem> {

    private FeedApi api;

    private DocType docType;
    private long id;

    private FeedItemBuilder feedItemBuilder;
    private CommentItemBuilder commentItemBuilder;

    @Inject
    public LoadDetailsTask(FeedApi api,
                           FeedItemBuilder feedItemBuilder, CommentItemBuilder commentItemBuilder) {
        this.api = api;
        this.feedItemBuilder = feedItemBuilder;
        this.commentItemBuilder = commentItemBuilder;
    }

    /**
     * Must be called before run. A null docType would fail on the name lookup in the error message
     * if the request fails.
     */
    public LoadDetailsTask withParams(DocType docType, long id) {
        this.docType = docType;
        this.id = id;
        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    @Override
    public FeedDetailsItem run(TaskContext context) throws Exception {
        // DetailsType.get maps the doc type to the endpoint's type parameter. Retrofit's execute
        // blocks the current thread until the reply arrives.
        Response<FeedDetails> response = api.getFeedDetails(DetailsType.get(docType), id).execute();

        // isSuccessful is true only for HTTP codes 200 to 299. For example, a 404 reply becomes a
        // NetworkException whose message names the doc type and the code 404.
        if (!response.isSuccessful()) {
            throw new NetworkException("Failed to load feed details of type " + docType.name
                    + ", server returned code: " + response.code());
        }

        FeedDetails details = response.body();

        /* Все связанные материалы считаем новостями. */
        List<Feed> relatedNews = details.getRelated();
        // The Feed objects are changed in place before the builder reads them, so the builder sees
        // the NEWS type id for every related entry.
        for (Feed f : relatedNews) {
            f.setDocTypeId(DocType.NEWS.id);
        }

        List<Item> related = feedItemBuilder.build(relatedNews);

        List<CommentItem> comments = commentItemBuilder.build(details.getComments());

        // The id and docType on the result come from the request parameters, not from the
        // response.
        return new FeedDetailsItem(id, docType)
                .withComments(comments)
                .withRelatedFeed(related)
                .withTags(details.getTags());
    }

    public static class Event extends BaseEvent<FeedDetailsItem> {
    }

}
