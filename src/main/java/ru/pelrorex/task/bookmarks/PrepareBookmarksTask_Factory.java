/*
 * Dagger factory for PrepareBookmarksTask: get resolves the context, BookmarksManager and
 * CategoriesManager from their providers, constructs a new task, and then runs the members
 * injector on it, so field injection happens after the constructor has stored its three
 * dependencies.
 */
package ru.pelrorex.task.bookmarks;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.bookmarks.BookmarksManager;
import ru.pelrorex.db.CategoriesManager;

public final class PrepareBookmarksTask_Factory implements Factory<PrepareBookmarksTask> {
  private final MembersInjector<PrepareBookmarksTask> membersInjector;
  private final Provider<Context> ctxProvider;
  private final Provider<BookmarksManager> bookmarksManagerProvider;
  private final Provider<CategoriesManager> categoriesManagerProvider;
  
  public PrepareBookmarksTask_Factory(MembersInjector<PrepareBookmarksTask> membersInjector,
      Provider<Context> ctxProvider,
      Provider<BookmarksManager> bookmarksManagerProvider,
      Provider<CategoriesManager> categoriesManagerProvider) {  
    // Each assert guards one argument and is checked only when the JVM runs with assertions
    // enabled; without them a null provider shows up as a NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert bookmarksManagerProvider != null;
    this.bookmarksManagerProvider = bookmarksManagerProvider;
    assert categoriesManagerProvider != null;
    this.categoriesManagerProvider = categoriesManagerProvider;
  }

  /**
   * Providers are queried on every call, so whether a dependency is shared between tasks is
   * decided by its provider, not here.
   */
  @Override
  public PrepareBookmarksTask get() {    
    PrepareBookmarksTask instance = new PrepareBookmarksTask(ctxProvider.get(), bookmarksManagerProvider.get(), categoriesManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<PrepareBookmarksTask> create(MembersInjector<PrepareBookmarksTask> membersInjector, Provider<Context> ctxProvider, Provider<BookmarksManager> bookmarksManagerProvider, Provider<CategoriesManager> categoriesManagerProvider) {    
    return new PrepareBookmarksTask_Factory(membersInjector, ctxProvider, bookmarksManagerProvider, categoriesManagerProvider);
  }
}
