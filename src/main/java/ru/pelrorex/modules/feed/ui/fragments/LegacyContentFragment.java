/*
 * Shows one feed document as a scrolling list: the document's own content first, then its related
 * details, with a native ad slot, tag chips, comment actions and an options menu for sharing,
 * bookmarking and commenting. onCreate turns the fragment arguments into request params, wires the
 * adapter callbacks and the list delegate, and starts the first load. Each load runs the content
 * stream and then the details stream in sequence, so the details are always appended after the
 * content. The loaded item is kept in a field, and the menu, sharing, bookmarking and the screen
 * name all depend on it being set. Every lifecycle callback is forwarded to the four delegates in
 * a fixed order.
 */
package ru.pelrorex.modules.feed.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.nativeads.MoPubNativeAdPositioning;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.comments.ui.activities.FeedCommentsActivity;
import ru.pelrorex.modules.comments.ui.delegates.CommentsDelegate;
import ru.pelrorex.modules.comments.ui.items.CommentItem;
import ru.pelrorex.modules.core.analytics.Events;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.api.sources.ItemParams;
import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.content.IContentRunnerFactory;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.preferences.UiPreferencesActivity;
import ru.pelrorex.modules.core.ui.delegates.RateDelegate;
import ru.pelrorex.modules.core.ui.delegates.list.ListDelegate;
import ru.pelrorex.modules.core.ui.delegates.list.NativeAdDelegate;
import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.items.ads.NativeAdMarkerItem;
import ru.pelrorex.modules.core.user.TextSizeFamily;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.core.util.UrlOpenResolver;
import ru.pelrorex.modules.core.util.rx.RxUtils;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.analytics.Screens;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.api.model.Tag;
import ru.pelrorex.modules.feed.bookmarks.BookmarksSource;
import ru.pelrorex.modules.feed.cache.FeedDetailsSource;
import ru.pelrorex.modules.feed.cache.news.LegacyContentSource;
import ru.pelrorex.modules.feed.cache.params.FeedParams;
import ru.pelrorex.modules.feed.cache.params.RelatedFeedParams;
import ru.pelrorex.modules.feed.di.components.FeedComponent;
import ru.pelrorex.modules.feed.ui.activities.LegacyContentActivity;
import ru.pelrorex.modules.feed.ui.adapter.list.FeedContentAdapter;
import ru.pelrorex.modules.feed.ui.builders.FeedContentItemsBuilder;
import ru.pelrorex.modules.feed.ui.items.FeedItem;
import ru.pelrorex.modules.feed.ui.items.content.details.FeedDetailsTagsItem;
import ru.pelrorex.modules.feed.ui.items.sections.SectionButtonItem;
import ru.pelrorex.modules.feed.util.ContentJS;
import ru.pelrorex.modules.feed.util.FeedHelper;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.IntentUtils;
import ru.pelrorex.modules.utils.text.TextUtils;

import rx.Observable;
import rx.Subscription;

public class LegacyContentFragment extends BaseFragment {
    /**
     * Built once in onCreate from the arguments and reused for every load, the bookmark checks,
     * sharing and comment navigation.
     */
    private ItemParams params;
    @Inject LegacyContentSource contentSource;
    @Inject FeedDetailsSource detailSource;
    @Inject UIPreferences uiPrefs;
    @Inject MainRouter router;
    @Inject IContentRunnerFactory runnerFactory;
    @Inject IAppLinkHandler appLinkHandler;
    @Inject UrlOpenResolver urlResolver;
    @Inject CommentsDelegate commentsDelegate;
    @Inject RateDelegate rateDelegate;
    @Inject NativeAdDelegate adsDelegate;
    @Inject FeedContentItemsBuilder contentItemsBuilder;
    @Inject BookmarksSource bookmarksSource;

    private FeedContentAdapter adapter;
    private ListDelegate<Item> listDelegate;
    private Subscription contentAndDetailsSubscription;
    private ContentJS jsInterface;
    /**
     * Stays null until the content stream first emits. It is only ever assigned a FeedItem, which
     * makes the cast in share() hold.
     */
    private Item item;

    /**
     * The two argument keys here must match the ones read back in onCreate, or the id becomes 0
     * and the doc type null.
     */
    public static LegacyContentFragment newInstance(long id, DocType docType) {
        LegacyContentFragment frg = new LegacyContentFragment();
        Bundle args = new Bundle();
        args.putLong("extra_id", id);
        args.putSerializable("extra_doc_type", docType);
        frg.setArguments(args);
        return frg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister() in onDestroy.
        appLinkHandler.register(getActivity());

        long id = getArguments().getLong("extra_id");
        // Declared final because the comment-reply callback below captures it.
        final DocType docType = (DocType) getArguments().getSerializable("extra_doc_type");
        params = new FeedParams().setId(id).setDocType(docType);

        // The ContentJS instance is stored in a field as it is created, so that onDestroy can
        // destroy the same object the adapter uses.
        adapter = new FeedContentAdapter()
                .setUiPrefs(uiPrefs)
                .setOnUrlTap(url -> openUrl((String) url))
                .setOnBlogTitleTap((blogId, blogName) -> openBlog(blogId, blogName))
                .setCommentRateCallback(rateDelegate.onRate)
                .setJsInterface(jsInterface = new ContentJS(getActivity()))
                .setOnTagTap(tag -> FeedHelper.openTag(appLinkHandler, (Tag) tag))
                .setCommentReplyCallback(
                    comment -> commentsDelegate.replyToFeedComment((CommentItem) comment, docType)
                );

        // The second argument is the refresh callback, which reloads with pullToRefresh set to
        // true. The third routes list taps to onItemPress.
        listDelegate = new ListDelegate<>(
                adapter,
                () -> load(true),
                item -> onItemPress((Item) item)
            )
            .setShowAd(showAd)
            .setAdUnitId(config.getMopubBigNativeId())
            .setVideoAdLayout(R.layout.item_mopub_video)
            .setStaticAdLayout(R.layout.item_mopub_big_in_content)
            .setNeedToFixCoordinatorLayoutOverscrollIssue(true);
        // The delegates are created here and receive their views in onCreateView, in the same
        // order.
        listDelegate.onCreate(getCompatActivity());
        adsDelegate.onCreate(getCompatActivity());
        rateDelegate.onCreate(getCompatActivity());
        commentsDelegate.onCreate(getCompatActivity());

        // A change to any of the three text-size families (title, content, comments) triggers the
        // same list refresh.
        uiPrefs.textSize.get(TextSizeFamily.TITLE)
                .compose(unsubscribeOnDestroyView())
                .subscribe(newSize -> listDelegate.onTextSizeChanged());
        uiPrefs.textSize.get(TextSizeFamily.CONTENT)
                .compose(unsubscribeOnDestroyView())
                .subscribe(newSize -> listDelegate.onTextSizeChanged());
        uiPrefs.textSize.get(TextSizeFamily.COMMENTS)
                .compose(unsubscribeOnDestroyView())
                .subscribe(newSize -> listDelegate.onTextSizeChanged());

        // The first load passes false for pullToRefresh. Later refreshes come from the list
        // delegate's callback.
        load(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View v = inflater.inflate(R.layout.fragment_content, container, false);
        adsDelegate.onCreateView(v);
        listDelegate.onCreateView(v);
        rateDelegate.onCreateView(v);
        commentsDelegate.onCreateView(v);
        return v;
    }

    private void load(boolean pullToRefresh) {
        // Cancels any load still running, so a refresh never delivers two sets of results into the
        // list.
        RxUtils.safeUnsubscribe(contentAndDetailsSubscription);

        Observable<List<Item>> contentSubscription = contentSource.getItem(params, pullToRefresh)
            .cast(FeedItem.class)
            .doOnNext(feedItem -> {
                // Stored before the menu is enabled, because onPrepareOptionsMenu reads it. The
                // host activity must be a LegacyContentActivity, or the cast on the next line
                // throws.
                item = feedItem;
                setHasOptionsMenu(true);
                ((LegacyContentActivity)getActivity()).setCurrentFragment(feedItem, this);
            })
            .flatMap(feedItem -> contentItemsBuilder.buildContentItems(feedItem))
            .doOnNext(items -> {
                // The ad markers must be appended before the list is handed to finishLoading, so
                // the fixed ad position points into the list the adapter actually receives.
                setAdsPositioning(items);
                listDelegate.finishLoading(items);
            }).doOnError(t -> listDelegate.handleError(t));

        // Details are appended with finishLoadingMore. Their errors are reported with the extra
        // true flag, which keeps them apart from content errors.
        Observable<List<Item>> detailsSubscription = detailSource.getList(params, pullToRefresh)
                .doOnNext(items -> {
                    items = replaceAdMarkersWithTags(items);
                    listDelegate.finishLoadingMore(items);
                })
                .doOnError(t -> listDelegate.handleError(t, true));

        // concat subscribes to the details stream only after the content stream completes. If
        // content fails, its doOnError reports the error and the details are never requested. The
        // empty error handler stops the already-handled error from being rethrown.
        contentAndDetailsSubscription = Observable.concat(contentSubscription, detailsSubscription).subscribe(r -> {}, e -> {});
    }

    private void setAdsPositioning(List<Item> items) {
        // Three marker items are appended, and the ad is fixed at size minus 2. For example, 5
        // built items become 8, the markers sit at indexes 5, 6 and 7, and the ad goes at index 6,
        // the middle marker.
        final MoPubNativeAdPositioning.MoPubClientPositioning adPositioning = MoPubNativeAdPositioning.clientPositioning();
        items.add(new NativeAdMarkerItem());
        items.add(new NativeAdMarkerItem());
        items.add(new NativeAdMarkerItem());
        int length = items.size() - 2;
        adPositioning.addFixedPosition(length);
        listDelegate.setClientPositioning(adPositioning);
    }

    private List<Item> replaceAdMarkersWithTags(List<Item> items) {
        // The tags item is handed to the adapter to be placed before the native ad, then filtered
        // out of the appended list so it does not show up twice.
        Item item = CollectionUtils.find(items, o -> ((Item)o).getViewType() == FeedDetailsTagsItem.VIEW_TYPE);
        if (item != null) {
            adapter.insertTagsBeforeTheNativeAd((FeedDetailsTagsItem) item);
        }
        return CollectionUtils.filter(items, o -> ((Item)o).getViewType() != FeedDetailsTagsItem.VIEW_TYPE);
    }

    /**
     * A section button acts only when its button doc type is COMMENT, and then opens the comments
     * screen with false as the last flag. Other buttons do nothing.
     */
    final void onItemPress(Item item) {
        if (item instanceof SectionButtonItem) {
            SectionButtonItem buttonItem = (SectionButtonItem) item;
            DocType docType = buttonItem.getButtonDocType();
            if (docType == DocType.COMMENT) {
                FeedCommentsActivity.start(getActivity(), buttonItem.getObjectId(), buttonItem.getObjectDocType(), false);
            }
        } else if (item instanceof FeedItem) {
            // The related params combine the tapped item's id with the current document's params.
            // The runner is built under the "related_feed_source" key and run through the router.
            RelatedFeedParams relatedParams = RelatedFeedParams.fromItemParams(item.getId(), params);
            IRunner runner = runnerFactory.build(
                    item,
                    "related_feed_source",
                    relatedParams,
                    false
            );
            runner.run(router);
        }
    }

    final void openUrl(String url) {
        // The progress dialog stays open until the resolver calls back, and the callback dismisses
        // it.
        showProgressDialog(0, R.string.loading, true);
        urlResolver.openUrl(url, () -> dismissRunningProgressDialog());
    }

    final void openBlog(long id, String blogName) {
        Intent intent = ContainerActivity.createIntent(getActivity(), BlogFragment.newInstance(id, blogName));
        getActivity().startActivity(intent);
    }

    /**
     * Returns null until the content has loaded.
     */
    public String getScreenName() {
        return item != null ? Screens.getContentScreen(item.getDocType(), item.getId()) : null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_feed_content, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The bookmark state is read fresh each time the menu is prepared, so invalidating the
        // menu after a change swaps the add and remove actions. At most one of the two is visible,
        // and neither is shown before the content loads.
        boolean isAdded = bookmarksSource.contains(params.getDocType(), params.getId());
        final boolean isContentLoaded = this.item != null;

        menu.findItem(R.id.action_share).setVisible(isContentLoaded);
        menu.findItem(R.id.action_add_comment).setVisible(isContentLoaded);
        menu.findItem(R.id.action_ui_preferences).setVisible(isContentLoaded);
        menu.findItem(R.id.action_add_bookmark).setVisible(isContentLoaded && !isAdded);
        menu.findItem(R.id.action_remove_bookmark).setVisible(isContentLoaded && isAdded);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled actions return true. Unknown ids fall through to the superclass.
        int id = item.getItemId();

        if (id == R.id.action_add_comment) {
            addComment();
        } else if (id == R.id.action_share) {
            share();
        } else if (id == R.id.action_add_bookmark) {
            addBookmark();
        } else if (id == R.id.action_remove_bookmark) {
            removeFromBookmarks();
        } else if (id == R.id.action_ui_preferences) {
            startActivity(new Intent(getActivity(), UiPreferencesActivity.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void share() {
        if (item != null) {
            Feed feed = ((FeedItem)item).getFeed();

            // fromHtml turns the HTML-formatted title and link into plain text. The same "title
            // link" string is passed both as the plain text and as the HTML text.
            String title = TextUtils.fromHtml(feed.getTitle()).toString();
            String link = TextUtils.fromHtml(feed.getLink()).toString();
            Intent intent = ShareCompat.IntentBuilder.from(getActivity())
                    .setType("text/plain")
                    .setText(title + " " + link)
                    .setHtmlText(title + " " + link)
                    .createChooserIntent();

            IntentUtils.goTo(getActivity(), intent);
            // The event and screen are derived from params rather than the loaded item, so they
            // match the document id passed in the arguments.
            analytics.track(
                Events.getShareEvent(params.getDocType()),
                Events.OTHER,
                Screens.getContentScreen(params.getDocType(), params.getId())
            );
        }
    }

    private void addComment() {
        // Comments open once continueAfterLogin emits, with true as the last flag, unlike the
        // false passed from the section button. The emitted value itself is ignored.
        authManager.continueAfterLogin()
            .compose(unsubscribeOnDestroy())
            .subscribe(isLogin -> FeedCommentsActivity.start(getActivity(), params.getId(), params.getDocType(), true));
    }

    private void addBookmark() {
        if (item != null) {
            // The bookmark update runs inside a callable composed with applySchedulers. Its
            // emission invalidates the menu, so onPrepareOptionsMenu re-reads the bookmark state.
            Observable.fromCallable(() -> {
                    bookmarksSource.update(item, params);
                    return null;
                })
                .compose(RxUtils.applySchedulers())
                .compose(unsubscribeOnDestroy())
                .subscribe(o -> getActivity().supportInvalidateOptionsMenu());
        }
    }

    private void removeFromBookmarks() {
        // Like addBookmark, this invalidates the menu once the removal emits. It has no
        // loaded-item check, so it relies on the remove action only being visible after the
        // content has loaded.
        bookmarksSource.remove(params)
            .compose(unsubscribeOnDestroy())
            .subscribe(v -> getActivity().supportInvalidateOptionsMenu());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the list delegate store its own state in the same bundle.
        listDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        appLinkHandler.unregister();
        // Stops an in-flight load so its callbacks do not reach the destroyed delegates.
        RxUtils.safeUnsubscribe(contentAndDetailsSubscription);
        adsDelegate.onDestroy();
        listDelegate.onDestroy();
        rateDelegate.onDestroy();
        commentsDelegate.onDestroy();
        // jsInterface is always created in onCreate, so it is non-null here.
        jsInterface.destroy();

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The view-level teardown mirrors onCreateView and runs before the superclass releases the
        // view.
        adsDelegate.onDestroyView();
        listDelegate.onDestroyView();
        rateDelegate.onDestroyView();
        commentsDelegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    protected void inject(Injector injector) {
        ((FeedComponent) injector.component()).inject(this);
    }
}
