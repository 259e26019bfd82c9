/*
 * Loads the detail view of a feed entry as a list of UI items through the IDataSource contract.
 * getList chooses an id and document type from the params, maps the type through DetailsType,
 * calls the feed API and hands each response to the injected items builder along with that id and
 * type. Without a positive id it emits an empty list and makes no API call. Single-item reads
 * fail, the cached-params list is empty, and update does nothing.
 */
package ru.pelrorex.modules.feed.cache;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.comments.ui.util.CommentsMerger;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.api.sources.IDataSource;
import ru.pelrorex.modules.core.api.sources.params.ItemParams;
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.params.DetailsType;
import ru.pelrorex.modules.feed.ui.builders.FeedDetailsItemsBuilder;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;

import rx.Observable;

public class FeedDetailsSource implements IDataSource<Item, ItemParams> {

    private final FeedApi api;
    private final FeedDetailsItemsBuilder itemsBuilder;

    @Inject
    public FeedDetailsSource(FeedApi api, FeedDetailsItemsBuilder itemsBuilder) {
        this.api = api;
        this.itemsBuilder = itemsBuilder;
    }

    @Override
    public Observable<List<Item>> getList(ItemParams params, boolean reload) {
        // A positive post id wins and forces BLOG_POST. For example, postId 15 gives id 15 and
        // BLOG_POST whatever getId() and getDocType() hold.
        boolean isBlog = params.getPostId() > 0;

        long id = isBlog ? params.getPostId() : params.getId();
        DocType docType = isBlog ? DocType.BLOG_POST : params.getDocType();
        String type = DetailsType.get(docType);
        // Zero or negative ids skip the network call entirely.
        if (id > 0) {
            return api.getFeedDetails2(type, id)
                    .compose(RxUtils.applySchedulers())
                    .map(data -> itemsBuilder.build(data, id, docType));
        }
        return Observable.just(CollectionUtils.emptyList());
    }

    @Override
    public Observable<Item> getItem(ItemParams params, boolean reload) {
        return Observable.error(new IllegalStateException("Wrong data format requested, use getList(params, reload)"));
    }

    @Override
    public Observable<List<ItemParams>> getAllCachedDataParams(ItemParams params) {
        return Observable.just(CollectionUtils.<ItemParams>emptyList());
    }

    @Override
    public void update(Item data, ItemParams params) {

    }

    /**
     * The merger goes to the same builder instance that getList uses to map responses.
     */
    public void setCommentsMerger(CommentsMerger mCommentsMerger) {
        itemsBuilder.setCommentsMerger(mCommentsMerger);
    }
}
