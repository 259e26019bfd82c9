/*
 * Dagger factory for PrepareBookmarksTask. It holds a members injector and providers for Context,
 * BookmarksManager and CategoriesManager. Each get() call draws one value from each provider,
 * builds a new task and runs member injection on it before returning it. create only forwards its
 * arguments to the constructor.
 */
package ru.pelrorex.modules.feed.task.bookmarks;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.db.CategoriesManager;
import ru.pelrorex.modules.feed.bookmarks.BookmarksManager;

public final class PrepareBookmarksTask_Factory implements Factory<PrepareBookmarksTask> {
  private final MembersInjector<PrepareBookmarksTask> prepareBookmarksTaskMembersInjector;
  private final Provider<Context> ctxProvider;
  private final Provider<BookmarksManager> bookmarksManagerProvider;
  private final Provider<CategoriesManager> categoriesManagerProvider;

  public PrepareBookmarksTask_Factory(
      MembersInjector<PrepareBookmarksTask> prepareBookmarksTaskMembersInjector,
      Provider<Context> ctxProvider,
      Provider<BookmarksManager> bookmarksManagerProvider,
      Provider<CategoriesManager> categoriesManagerProvider) {
    // The asserts are active only when the JVM runs with assertions enabled; otherwise null
    // providers are stored and fail later, when get() calls them.
    assert prepareBookmarksTaskMembersInjector != null;
    this.prepareBookmarksTaskMembersInjector = prepareBookmarksTaskMembersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert bookmarksManagerProvider != null;
    this.bookmarksManagerProvider = bookmarksManagerProvider;
    assert categoriesManagerProvider != null;
    this.categoriesManagerProvider = categoriesManagerProvider;
  }

  @Override
  public PrepareBookmarksTask get() {
    // The constructor arguments follow the task constructor's order: context first, then bookmarks
    // manager, then categories manager.
    return MembersInjectors.injectMembers(
        prepareBookmarksTaskMembersInjector,
        new PrepareBookmarksTask(
            ctxProvider.get(), bookmarksManagerProvider.get(), categoriesManagerProvider.get()));
  }

  /**
   * Static entry point that returns a new factory over the given injector and providers.
   */
  public static Factory<PrepareBookmarksTask> create(
      MembersInjector<PrepareBookmarksTask> prepareBookmarksTaskMembersInjector,
      Provider<Context> ctxProvider,
      Provider<BookmarksManager> bookmarksManagerProvider,
      Provider<CategoriesManager> categoriesManagerProvider) {
    return new PrepareBookmarksTask_Factory(
        prepareBookmarksTaskMembersInjector,
        ctxProvider,
        bookmarksManagerProvider,
        categoriesManagerProvider);
  }
}
