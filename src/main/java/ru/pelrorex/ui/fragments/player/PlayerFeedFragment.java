/*
 * Shows a paged news feed for a player's tag and leaves the list handling to ListDelegate. Each
 * PlayerInfo notification stores the info and asks ContentManager to load the tag feed from
 * scratch. Results come back through a ContentSubscriber, which hands them to the delegate either
 * as a fresh list or as an appended page. The delegate's callbacks lead back into loadFromScratch,
 * loadMore and handleClick. Every registration made in onCreate is removed again in onDestroy.
 */
package ru.pelrorex.ui.fragments.player;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import ru.pelrorex.R;
import ru.pelrorex.analytics.Screen;
import ru.pelrorex.api.model.player.PlayerInfo;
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

public class PlayerFeedFragment extends PlayerFragmentBase implements Observer {

    @Inject protected ContentManager contentManager;
    @Inject protected ShowImgsHolder showImgs;

    private TagFeedAdapter adapter;
    private ListDelegate delegate;
    private PlayerInfo playerInfo;
    /**
     * Content callbacks can arrive for other cache types, so each callback compares the type with
     * this value and ignores any that differ.
     */
    private CacheType cacheType = CacheType.PLAYER;

    //region Subscribers
    private final ContentSubscriber contentSubscriber = new ContentSubscriber() {
        @Override
        public void receiveItems(CacheType type, List<Item> players, boolean more) {
            if (type == cacheType) {
                // more marks a next-page response, which finishLoadingMore appends; otherwise
                // finishLoading receives the first page.
                if (more) {
                    delegate.finishLoadingMore(players);
                } else {
                    delegate.finishLoading(players);
                }
            }
        }

        @Override
        public void handleError(CacheType type, Error1 error, boolean more) {
            if (type == cacheType) {
                delegate.handleError(error, more);
            }
        }
    };

    private final Subscriber eventSubscriber = new Subscriber() {
        public void onEventMainThread(TextSizeChangedEvent e) {
            // Only changes to the title text size reach the delegate; other kinds are ignored.
            if (e.kind == TextSizeKind.TITLE) {
                delegate.onTextSizeChanged();
            }
        }
    };
    //endregion

    @Override
    public int getTitleResId() {
        return R.string.profile_lenta;
    }

    @Override
    public int getTabId() {
        return 0;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    //region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A retained instance survives configuration changes, so the adapter, delegate and
        // subscriptions created here stay alive until onDestroy removes them.
        setRetainInstance(true);
        // The base swipe, zero and error views are switched off; errors are passed to the delegate
        // instead.
        setHasSwipeToRefresh(false);
        setHasZeroView(false);
        setHasErrorView(false);

        getPlayerInfo().addObserver(this);
        eventManager.register(eventSubscriber);
        contentManager.subscribe(contentSubscriber);

        adapter = new TagFeedAdapter(showImgs);
        // The three lambdas connect the delegate's refresh, load-more and click events to this
        // fragment; the clicked object is cast to Item.
        delegate = new ListDelegate(adapter, showAd, R.layout.fragment_feed_player, "13bf75a1e72547f18a6d233262ecbe59",
                aVoid -> loadFromScratch(),
                aVoid -> loadMore(),
                item -> handleClick((Item) item));
    }

    private void loadFromScratch() {
        // Reads the tag id from playerInfo, so it depends on update having stored the info first.
        contentManager.loadTagFeedFromScratch(cacheType, playerInfo.getTagId(), false);
    }

    private void loadMore() {
        contentManager.requestTagFeed(cacheType, playerInfo.getTagId(), false, true);
    }

    final void handleClick(Item item) {
        // Only FeedItem rows open content; clicks on any other item do nothing.
        if (item instanceof FeedItem) {
            FeedHelper.openContent(getActivity(), item, contentManager, cacheType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_list, container, false);
        delegate.onCreateView(getActivity(), root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Do nothing
    }

    @Override
    public void onDestroyView() {
        delegate.onDestroyView();

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Removes the three registrations made in onCreate so no callbacks reach the destroyed
        // fragment.
        getPlayerInfo().deleteObserver(this);
        contentManager.unsubscribe(contentSubscriber);
        eventManager.unregister(eventSubscriber);

        super.onDestroy();
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }
    //endregion

    @Override
    protected void executeRequest(boolean force) {
        // Do nothing
    }

    //region Observer
    @Override
    public void update(Observable observable, Object data) {
        playerInfo = (PlayerInfo) data;
        // Any new player info restarts the feed from its first page.
        loadFromScratch();
    }
    //endregion

    @Override
    public String getScreenName() {
        // Null until player info is known; afterwards the player id is filled into the path.
        return playerInfo != null ? Screen.withId("player/%d/lenta", playerInfo.getId()) : null;
    }
}
