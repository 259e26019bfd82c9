/*
 * Shows one feed document in a retained fragment. It takes the document either from an id and doc
 * type in its arguments or from a Feed found in a cached repository, then runs a content task and
 * a details task through the executor. Results come back as events on the main thread through
 * eventSubscriber, which stores them in contentItem and detailsItem and renders them through
 * ContentDelegate. Two identities are kept: originId/originType drive content and bookmarks, while
 * feedId/docType drive details, comments and analytics. Details are drawn only after content is
 * shown, and the options menu appears only then.
 */
package ru.pelrorex.modules.feed.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.pelrorex.modules.comments.tasks.RateCommentTask;
import ru.pelrorex.modules.comments.ui.activities.FeedCommentsActivity;
import ru.pelrorex.modules.comments.ui.delegates.CommentsDelegate;
import ru.pelrorex.modules.comments.ui.items.CommentItem;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.cache.IFeedRepositoryProvider;
import ru.pelrorex.modules.core.cache.Repository;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.events.Subscriber;
import ru.pelrorex.modules.core.ui.activities.preferences.UiPreferencesActivity;
import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.items.RateableItem;
import ru.pelrorex.modules.core.ui.view.RateView;
import ru.pelrorex.modules.core.user.TextSizeFamily;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.analytics.Events;
import ru.pelrorex.modules.feed.analytics.Screens;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.api.model.Tag;
import ru.pelrorex.modules.feed.bookmarks.BookmarksManager;
import ru.pelrorex.modules.feed.di.components.FeedComponent;
import ru.pelrorex.modules.feed.task.BuildContentTask;
import ru.pelrorex.modules.feed.task.LoadContentTask;
import ru.pelrorex.modules.feed.task.LoadDetailsTask;
import ru.pelrorex.modules.feed.task.bookmarks.AddBookmarkTask;
import ru.pelrorex.modules.feed.task.bookmarks.RemoveBookmarkTask;
import ru.pelrorex.modules.feed.ui.activities.ContentActivity;
import ru.pelrorex.modules.feed.ui.delegates.ContentDelegate;
import ru.pelrorex.modules.feed.ui.items.FeedContentItem;
import ru.pelrorex.modules.feed.ui.items.FeedDetailsItem;
import ru.pelrorex.modules.feed.ui.items.FeedItem;
import ru.pelrorex.modules.feed.util.FeedHtmlHelper;
import ru.pelrorex.modules.storage.model.feed.BookmarkMeta;
import ru.pelrorex.modules.utils.ConnectivityUtils;
import ru.pelrorex.modules.utils.text.StringUtils;

import rx.Subscription;

import timber.log.Timber;

public class ContentFragment extends BaseFragment {

    @Inject CommentsDelegate commentsDelegate;
    @Inject ContentDelegate contentDelegate;
    @Inject BookmarksManager bookmarkManager;
    @Inject UIPreferences uiPrefs;

    @Inject Provider<AddBookmarkTask> addBookmarkTasks;
    @Inject Provider<RemoveBookmarkTask> removeBookmarkTasks;
    @Inject Provider<LoadContentTask> loadContentTask;
    @Inject Provider<LoadDetailsTask> detailsTasks;
    @Inject Provider<RateCommentTask> commentRateTasks;
    @Inject Provider<BuildContentTask> buildContentTask;

    @Inject IFeedRepositoryProvider repositories;

    private Subscription contentTextSubscription;
    private Subscription titleTextSubscription;
    private Subscription commentTextSubscription;

    private FeedDetailsItem detailsItem;
    private FeedContentItem contentItem;

    private long originId;
    private DocType originType;

    private long feedId;
    private DocType docType;

    private Feed feed;
    private String image;
    private boolean contentShown;

    /**
     * Builds a fragment that loads by id; no cache position is stored, so onCreateView takes the
     * non-cache branch and both identities start as this id and type.
     */
    public static ContentFragment create(long feedId, DocType docType) {
        Bundle args = new Bundle();
        args.putLong("extra_id", feedId);
        args.putSerializable("extra_doc_type", docType);
        return new ContentFragment().withArgs(args);
    }

    /**
     * Builds a fragment that reads its Feed from the repository chosen by cacheType, at index
     * cachePosition; any position other than -1 selects the cache branch in onCreateView.
     */
    public static ContentFragment create(int cacheType, int cachePosition) {
        Bundle args = new Bundle();
        args.putInt("extra_cache_type", cacheType);
        args.putInt("extra_cache_position", cachePosition);
        return new ContentFragment().withArgs(args);
    }

    /**
     * Returns this so the factories can set arguments and return in one expression.
     */
    private ContentFragment withArgs(Bundle args) {
        setArguments(args);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps contentItem, detailsItem and the ids across configuration
        // changes, while onCreateView runs again to rebuild the view from them.
        setRetainInstance(true);
        // Registered here and unregistered in onDestroy, so events are received for the whole
        // lifetime of the instance, not just while a view exists.
        eventManager.register(eventSubscriber);
        contentDelegate.onCreate(getCompatActivity());
        commentsDelegate.onCreate(getCompatActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content, container, false);
        contentDelegate.onCreateView(view);
        // The zero-data retry reloads only when notConnected reports false for the activity.
        contentDelegate.prepareZeroData(v -> {
            if (!ConnectivityUtils.notConnected(getActivity())) {
                load();
            }
        });
        commentsDelegate.onCreateView(view);

        feed = getArguments().getParcelable("extra_feed");
        // Cache mode holds when a cache position was given or a Feed was passed under extra_feed;
        // with create(id, type) the position falls back to -1, so it is false unless a Feed is
        // present.
        boolean fromCache = getArguments().getInt("extra_cache_position", -1) != -1 || feed != null;
        if (fromCache) {
            // When only a Feed was passed, cacheType is -1, but the repository is not used in that
            // case because the feed == null test short-circuits first.
            int cacheType = getArguments().getInt("extra_cache_type", -1);
            Repository repository = repositories.getRepo(cacheType);
            int cachePosition = getArguments().getInt("extra_cache_position", -1);

            if (feed == null && repository.contentItemExists(cachePosition)) {
                Item item = repository.obtainCachedItem(cachePosition);
                if (item instanceof FeedItem) {
                    feed = ((FeedItem) item).getFeed();
                }
            }

            // Without a Feed the fragment removes itself and returns no view, so nothing after
            // this point runs and the text-size subscriptions stay null.
            if (feed == null) {
                if (getActivity() != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
                }
                return null;
            }

            contentDelegate.displayTitle(feed);
            contentDelegate.setProgressIndicatorStyle(feed.getCategoryId());

            // Both identities start equal; only the material redirect below separates them.
            originId = feedId = feed.getId();
            originType = docType = DocType.byId(feed.getDocTypeId());

            // a material with a post id is shown as the linked blog post
            if (docType == DocType.MATERIAL) {
                // The top image is kept for every material, with or without a post id, and is
                // later passed to AddBookmarkTask.
                image = feed.getImageTop();
                // Example: a material with id 10 and post id 55 keeps originId 10/MATERIAL for
                // content and bookmarks and uses feedId 55/BLOG_POST for details, comments,
                // sharing and related items.
                if (feed.getPostId() > 0) {
                    originId = feedId;
                    originType = DocType.MATERIAL;

                    feedId = feed.getPostId();
                    docType = DocType.BLOG_POST;
                }
            }
        } else {
            // Id mode: the arguments come from create(long, DocType), and the material redirect is
            // not applied on this path.
            originId = feedId = getArguments().getLong("extra_id");
            originType = docType = (DocType) getArguments().getSerializable("extra_doc_type");
        }

        // Rebuilds the content HTML from the raw feed content with the current showImages setting
        // and the emitted size; it does nothing until content has arrived, and it redraws authors,
        // plus tags when details are present.
        contentTextSubscription = uiPrefs.textSize.get(TextSizeFamily.CONTENT).subscribe(size -> {
            if (contentItem != null) {
                String html = FeedHtmlHelper.createFeedContentHtml(
                    getActivity(),
                    contentItem.getFeed().getContent(),
                    uiPrefs.showImages(),
                    size);
                contentDelegate.displayContent(html);
                contentDelegate.displayAuthors(contentItem.getFeed(), docType);
                if (detailsItem != null) {
                    contentDelegate.displayTags(detailsItem.getTags());
                }
            }
        });

        // Title and comment sizes affect only the details block, so a change re-runs
        // displayDetails once content and details are present.
        titleTextSubscription = uiPrefs.textSize.get(TextSizeFamily.TITLE).subscribe(size -> {
            if (contentItem != null && detailsItem != null) {
                displayDetails();
            }
        });

        commentTextSubscription = uiPrefs.textSize.get(TextSizeFamily.COMMENTS).subscribe(size -> {
            if (contentItem != null && detailsItem != null) {
                displayDetails();
            }
        });

        // Loading starts only after the ids and types above are set, since the tasks take them as
        // parameters.
        load();

        return view;
    }

    /**
     * Content is built from the Feed in hand when it has non-empty content, otherwise it is loaded
     * by originType/originId; details are always requested by docType/feedId. The two results can
     * arrive in either order: if details come first they are stored and drawn later by
     * notifyContentShown.
     */
    public void load() {
        contentDelegate.startLoading();
        if (feed != null && !StringUtils.isEmpty(feed.getContent())) {
            executor.execute(buildContentTask.get().withParams(feed));
        } else {
            executor.execute(loadContentTask.get().withParams(originType, originId));
        }

        executor.execute(detailsTasks.get().withParams(docType, feedId));
    }

    /**
     * Marks content as shown and enables the options menu, whose items are hidden until
     * contentShown is true; details that arrived earlier are drawn now.
     */
    private void notifyContentShown() {
        contentShown = true;
        setHasOptionsMenu(true);

        if (detailsItem != null) {
            displayDetails();
        }
    }

    /**
     * Requires both contentItem and detailsItem to be non-null; every caller checks this first. It
     * also casts the host activity to ContentActivity and reports the finished content to it.
     */
    private void displayDetails() {
        contentDelegate.displayAuthors(contentItem.getFeed(), docType);

        // comments
        List<CommentItem> comments = detailsItem.getComments();
        // A reply goes to the comments delegate, the rate callbacks send +1 or -1, and show-all
        // opens the comments screen for the details document with the last flag false, whereas
        // addComment passes true.
        contentDelegate.displayTopComments(comments, comment -> {
            commentsDelegate.replyToFeedComment(comment, docType);
        }, new RateView.RateCallback() {
            @Override public void onPlusClicked(RateableItem item, String target, RateView.CompletionCallback callback) {
                rateComment(item.getId(), 1, callback);
            }

            @Override public void onMinusClicked(RateableItem item, String target, RateView.CompletionCallback callback) {
                rateComment(item.getId(), -1, callback);
            }
        }, () -> {
            // show all comments
            FeedCommentsActivity.start(getActivity(), feedId, docType, false);
        });

        // related
        int relatedType = R.string.section_related_feed;
        // News uses the news label for the related section; every other type uses the generic feed
        // label.
        if (docType == DocType.NEWS) {
            relatedType = R.string.section_related_news;
        }
        final List<Item> related = detailsItem.getRelated();
        // The click position indexes the same list that was displayed, captured here as final.
        contentDelegate.displayRelatedFeed(related, relatedType, position -> {
            Item item = related.get(position);
            openRelatedFeed(item);
        });

        ContentActivity activity = (ContentActivity) getActivity();
        activity.doneLoadingContent(contentItem);

        List<Tag> tags = detailsItem.getTags();
        contentDelegate.displayTags(tags);

        contentDelegate.displayAds(showAd.get());
    }

    private void share() {
        // Shares the Feed held by the fragment, while the analytics event is keyed by the details
        // type and id.
        contentDelegate.share(feed);
        analytics.track(ru.pelrorex.modules.core.analytics.Events.getShareEvent(docType),
                ru.pelrorex.modules.core.analytics.Events.OTHER, Screens.getContentScreen(docType, feedId));
    }

    private void addComment() {
        // Waits for the user to finish logging in and stops waiting when the fragment is
        // destroyed; comments are opened for the details document, as show-all does.
        authManager.continueAfterLogin().compose(unsubscribeOnDestroy()).subscribe(v -> {
            FeedCommentsActivity.start(getActivity(), feedId, docType, true);
        });
    }

    private void rateComment(long commentId, int value, RateView.CompletionCallback callback) {
        // When motivateToAuthorize returns true, the rate is dropped and the view is told it
        // failed; otherwise the callback travels with the task and is handed back in
        // RateCommentTask.Event.
        if (authManager.motivateToAuthorize()) {
            callback.onError();
            return;
        }
        executor.execute(commentRateTasks.get().withParams(commentId, value, callback));
    }

    private void openRelatedFeed(Item item) {
        // Each related item opens in a new ContentActivity using the item's own id and type.
        ContentActivity.start(getActivity(), item.getId(), item.getDocType());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_content, menu);
        refreshMenu(menu);
    }

    /**
     * Every action stays hidden until content is shown; add and remove bookmark are mutually
     * exclusive, based on whether bookmarkManager holds originType/originId. The bookmark event
     * handlers invalidate the menu so that this runs again.
     */
    private void refreshMenu(Menu menu) {
        boolean isInBookmarks = isInBookmarks();
        menu.findItem(R.id.action_share).setVisible(contentShown);
        menu.findItem(R.id.action_add_comment).setVisible(contentShown);
        menu.findItem(R.id.action_ui_preferences).setVisible(contentShown);
        menu.findItem(R.id.action_add_bookmark).setVisible(contentShown && !isInBookmarks);
        menu.findItem(R.id.action_remove_bookmark).setVisible(contentShown && isInBookmarks);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Defaults to true so that any id handled below reports the click as consumed; unknown ids
        // are passed to the superclass.
        boolean consumed = true;
        int itemId = item.getItemId();
        if (itemId == R.id.action_add_comment) {
            addComment();
        } else if (itemId == R.id.action_share) {
            share();
        } else if (itemId == R.id.action_add_bookmark) {
            addBookmark();
        } else if (itemId == R.id.action_remove_bookmark) {
            removeFromBookmarks();
        } else if (itemId == R.id.action_ui_preferences) {
            // Size changes made there come back through the text-size subscriptions created in
            // onCreateView.
            startActivity(new Intent(getActivity(), UiPreferencesActivity.class));
        } else {
            consumed = super.onOptionsItemSelected(item);
        }

        return consumed;
    }

    private void addBookmark() {
        // Reachable only from the menu, which is visible only after content is shown, and by then
        // feed is set. Tags are sent only when details have loaded, otherwise null.
        executor.execute(addBookmarkTasks.get()
            .withParams(originId, feed.getPostId(), originType, image, detailsItem != null ? detailsItem.getTags() : null, contentItem));
    }

    private void removeFromBookmarks() {
        // Bookmarks are keyed by the origin identity, the same key that isInBookmarks checks.
        executor.execute(removeBookmarkTasks.get().withParams(originId, originType));
    }

    private boolean isInBookmarks() {
        return bookmarkManager.contains(originType, originId);
    }

    /**
     * Handlers run on the main thread. Results whose id does not match this fragment's document
     * are ignored, so a result requested for another document cannot replace this one.
     */
    private final Subscriber eventSubscriber = new Subscriber() {

        // CONTENT

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(BuildContentTask.Event event) {
            // Build and load results are handled the same way; on failure the zero-data view is
            // shown, and its retry calls load again.
            if (event.isSuccess()) {
                FeedContentItem item = event.getValue();
                if (checkContentId(item.getId())) {
                    contentSuccessfullyBuilt(event.getValue());
                }
            } else {
                Timber.e(event.getThrowable(), "Failed build content item");
                contentDelegate.showZeroData();
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(LoadContentTask.Event event) {
            if (event.isSuccess()) {
                FeedContentItem item = event.getValue();
                if (checkContentId(item.getId())) {
                    contentSuccessfullyBuilt(event.getValue());
                }
            } else {
                Timber.e(event.getThrowable(), "Failed load content item");
                contentDelegate.showZeroData();
            }
        }

        // In id mode feed is still null at this point, so it is taken from the loaded content, the
        // title is drawn, and a material's top image is kept for bookmarking.
        private void contentSuccessfullyBuilt(FeedContentItem item) {
            contentItem = item;
            if (feed == null) {
                feed = contentItem.getFeed();
                contentDelegate.displayTitle(feed);

                if (originType == DocType.MATERIAL) {
                    image = feed.getImageTop();
                }
            }
            contentDelegate.displayContent(contentItem.getHtmlData());
            notifyContentShown();
        }

        // DETAILS

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(LoadDetailsTask.Event event) {
            // A details failure is only logged: content stays on screen without comments, related
            // items or tags.
            if (!event.isError() && event.getValue() != null) {
                FeedDetailsItem item = event.getValue();
                if (checkDetailsId(item.getId())) {
                    detailsItem = item;
                    if (contentShown) {
                        displayDetails();
                    }
                }
            } else {
                Timber.e(event.getThrowable(), "Failed load details");
            }
        }

        // Content and bookmark results are matched against originId, and details against feedId;
        // in the material example, content 10 and details 55 are both accepted.
        private boolean checkContentId(long contentId) {
            return contentId == originId;
        }

        private boolean checkDetailsId(long detailsId) {
            return detailsId == feedId;
        }

        // COMMENTS

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(RateCommentTask.Event event) {
            // Task failures show a generic toast; a rate that the server rejected is handled in
            // the branch below.
            if (event.isError()) {
                Toast.makeText(getActivity(), R.string.error_happened_try_later, Toast.LENGTH_LONG).show();
            } else {
                RateCommentTask.RateResult result = event.getValue();
                RateView.CompletionCallback callback = result.getCallback();
                // A server-side rate error is shown by the delegate and reverted through the
                // callback; otherwise the view receives the score after rating.
                if (result.getRate().getError() != null) {
                    contentDelegate.handleRateError(result.getRate().getError());
                    callback.onError();
                } else {
                    int newValue = result.getRate().getRateAfter();
                    callback.onSuccess(newValue);
                }
            }
        }

        // BOOKMARKS

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(AddBookmarkTask.Event event) {
            if (event.isSuccess()) {
                BookmarkMeta meta = event.getValue();
                // Invalidating the menu calls refreshMenu again, which swaps add for remove; the
                // event is tracked under the details type and id.
                if (checkContentId(meta.getId())) {
                    getActivity().supportInvalidateOptionsMenu();
                    analytics.track(Events.getBookmarkEvent(docType), feedId, Screens.getContentScreen(docType, feedId));
                }
            } else {
                Timber.e(event.getThrowable(), "Failed to add bookmark");
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(RemoveBookmarkTask.Event event) {
            if (event.isSuccess()) {
                BookmarkMeta meta = event.getValue();
                // This local docType hides the field; removal matches both the bookmark's type and
                // its id against the origin, whereas the add handler checks only the id.
                DocType docType = DocType.byId(meta.getDocTypeId());
                if (originType == docType && checkContentId(meta.getId())) {
                    getActivity().supportInvalidateOptionsMenu();
                }
            } else {
                Timber.e(event.getThrowable(), "Failed to remove bookmark");
            }
        }

    };

    @Override
    protected void inject(Injector injector) {
        // Fills the @Inject fields from FeedComponent.
        injector.<FeedComponent>component().inject(this);
    }

    @Override
    public void onDestroyView() {
        // Only view-bound state is released here; the retained fields and the event registration
        // stay until onDestroy.
        contentDelegate.onDestroyView();
        commentsDelegate.onDestroyView();

        // subscriptions are not created when onCreateView bailed out early
        if (titleTextSubscription != null) {
            titleTextSubscription.unsubscribe();
        }
        if (contentTextSubscription != null) {
            contentTextSubscription.unsubscribe();
        }
        if (commentTextSubscription != null) {
            commentTextSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in onCreate, so no task result reaches the
        // fragment after it is destroyed.
        eventManager.unregister(eventSubscriber);

        contentDelegate.onDestroy();
        commentsDelegate.onDestroy();
        super.onDestroy();
    }
}
