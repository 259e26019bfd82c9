/*
 * Dagger factory for RemoveBookmarkTask. Each get() call takes a Context and a BookmarksManager
 * from their providers, constructs a new task and runs the members injector on it before returning
 * it. create forwards its three arguments to the constructor.
 */
package ru.pelrorex.modules.feed.task.bookmarks;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.bookmarks.BookmarksManager;

public final class RemoveBookmarkTask_Factory implements Factory<RemoveBookmarkTask> {
  private final MembersInjector<RemoveBookmarkTask> removeBookmarkTaskMembersInjector;
  private final Provider<Context> ctxProvider;
  private final Provider<BookmarksManager> managerProvider;

  public RemoveBookmarkTask_Factory(
      MembersInjector<RemoveBookmarkTask> removeBookmarkTaskMembersInjector,
      Provider<Context> ctxProvider,
      Provider<BookmarksManager> managerProvider) {
    // Checked only when assertions are enabled; otherwise nulls pass through to get().
    assert removeBookmarkTaskMembersInjector != null;
    this.removeBookmarkTaskMembersInjector = removeBookmarkTaskMembersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public RemoveBookmarkTask get() {
    // The new task has no id or type until withParams is called.
    return MembersInjectors.injectMembers(
        removeBookmarkTaskMembersInjector,
        new RemoveBookmarkTask(ctxProvider.get(), managerProvider.get()));
  }

  public static Factory<RemoveBookmarkTask> create(
      MembersInjector<RemoveBookmarkTask> removeBookmarkTaskMembersInjector,
      Provider<Context> ctxProvider,
      Provider<BookmarksManager> managerProvider) {
    return new RemoveBookmarkTask_Factory(
        removeBookmarkTaskMembersInjector, ctxProvider, managerProvider);
  }
}
