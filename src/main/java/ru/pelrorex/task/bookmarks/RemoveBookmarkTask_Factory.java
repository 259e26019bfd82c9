/*
 * Dagger factory that builds a new RemoveBookmarkTask on each get from a context and a
 * BookmarksManager taken from providers, followed by member injection.
 */
package ru.pelrorex.task.bookmarks;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.bookmarks.BookmarksManager;

public final class RemoveBookmarkTask_Factory implements Factory<RemoveBookmarkTask> {
  private final MembersInjector<RemoveBookmarkTask> membersInjector;
  private final Provider<Context> ctxProvider;
  private final Provider<BookmarksManager> managerProvider;
  
  public RemoveBookmarkTask_Factory(MembersInjector<RemoveBookmarkTask> membersInjector,
      Provider<Context> ctxProvider,
      Provider<BookmarksManager> managerProvider) {  
    // Checked only when assertions are enabled; not enforced at runtime otherwise.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  /**
   * The returned task still needs withParams before run, since its id and type start at their
   * defaults.
   */
  @Override
  public RemoveBookmarkTask get() {    
    RemoveBookmarkTask instance = new RemoveBookmarkTask(ctxProvider.get(), managerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RemoveBookmarkTask> create(MembersInjector<RemoveBookmarkTask> membersInjector, Provider<Context> ctxProvider, Provider<BookmarksManager> managerProvider) {    
    return new RemoveBookmarkTask_Factory(membersInjector, ctxProvider, managerProvider);
  }
}
