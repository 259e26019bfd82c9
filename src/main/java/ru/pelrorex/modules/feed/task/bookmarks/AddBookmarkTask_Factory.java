/*
 * Dagger factory for AddBookmarkTask. Each get() call pulls a Context, a Gson and a
 * BookmarksManager from their providers and constructs a new task with them in that order. It then
 * passes the task through the members injector before returning it. create is a static shortcut to
 * the constructor with the same four arguments.
 */
package ru.pelrorex.modules.feed.task.bookmarks;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.bookmarks.BookmarksManager;

public final class AddBookmarkTask_Factory implements Factory<AddBookmarkTask> {
  private final MembersInjector<AddBookmarkTask> addBookmarkTaskMembersInjector;
  private final Provider<Context> ctxProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<BookmarksManager> managerProvider;

  public AddBookmarkTask_Factory(
      MembersInjector<AddBookmarkTask> addBookmarkTaskMembersInjector,
      Provider<Context> ctxProvider,
      Provider<Gson> gsonProvider,
      Provider<BookmarksManager> managerProvider) {
    // These asserts only fire when assertions are enabled; without them, a null provider fails
    // later, at get().
    assert addBookmarkTaskMembersInjector != null;
    this.addBookmarkTaskMembersInjector = addBookmarkTaskMembersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public AddBookmarkTask get() {
    // The returned task has no parameters yet; callers must still call withParams before run.
    return MembersInjectors.injectMembers(
        addBookmarkTaskMembersInjector,
        new AddBookmarkTask(ctxProvider.get(), gsonProvider.get(), managerProvider.get()));
  }

  public static Factory<AddBookmarkTask> create(
      MembersInjector<AddBookmarkTask> addBookmarkTaskMembersInjector,
      Provider<Context> ctxProvider,
      Provider<Gson> gsonProvider,
      Provider<BookmarksManager> managerProvider) {
    return new AddBookmarkTask_Factory(
        addBookmarkTaskMembersInjector, ctxProvider, gsonProvider, managerProvider);
  }
}
