/*
 * Shows a tournament's tag feed as a list, with loading done by the shared content manager and
 * list state handled by a ListDelegate. onCreate reads the tag id, subscribes to content and
 * text-size events, builds the delegate with callbacks for reload, load-more and item clicks, then
 * issues the first request. Results come back through the content subscriber, filtered to this
 * fragment's cache, and are passed on to the delegate. Because the instance is retained, this
 * setup runs once and is undone in onDestroy.
 */
package ru.pelrorex.ui.fragments.tournament;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.analytics.Screen;
import ru.pelrorex.api.params.CacheType;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.modules.core.events.Subscriber;
import ru.pelrorex.events.TextSizeChangedEvent;
import ru.pelrorex.manager.content.ContentManager;
import ru.pelrorex.manager.content.ContentSubscriber;
import ru.pelrorex.manager.content.Error1;
import ru.pelrorex.ui.adapter.feed.TagFeedAdapter;
import ru.pelrorex.ui.delegates.ListDelegate;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.feed.FeedItem;
import ru.pelrorex.ui.util.FeedHelper;
import ru.pelrorex.user.ShowImgsHolder;
import ru.pelrorex.user.TextSizeKind;

public class TournamentFeedFragment extends TournamentFragmentBase {

    @Inject protected ContentManager contentManager;
    @Inject protected ShowImgsHolder showImgs;

    private ListDelegate delegate;
    private TagFeedAdapter adapter;
    private CacheType cacheType = CacheType.TOURNAMENT;
    private long tagId;

    /**
     * Receives results for every cache the content manager serves; the cache check keeps other
     * screens' data out of this list, and loadMore decides whether the delegate appends a page or
     * replaces the list.
     */
    private final ContentSubscriber contentSubscriber = new ContentSubscriber() {
        @Override
        public void receiveItems(CacheType cache, List<Item> items, boolean loadMore) {
            if (cache == cacheType) {
                if (loadMore) {
                    delegate.finishLoadingMore(items);
                } else {
                    delegate.finishLoading(items);
                }
            }
        }

        @Override
        public void handleError(CacheType cache, Error1 error, boolean loadMore) {
            if (cache == cacheType) {
                delegate.handleError(error, loadMore);
            }
        }
    };

    /**
     * Only title text-size changes reach the delegate; other kinds are ignored.
     */
    private final Subscriber eventSubscriber = new Subscriber() {
        public void onEventMainThread(TextSizeChangedEvent e) {
            if (e.kind == TextSizeKind.TITLE) {
                delegate.onTextSizeChanged();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps the delegate, adapter and subscriptions alive across
        // configuration changes, so onCreate and onDestroy bracket them only once.
        setRetainInstance(true);
        setHasSwipeToRefresh(false);
        setHasZeroView(false);
        setHasErrorView(false);

        // Read here rather than in a field initializer because the callback activity is only set
        // in onAttach, which runs before onCreate.
        tagId = getTagId();

        eventManager.register(eventSubscriber);
        contentManager.subscribe(contentSubscriber);

        // The first lambda reloads from scratch, the second fetches the next page, and clicks go
        // to handleClick.
        delegate = new ListDelegate<>(adapter = new TagFeedAdapter(showImgs), showAd, 2130903267, "YOUR_AD_UNIT_ID",
                item -> loadFromScratch(),
                item -> loadMore(),
                this::handleClick);

        load();
    }

    private void load() {
        contentManager.requestTagFeed(cacheType, tagId, false, false);
    }

    private void loadFromScratch() {
        contentManager.loadTagFeedFromScratch(cacheType, tagId, false);
    }

    /**
     * Same request as load but with the last flag true, so the reply arrives with loadMore set and
     * is appended.
     */
    private void loadMore() {
        contentManager.requestTagFeed(cacheType, tagId, false, true);
    }

    /**
     * Only feed items open content; any other item type is ignored.
     */
    final void handleClick(Item item) {
        if (item instanceof FeedItem) {
            FeedHelper.openContent(getActivity(), item, contentManager, cacheType);
        }
    }

    /**
     * Overrides the base layout, so the base inflation and recycler setup are not used; the
     * delegate binds itself to this layout instead.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2130903150, container, false);
        delegate.onCreateView(getActivity(), v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void executeRequest(boolean refresh) {

    }

    @Override
    public String getScreenName() {
        // Returns null when the tournament id is 0, otherwise a screen name formatted with the id.
        return getTournamentId() != 0 ? Screen.withId("tourn/%d/lenta", getTournamentId()) : null;
    }

    @Override
    public int getTabId() {
        return 0;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void onDestroyView() {
        // The delegate releases its view references before the base tears down the view.
        delegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Undoes the two registrations made in onCreate, in reverse order.
        contentManager.unsubscribe(contentSubscriber);
        eventManager.unregister(eventSubscriber);

        super.onDestroy();
    }

    @Override
    public int getTitleResId() {
        return 2131165986;
    }
}
