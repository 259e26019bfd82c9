/*
 * Shows a paged feed of items for one tag, whose id comes from the fragment arguments. A
 * ListDelegate handles the list, skeleton loading, ads and errors. Loads go through
 * ContentManager, whose results come back to contentSubscriber and reach the delegate as a first
 * page or as an appended page. Both subscriptions are made in onCreate and removed in onDestroy.
 * Because the instance is retained, a load still running across view recreation reaches the same
 * delegate.
 */
package ru.pelrorex.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.R;
import ru.pelrorex.api.params.CacheType;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.modules.core.events.Subscriber;
import ru.pelrorex.events.TextSizeChangedEvent;
import ru.pelrorex.manager.content.ContentManager;
import ru.pelrorex.manager.content.ContentSubscriber;
import ru.pelrorex.manager.content.Error1;
import ru.pelrorex.ui.adapter.feed.TagFeedAdapter;
import ru.pelrorex.ui.delegates.ListDelegate;
import ru.pelrorex.ui.fragments.base.BaseFragment;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.util.FeedHelper;
import ru.pelrorex.user.ShowImgsHolder;
import ru.pelrorex.user.TextSizeKind;

public class TagFeedFragment extends BaseFragment {
    @Inject protected ContentManager contentManager;
    @Inject protected ShowImgsHolder showImgs;

    /**
     * Compared with every incoming result, so only results for this cache type reach the delegate.
     */
    private CacheType cacheType = CacheType.MIXED;
    private long tagId;

    private ListDelegate delegate;

    private final ContentSubscriber contentSubscriber = new ContentSubscriber() {
        @Override
        public void receiveItems(CacheType cacheType, List<Item> items, boolean append) {
            if (cacheType == TagFeedFragment.this.cacheType) {
                // append is true for a following page requested by loadMore, and false for a first
                // or full reload.
                if (append) {
                    delegate.finishLoadingMore(items);
                } else {
                    delegate.finishLoading(items);
                }
            }
        }

        @Override
        public void handleError(CacheType cacheType, Error1 error, boolean append) {
            if (cacheType == TagFeedFragment.this.cacheType) {
                delegate.handleError(error, append);
            }
        }
    };

    private final Subscriber eventSubscriber = new Subscriber() {
        public void onEventMainThread(TextSizeChangedEvent event) {
            // Only title size changes affect this list.
            if (event.kind == TextSizeKind.TITLE) {
                delegate.onTextSizeChanged();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        eventManager.register(eventSubscriber);
        contentManager.subscribe(contentSubscriber);
        // Arguments must be set; Bundle.getLong returns 0 when the key is absent.
        tagId = getArguments().getLong("extra_id");
        // The first lambda reloads from scratch, the second loads the next page, and the third
        // opens a clicked item with the same content manager and cache type.
        delegate = new ListDelegate<>(
                new TagFeedAdapter(showImgs), showAd, R.layout.list_item_skeleton,
                "YOUR_AD_UNIT_ID", ignore -> loadFromScratch(), ignore -> loadMore(),
                item -> FeedHelper.openContent(getActivity(), item, contentManager, cacheType)
        );
        // Loading in onCreate rather than on view creation means a retained instance does not
        // reload when its view is recreated.
        load();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.list_progress_container, container, false);
        // The delegate is bound to each new view and released in onDestroyView before super runs.
        delegate.onCreateView(getActivity(), v);
        return v;
    }

    private void loadFromScratch() {
        contentManager.loadTagFeedFromScratch(cacheType, tagId, false);
    }

    private void load() {
        // The last flag is false here and true in loadMore, and it matches the append flag the
        // subscriber receives.
        contentManager.requestTagFeed(cacheType, tagId, false, false);
    }

    private void loadMore() {
        contentManager.requestTagFeed(cacheType, tagId, false, true);
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void onDestroyView() {
        delegate.onViewDestroyed();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        contentManager.unsubscribe(contentSubscriber);
        eventManager.unregister(eventSubscriber);
        super.onDestroy();
    }
}
