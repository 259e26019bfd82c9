/*
 * Data source that loads a single feed document by id and turns it into a UI Item. getItem picks
 * the API call from the document type, writes the matching type id onto the returned Feed and
 * passes it through the shared schedulers to FeedItemBuilder. The list, cache-params and update
 * operations do no work: the two list methods emit one empty list and update ignores its input.
 */
package ru.pelrorex.modules.feed.cache.news;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.api.sources.DataSource;
import ru.pelrorex.modules.core.api.sources.ItemParams;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.util.rx.RxUtils;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.utils.CollectionUtils;

import rx.Observable;

public class LegacyContentSource extends DataSource<Item, ItemParams> {

    private FeedApi api;
    private FeedItemBuilder itemBuilder;

    @Inject
    public LegacyContentSource(FeedApi api, FeedItemBuilder itemBuilder) {
        this.api = api;
        this.itemBuilder = itemBuilder;
    }

    @Override
    public Observable<Item> getItem(ItemParams params, boolean isNextPage) {
        Observable<Feed> observable;
        switch (params.getDocType()) {
            case NEWS:
                // News and material share the feed endpoint and differ only in the kind string;
                // blog posts use their own endpoint. The doc type id is set after the response
                // because the builder reads it from the Feed.
                observable = api.getFeedContent("news", params.getId()).map(f -> f.setDocTypeId(DocType.NEWS.id));
                break;
            case MATERIAL:
                observable = api.getFeedContent("material", params.getId()).map(f -> f.setDocTypeId(DocType.MATERIAL.id));
                break;
            case BLOG_POST:
                observable = api.getBlogPostContent(params.getId()).map(f -> f.setDocTypeId(DocType.BLOG_POST.id));
                break;
            default:
                // An unsupported type is reported as an error emitted by the Observable, so
                // subscribers get onError instead of an exception at call time.
                return Observable.error(new IllegalStateException("can not load feed content, wrong doc type specified: " + params.getDocType()
                        .name));
        }
        // Schedulers are applied before the build step, so itemBuilder.build runs on whatever
        // thread applySchedulers delivers to.
        return observable.compose(RxUtils.applySchedulers())
                .map(f -> {
                    return itemBuilder.build(f);
                });

    }

    @Override
    public Observable<List<Item>> getList(ItemParams params, boolean isNextPage) {
        return Observable.just(CollectionUtils.emptyList());
    }

    @Override
    public Observable<List<ItemParams>> getAllCachedDataParams(ItemParams lastItemParams) {
        return Observable.just(CollectionUtils.emptyList());
    }

    @Override
    public void update(Item data, ItemParams params) {

    }

}
