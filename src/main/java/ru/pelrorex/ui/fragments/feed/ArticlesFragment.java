/*
 * Shows a category-filtered list of articles. A ListDelegate owns the adapter and views, and three
 * callbacks route full reload, load-more and item-open actions to ContentManager and FeedHelper.
 * Results come back through contentSubscriber, which ignores other cache types and hands items or
 * errors to the delegate. A second subscriber refreshes the list when the title text size changes.
 * The delegate is built in onCreate and used in onInflateView, so onCreate must run first; both
 * subscriptions live from onCreate to onDestroy.
 */
package ru.pelrorex.ui.fragments.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.R;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.Category;
import ru.pelrorex.api.params.CacheType;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.events.EventManager;
import ru.pelrorex.modules.core.events.Subscriber;
import ru.pelrorex.events.TextSizeChangedEvent;
import ru.pelrorex.manager.content.ContentManager;
import ru.pelrorex.manager.content.ContentSubscriber;
import ru.pelrorex.manager.content.Error1;
import ru.pelrorex.ui.adapter.feed.ArticlesAdapter;
import ru.pelrorex.ui.delegates.ListDelegate;
import ru.pelrorex.ui.fragments.base.CategoriesFragment;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.feed.FeedItem;
import ru.pelrorex.ui.util.FeedHelper;
import ru.pelrorex.user.ShowImgsHolder;
import ru.pelrorex.user.TextSizeKind;
import ru.pelrorex.util.callbacks.ICallback;

public class ArticlesFragment extends CategoriesFragment {

    @Inject
    protected ShowImgsHolder showImgs;

    @Inject
    protected EventManager eventManager;

    @Inject
    protected ContentManager contentManager;

    /**
     * Used both to filter subscriber callbacks and as the cache type passed to FeedHelper when an
     * item is opened.
     */
    private CacheType cacheType = CacheType.ARTICLES;

    private final ContentSubscriber contentSubscriber = new ContentSubscriber() {
        @Override
        public void receiveItems(CacheType cacheType, List<Item> items, boolean more) {
            // Callbacks carry their cache type, and anything other than this fragment's ARTICLES
            // type is dropped, so other lists' results never reach this delegate.
            if (cacheType != ArticlesFragment.this.cacheType) {
                return;
            }

            // more is true for an appended page, which is added to the list, and false for a first
            // page, which replaces it.
            if (more) {
                delegate.finishLoadingMore(items);
            } else {
                delegate.finishLoading(items);
            }
        }

        @Override
        public void handleError(CacheType cacheType, Error1 error, boolean more) {
            if (cacheType != ArticlesFragment.this.cacheType) {
                return;
            }

            // The more flag is forwarded so the delegate can tell a failed next-page load from a
            // failed first load.
            delegate.handleError(error, more);
        }
    };

    private final Subscriber eventSubscriber = new Subscriber() {
        public void onEventMainThread(TextSizeChangedEvent event) {
            // Only title size changes affect this list; other text size kinds are ignored.
            if (event.kind != TextSizeKind.TITLE) {
                return;
            }

            delegate.onTextSizeChanged();
        }
    };

    private ListDelegate delegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscriptions are tied to onCreate and onDestroy rather than to the view, so they
        // stay active across onDestroyView and a later view recreation.
        eventManager.register(eventSubscriber);
        contentManager.subscribe(contentSubscriber);

        // The lambdas read selectedCategoryId and cacheType only when invoked, so they follow
        // category switches made after the delegate is built.
        delegate = new ListDelegate<>(new ArticlesAdapter(showImgs), showAd,
                2130903266,
                "YOUR_APP_KEY",
                (ICallback<Void>) aVoid -> loadFromScratch(),
                (ICallback<Void>) aVoid -> loadMore(),
                (ICallback<FeedItem>) item -> FeedHelper.openContent(getActivity(), item, contentManager, cacheType));
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.trackScreenStart("article/list");
    }

    @Override
    protected View onInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_articles, container, false);
        getToolbarActivity().restrictToolbarScroll();

        // Binds the delegate to the inflated layout; delegate is non-null here only because
        // onCreate already built it.
        delegate.onCreateView(getActivity(), fragmentView);

        return fragmentView;
    }

    @Override
    protected String getCategoryPreferenceKey() {
        return "selected_category_id_articles";
    }

    @Override
    protected Category[] with() {
        // The only extra category offered, ahead of the loaded ones, is the one built from
        // Categories.ALL.
        return new Category[]{
                Categories.create(getContext(), Categories.ALL),
        };
    }

    @Override
    protected boolean hasPersonalCategory() {
        // The personal category is offered only while the user is authorized.
        return authManager.isUserAuthorized();
    }

    @Override
    protected void onCategorySwitched() {
        // Order matters: the indicator is set for the new category and the delegate is reset
        // before the first page is requested, so the request result lands in an emptied list.
        delegate.refreshProgressIndicator(selectedCategoryId);
        delegate.prepareToLoading();
        loadArticles();
    }

    private void loadFromScratch() {
        // Unlike loadArticles, this goes through a separate ContentManager call; it is the one
        // used by the delegate's reload callback.
        contentManager.loadArticlesFromScratch(selectedCategoryId);
    }

    private void loadArticles() {
        contentManager.requestArticles(selectedCategoryId, false);
    }

    private void loadMore() {
        contentManager.requestArticles(selectedCategoryId, true);
    }

    @Override
    public int getTitleRes() {
        return R.string.title_tab_articles;
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void onDestroyView() {
        // The delegate drops its view references before the base class tears down the view.
        delegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unsubscribing before super.onDestroy stops callbacks from reaching a fragment that is
        // being destroyed.
        contentManager.unsubscribe(contentSubscriber);
        eventManager.unregister(eventSubscriber);
        super.onDestroy();
    }
}
