/*
 * Dagger members injector for ContentFragment. The constructor, or the static create factory,
 * stores one provider per injected field plus the BaseFragment injector. injectMembers first runs
 * the BaseFragment injector, then fills the fragment's own fields. The three manager fields are
 * resolved with get() once, at injection time, while the six task fields receive the Provider
 * itself, so the fragment obtains a task on each use and how fresh that task is depends on the
 * binding behind the provider.
 */
package ru.pelrorex.ui.fragments.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.bookmarks.BookmarksManager;
import ru.pelrorex.manager.content.ContentManager;
import ru.pelrorex.task.bookmarks.AddBookmarkTask;
import ru.pelrorex.task.bookmarks.RemoveBookmarkTask;
import ru.pelrorex.task.comments.RateCommentTask;
import ru.pelrorex.task.feed.BuildContentTask;
import ru.pelrorex.task.feed.LoadContentTask;
import ru.pelrorex.task.feed.LoadDetailsTask;
import ru.pelrorex.ui.fragments.base.BaseFragment;
import ru.pelrorex.user.ShowImgsHolder;

public final class ContentFragment_MembersInjector implements MembersInjector<ContentFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ShowImgsHolder> showImagesProvider;
  private final Provider<ContentManager> contentManagerProvider;
  private final Provider<BookmarksManager> bookmarkManagerProvider;
  private final Provider<LoadDetailsTask> detailsTasksProvider;
  private final Provider<LoadContentTask> loadContentTaskProvider;
  private final Provider<AddBookmarkTask> addBookmarkTasksProvider;
  private final Provider<RateCommentTask> commentRateTasksProvider;
  private final Provider<BuildContentTask> buildContentTaskProvider;
  private final Provider<RemoveBookmarkTask> removeBookmarkTasksProvider;

  public ContentFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ShowImgsHolder> showImagesProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<BookmarksManager> bookmarkManagerProvider,
      Provider<LoadDetailsTask> detailsTasksProvider,
      Provider<LoadContentTask> loadContentTaskProvider,
      Provider<AddBookmarkTask> addBookmarkTasksProvider,
      Provider<RateCommentTask> commentRateTasksProvider,
      Provider<BuildContentTask> buildContentTaskProvider,
      Provider<RemoveBookmarkTask> removeBookmarkTasksProvider) {
    // These asserts check arguments only when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and fails later, at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert showImagesProvider != null;
    this.showImagesProvider = showImagesProvider;
    assert contentManagerProvider != null;
    this.contentManagerProvider = contentManagerProvider;
    assert bookmarkManagerProvider != null;
    this.bookmarkManagerProvider = bookmarkManagerProvider;
    assert detailsTasksProvider != null;
    this.detailsTasksProvider = detailsTasksProvider;
    assert loadContentTaskProvider != null;
    this.loadContentTaskProvider = loadContentTaskProvider;
    assert addBookmarkTasksProvider != null;
    this.addBookmarkTasksProvider = addBookmarkTasksProvider;
    assert commentRateTasksProvider != null;
    this.commentRateTasksProvider = commentRateTasksProvider;
    assert buildContentTaskProvider != null;
    this.buildContentTaskProvider = buildContentTaskProvider;
    assert removeBookmarkTasksProvider != null;
    this.removeBookmarkTasksProvider = removeBookmarkTasksProvider;
  }

  @Override
  public void injectMembers(ContentFragment instance) {
    // A null instance is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, so the fragment's fields are set on top of a fully
    // injected BaseFragment.
    supertypeInjector.injectMembers(instance);
    // Resolved now: the fragment holds these three objects for its lifetime.
    instance.showImages = showImagesProvider.get();
    instance.contentManager = contentManagerProvider.get();
    instance.bookmarkManager = bookmarkManagerProvider.get();
    // The Provider is stored, not a task, matching the Provider-typed fields that load, rating and
    // bookmarking call get() on.
    instance.detailsTasks = detailsTasksProvider;
    instance.loadContentTask = loadContentTaskProvider;
    instance.addBookmarkTasks = addBookmarkTasksProvider;
    instance.commentRateTasks = commentRateTasksProvider;
    instance.buildContentTask = buildContentTaskProvider;
    instance.removeBookmarkTasks = removeBookmarkTasksProvider;
  }

  /**
   * Static factory with the same arguments as the constructor, returning the injector through its
   * MembersInjector interface.
   */
  public static MembersInjector<ContentFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ShowImgsHolder> showImagesProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<BookmarksManager> bookmarkManagerProvider,
      Provider<LoadDetailsTask> detailsTasksProvider,
      Provider<LoadContentTask> loadContentTaskProvider,
      Provider<AddBookmarkTask> addBookmarkTasksProvider,
      Provider<RateCommentTask> commentRateTasksProvider,
      Provider<BuildContentTask> buildContentTaskProvider,
      Provider<RemoveBookmarkTask> removeBookmarkTasksProvider) {
    return new ContentFragment_MembersInjector(
        supertypeInjector,
        showImagesProvider,
        contentManagerProvider,
        bookmarkManagerProvider,
        detailsTasksProvider,
        loadContentTaskProvider,
        addBookmarkTasksProvider,
        commentRateTasksProvider,
        buildContentTaskProvider,
        removeBookmarkTasksProvider);
  }
}
