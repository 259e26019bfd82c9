/*
 * Shows a single feed document. onCreateView works out which document to show from the arguments:
 * either a position in a cached feed list, or an id and a doc type. It then calls load(), which
 * puts a content task and a details task on the executor. Their results come back as events to
 * eventSubscriber, which drops results for other ids and fills in contentItem and detailsItem.
 * Content is displayed as soon as it arrives, while authors, top comments, related feeds, tags and
 * ads wait in displayDetails until both items are present, in either order. Once content is shown
 * the options menu appears, and its share, comment, text size and bookmark actions start further
 * tasks whose results also return through the subscriber.
 */
package ru.pelrorex.ui.fragments.feed;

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

import ru.pelrorex.R;
import ru.pelrorex.analytics.Event;
import ru.pelrorex.analytics.Screen;
import ru.pelrorex.api.model.Tag;
import ru.pelrorex.api.model.comments.Comment;
import ru.pelrorex.api.model.feed.Feed;
import ru.pelrorex.api.params.CacheType;
import ru.pelrorex.api.params.DocType;
import ru.pelrorex.api.util.ReplyData;
import ru.pelrorex.bookmarks.BookmarkMeta;
import ru.pelrorex.bookmarks.BookmarksManager;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.modules.core.events.Subscriber;
import ru.pelrorex.events.TextSizeChangedEvent;
import ru.pelrorex.events.imp.RateCommentEvent;
import ru.pelrorex.manager.content.ContentManager;
import ru.pelrorex.task.bookmarks.AddBookmarkTask;
import ru.pelrorex.task.bookmarks.RemoveBookmarkTask;
import ru.pelrorex.task.comments.RateCommentTask;
import ru.pelrorex.task.feed.BuildContentTask;
import ru.pelrorex.task.feed.LoadContentTask;
import ru.pelrorex.task.feed.LoadDetailsTask;
import ru.pelrorex.ui.activities.CommentsActivity;
import ru.pelrorex.ui.activities.ProfileActivity;
import ru.pelrorex.ui.activities.feed.ContentActivity;
import ru.pelrorex.ui.activities.preferences.UiPreferencesActivity;
import ru.pelrorex.ui.delegates.ContentDelegate;
import ru.pelrorex.ui.fragments.base.BaseFragment;
import ru.pelrorex.ui.items.CommentItem;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.feed.FeedContentItem;
import ru.pelrorex.ui.items.feed.FeedDetailsItem;
import ru.pelrorex.ui.items.feed.FeedItem;
import ru.pelrorex.ui.util.Logger;
import ru.pelrorex.ui.util.RateHelper;
import ru.pelrorex.ui.util.web.HtmlHelper;
import ru.pelrorex.user.ShowImgsHolder;
import ru.pelrorex.user.TextSizeKind;
import ru.pelrorex.util.ConnectivityUtils;
import ru.pelrorex.util.callbacks.ICallback;
import ru.pelrorex.util.callbacks.rate.RateCallback;
import ru.pelrorex.util.callbacks.rate.RateCompletionCallback;
import ru.pelrorex.util.text.StringUtils;

/**
 * The instance is retained, so these fields keep their values while onCreateView runs again for
 * each new view and calls load() again.
 */
public class ContentFragment extends BaseFragment {
    /**
     * Opens the feed at cachePosition of the cached list for cacheType. onCreateView later reads
     * that feed from ContentManager.
     */
    public static ContentFragment create(CacheType cacheType, int cachePosition) {
        Bundle args = new Bundle();
        args.putSerializable("extra_cache_type", cacheType);
        args.putInt("extra_cache_position", cachePosition);
        return new ContentFragment().withArgs(args);
    }

    /**
     * Opens a document known only by its id and type. With no feed in the arguments, feed stays
     * null until the loaded content item supplies it.
     */
    public static ContentFragment create(long id, DocType docType) {
        Bundle args = new Bundle();
        args.putLong("extra_id", id);
        args.putSerializable("extra_doc_type", docType);
        return new ContentFragment().withArgs(args);
    }

    private ContentFragment withArgs(Bundle args) {
        setArguments(args);
        return this;
    }

    @Inject protected ShowImgsHolder showImages;
    @Inject protected ContentManager contentManager;
    @Inject protected BookmarksManager bookmarkManager;
    /**
     * Tasks are taken from these providers with get() each time one is executed; no task instance
     * is kept in a field.
     */
    @Inject protected Provider<RemoveBookmarkTask> removeBookmarkTasks;
    @Inject protected Provider<AddBookmarkTask> addBookmarkTasks;
    @Inject protected Provider<LoadDetailsTask> detailsTasks;
    @Inject protected Provider<LoadContentTask> loadContentTask;
    @Inject protected Provider<BuildContentTask> buildContentTask;
    @Inject protected Provider<RateCommentTask> commentRateTasks;

    private ContentDelegate delegate;

    /**
     * cachePosition is -1 when the fragment was created by id; cacheType is then never read.
     */
    private CacheType cacheType;
    private int cachePosition;
    /**
     * Top image of a MATERIAL, handed to the bookmark task; it stays null for other types.
     */
    private String image;
    private DocType docType;

    /**
     * Null until resolved from the arguments, the cache or the loaded content item. share() and
     * addBookmark() dereference it.
     */
    private Feed feed;
    private FeedContentItem contentItem;
    private FeedDetailsItem detailsItem;

    /**
     * originId and originType pick the content to load and the bookmark key, while feedId and
     * docType pick the details and comments. They differ only for a material with a post, where
     * the post takes the feedId and docType side.
     */
    private long feedId;
    private DocType originType;
    private long originId;
    /**
     * Set once content is on screen. It gates the menu items and decides whether details that
     * arrive later are shown at once.
     */
    private boolean contentShown;

    /**
     * Each handler is picked by its event type. The id checks stop results for another document
     * from replacing this fragment's items.
     */
    private final Subscriber eventSubscriber = new Subscriber() {
        // Built and loaded content are handled alike. A failure shows the zero-data view, whose
        // retry calls load() again.
        public void onEventMainThread(BuildContentTask.Event data) {
            if (data.isSuccess()) {
                FeedContentItem item = data.getValue();
                if (checkContentId(item.getId())) {
                    contentSuccessfullyBuilt(data.getValue());
                }
            } else {
                Logger.error(this, "Failed build content item", data.getThrowable());
                delegate.showZeroData();
            }
        }

        public void onEventMainThread(LoadContentTask.Event data) {
            if (data.isSuccess()) {
                FeedContentItem item = data.getValue();
                if (checkContentId(item.getId())) {
                    contentSuccessfullyBuilt(data.getValue());
                }
            } else {
                Logger.error(this, "Failed load content item", data.getThrowable());
                delegate.showZeroData();
            }
        }

        // Both content paths end here. When the fragment was opened by id, feed is still null, so
        // the title (and for a MATERIAL origin the top image) comes from the loaded item.
        // Otherwise the feed from the arguments or cache is kept.
        private void contentSuccessfullyBuilt(FeedContentItem loadedItem) {
            contentItem = loadedItem;
            if (feed == null) {
                feed = contentItem.getFeed();
                delegate.displayTitle(feed);
                if (originType == DocType.MATERIAL) {
                    image = feed.getImageTop();
                }
            }
            delegate.displayContent(contentItem.getHtmlData());
            notifyContentShown();
        }

        // A null value counts as a failure. Details are stored, and they are shown now only if
        // content is already on screen; otherwise notifyContentShown shows them.
        public void onEventMainThread(LoadDetailsTask.Event data) {
            if (data.isError() || data.getValue() == null) {
                Logger.error(this, "Failed load details", data.getThrowable());
                return;
            }

            FeedDetailsItem result = data.getValue();
            if (checkDetailsId(result.getId())) {
                detailsItem = result;
                if (contentShown) displayDetails();
            }
        }

        // For material 10 with post 55, content and bookmark results must carry 10, while details
        // results must carry 55.
        private boolean checkContentId(long id) {
            return id == originId;
        }

        private boolean checkDetailsId(long id) {
            return id == feedId;
        }

        // Rating results are not filtered by id: the completion callback carried in the result
        // leads back to the comment control that started the rate. A failed request shows a toast.
        // A rate carrying an error goes to the delegate and to onError, and otherwise onSuccess
        // receives the rate after voting.
        public void onEventMainThread(RateCommentEvent data) {
            if (data.isError()) {
                Toast.makeText(getActivity(), 2131165635, Toast.LENGTH_LONG).show();
            } else {
                RateCommentTask.RateResult result = data.getValue();
                RateCompletionCallback callback = result.getCallback();
                if (result.getRate().getError() != null) {
                    delegate.handleRateError(result.getRate().getError());
                    callback.onError();
                } else {
                    int newValue = result.getRate().getRateAfter();
                    callback.onSuccess(newValue);
                }
            }
        }

        // invalidateOptionsMenu rebuilds the menu, so refreshMenu swaps the add item for the
        // remove item. Analytics uses docType and feedId, so for a material with a post it reports
        // the post.
        public void onEventMainThread(AddBookmarkTask.Event data) {
            if (data.isSuccess()) {
                BookmarkMeta added = data.getValue();
                if (checkContentId(added.getId())) {
                    getActivity().invalidateOptionsMenu();
                    analytics.track(Event.getBookmarkEvent(docType), feedId, Screen.getContentScreen(docType, feedId));
                }
            } else {
                Logger.error(this, "Failed to add bookmark", data.getThrowable());
            }
        }

        // The removed bookmark's type arrives as a type id and must match originType as well as
        // the id, since ids of different types can coincide.
        public void onEventMainThread(RemoveBookmarkTask.Event data) {
            if (data.isSuccess()) {
                BookmarkMeta meta = data.getValue();
                DocType removedBookmarkType = DocType.byId(meta.getDocTypeId());
                if (originType == removedBookmarkType && checkContentId(meta.getId())) {
                    getActivity().invalidateOptionsMenu();
                }
            } else {
                Logger.error("sportsru", "ContentActivity: failed to remove bookmark", data.getThrowable());
            }
        }

        // CONTENT rebuilds the HTML from the feed's raw content with the current show-images
        // setting, then redraws authors and tags. TITLE and COMMENTS redraw the whole details
        // block, which needs both items.
        public void onEventMainThread(TextSizeChangedEvent event) {
            if (event.kind == TextSizeKind.CONTENT && contentItem != null) {
                String newHtml = HtmlHelper.createFeedContentHtml(getActivity(), contentItem.getFeed().getContent(), showImages.get());
                delegate.displayContent(newHtml);

                delegate.displayAuthors(contentItem.getFeed(), docType);
                if (detailsItem != null) {
                    delegate.displayTags(detailsItem.getTags());
                }
            }

            if ((event.kind == TextSizeKind.TITLE || event.kind == TextSizeKind.COMMENTS) && contentItem != null && detailsItem != null) {
                displayDetails();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the instance is retained, onCreate runs once: the delegate is made once and the
        // subscriber is registered once, to be paired with the unregister in onDestroy.
        setRetainInstance(true);

        delegate = new ContentDelegate(getActivity());
        eventManager.register(eventSubscriber);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130903142, container, false);
        delegate.onCreateView(getActivity(), view);

        // The zero-data retry reloads only when a connection is available; otherwise the tap does
        // nothing.
        delegate.prepareZeroData(new ICallback<Void>() {
            @Override public void handle(Void data) {
                if (!ConnectivityUtils.notConnected(getActivity())) load();
            }
        });

        // Reassigned on every view creation, which discards a feed taken from loaded content on an
        // earlier view.
        feed = getArguments().getParcelable("extra_feed");

        cachePosition = getArguments().getInt("extra_cache_position", -1);
        // True with a cache position or a feed argument. Otherwise the id and doc type arguments
        // are used.
        boolean requiredArgsExists = cachePosition != -1 || feed != null;
        if (requiredArgsExists) {
            cacheType = (CacheType) getArguments().getSerializable("extra_cache_type");

            // The cache is consulted only when no feed was passed. A cached item that isn't a
            // FeedItem leaves feed null.
            if (feed == null && contentManager.hasContent(cacheType, cachePosition)) {
                Item item = contentManager.getCachedItem(cacheType, cachePosition);
                if (item instanceof FeedItem) {
                    feed = ((FeedItem) item).getFeed();
                }
            }

            // Without a feed there is nothing to show, so the fragment removes itself and returns
            // no view, and load() is not called.
            if (feed == null) {
                if (getActivity() != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
                }
                return null;
            }

            delegate.displayTitle(feed);
            delegate.setProgressIndicatorStyle(feed.getCategoryId());

            originId = feedId = feed.getId();
            originType = docType = DocType.byId(feed.getDocTypeId());

            if (docType == DocType.MATERIAL) {
                image = feed.getImageTop();
                // a material with a blog post takes its details from the post
                boolean hasPost = feed.getPostId() > 0;
                if (hasPost) {
                    // The material stays the origin for content and bookmarks. The post id and
                    // type take over for loading details and comments. For example, material 10
                    // with post 55 gives originId 10 while feedId is 55 and the type is BLOG_POST.
                    originId = feedId;
                    originType = DocType.MATERIAL;

                    feedId = feed.getPostId();
                    docType = DocType.BLOG_POST;
                }
            }
        } else {
            // Opened by id, the origin and the details target are the same document.
            originId = feedId = getArguments().getLong("extra_id");
            originType = docType = (DocType) getArguments().getSerializable("extra_doc_type");
        }

        load();
        return view;
    }

    /**
     * Content is fetched by originType and originId when there is no feed or its content is empty;
     * otherwise the item is built from the feed in hand. Details always load by docType and
     * feedId, in parallel with the content.
     */
    public void load() {
        delegate.startLoading();
        if (feed == null || StringUtils.isEmpty(feed.getContent())) {
            executor.execute(loadContentTask.get().withParams(originType, originId));
        } else {
            executor.execute(buildContentTask.get().withParams(feed));
        }
        executor.execute(detailsTasks.get().withParams(docType, feedId));
    }

    /**
     * setHasOptionsMenu makes the menu get created, and refreshMenu then shows items because
     * contentShown is already true.
     */
    private void notifyContentShown() {
        contentShown = true;
        setHasOptionsMenu(true);
        if (detailsItem != null) displayDetails();
    }

    /**
     * Both contentItem and detailsItem must be non-null here. The callers check detailsItem, and
     * contentShown implies contentItem.
     */
    private void displayDetails() {
        delegate.displayAuthors(contentItem.getFeed(), docType);

        final List<CommentItem> comments = detailsItem.getComments();
        delegate.displayTopComments(comments, new ICallback<CommentItem>() {
            @Override public void handle(CommentItem data) {
                replyToComment(data);
            }
        }, new RateCallback() {
            @Override public void onPlusClicked(long id, RateCompletionCallback callback) {
                rateComment(id, RateHelper.Direction.GOOD, callback);
            }

            @Override public void onMinusClicked(long id, RateCompletionCallback callback) {
                rateComment(id, RateHelper.Direction.BAD, callback);
            }
        }, new ICallback<Void>() {
            @Override public void handle(Void data) {
                CommentsActivity.start(getActivity(), feedId, docType, false);
            }
        });

        // Picks one of two title resources: NEWS gets the first, and every other type gets the
        // second, including a material with a post, whose docType is BLOG_POST.
        final int relatedTitleId = docType == DocType.NEWS
                ? 2131165944
                : 2131165943;

        final List<FeedItem> related = detailsItem.getRelated();
        // The callback receives an index into related, which the anonymous class keeps through the
        // final local.
        delegate.displayRelatedFeed(related, relatedTitleId, new ICallback<Integer>() {
            @Override public void handle(Integer data) {
                FeedItem selected = related.get(data);
                openRelatedFeed(selected);
            }
        });

        // The host activity must be a ContentActivity, or this cast throws.
        ContentActivity act = (ContentActivity) getActivity();
        act.doneLoadingFeed(contentItem.getFeed());

        final List<Tag> tags = detailsItem.getTags();
        delegate.displayTags(tags);

        delegate.displayAds(showAd.get());
    }

    private void share() {
        delegate.share(feed);
        // The share event is tracked with Event.OTHER as its value, where the bookmark event
        // passes feedId.
        analytics.track(Event.getShareEvent(docType), Event.OTHER, Screen.getContentScreen(docType, feedId));
    }

    private void addComment() {
        // An unauthorized user is logged out and sent to the profile screen instead.
        if (authManager.isNotAuthorized()) {
                showAuth();
        } else {
            // New comments attach to the details document, as replies in replyToComment do.
            CommentsActivity.start(getActivity(), feedId, docType, true);
        }
    }

    /**
     * The reply targets the details document (feedId, docType), the same one the comment list
     * shows.
     */
    final void replyToComment(CommentItem item) {
        if (authManager.isNotAuthorized()) {
            showAuth();
        } else {
            Comment comment = item.getComment();
            ReplyData data = new ReplyData(comment.getId(), feedId, docType, comment.getUserName(), item.getCommentBody());
            CommentsActivity.startForReply(getActivity(), data);
        }
    }

    /**
     * Without authorization, onError tells the rating control that the rate did not happen, so it
     * does not wait for a result.
     */
    private void rateComment(long id, RateHelper.Direction direction, RateCompletionCallback completionCallback) {
        if (authManager.isNotAuthorized()) {
            showAuth();
            completionCallback.onError();
        } else {
            executor.execute(commentRateTasks.get().withParams(id, direction, completionCallback));
        }
    }

    private void openRelatedFeed(FeedItem item) {
        ContentActivity.start(getActivity(), item.getId(), item.getDocType());
    }

    /**
     * Shows a notice, logs the session out synchronously, then opens the profile screen so the
     * user can sign in.
     */
    private void showAuth() {
        delegate.showToast(2131165645);
        authManager.logOutSync();
        ProfileActivity.start(getActivity());
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131755009, menu);
        refreshMenu(menu);
    }

    /**
     * Every item stays hidden until content is shown. Add and remove bookmark are mutually
     * exclusive, based on the current bookmark state.
     */
    private void refreshMenu(Menu menu) {
        boolean inBookmarks = isInBookmarks();
        menu.findItem(R.id.item_share).setVisible(contentShown);
        menu.findItem(R.id.item_add_comment).setVisible(contentShown);
        menu.findItem(R.id.item_text_size).setVisible(contentShown);
        menu.findItem(R.id.item_add_bookmarks).setVisible(contentShown && !inBookmarks);
        menu.findItem(R.id.item_remove_bookmarks).setVisible(contentShown && inBookmarks);
    }

    /**
     * Ids not handled here go to the superclass, whose result is returned.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;
        switch (item.getItemId()) {
            case R.id.item_share:
                share();
                break;
            case R.id.item_add_comment:
                addComment();
                break;
            case R.id.item_add_bookmarks:
                addBookmark();
                break;
            case R.id.item_remove_bookmarks:
                removeFromBookmarks();
                break;
            case R.id.item_text_size:
                startActivity(new Intent(getActivity(), UiPreferencesActivity.class));
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    private void addBookmark() {
        // This dereferences feed, detailsItem and contentItem. The bookmark item is visible only
        // after content is shown, but detailsItem can still be null if the details failed to load,
        // and then the bookmark is added without tags.
        executor.execute(addBookmarkTasks.get().withParams(originId, feed.getPostId(), originType, image, detailsItem != null ? detailsItem.getTags() : null, contentItem));
    }

    /**
     * Removal uses the origin key, matching the key that addBookmark and isInBookmarks use.
     */
    private void removeFromBookmarks() {
        executor.execute(removeBookmarkTasks.get().withParams(originId, originType));
    }

    /**
     * Checked under the origin, so a material with a post counts as bookmarked under the
     * material's id.
     */
    private boolean isInBookmarks() {
        return bookmarkManager.contains(originType, originId);
    }

    @Override protected void inject(AppComponent component) {
        component.inject(this);
    }

    /**
     * The delegate releases its views before the superclass tears the view down.
     */
    @Override public void onDestroyView() {
        delegate.onDestroyView();
        super.onDestroyView();
    }

    /**
     * Pairs with the register in onCreate, so events stop only when the retained instance itself
     * is destroyed.
     */
    @Override public void onDestroy() {
        eventManager.unregister(eventSubscriber);
        super.onDestroy();
    }
}
