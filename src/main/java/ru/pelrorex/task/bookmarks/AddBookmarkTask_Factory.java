/*
 * Dagger factory for AddBookmarkTask: get takes the context, Gson and BookmarksManager from their
 * providers, passes them to the constructor, then lets the members injector fill any injected
 * fields.
 */
package ru.pelrorex.task.bookmarks;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.bookmarks.BookmarksManager;

public final class AddBookmarkTask_Factory implements Factory<AddBookmarkTask> {
  private final MembersInjector<AddBookmarkTask> membersInjector;
  private final Provider<Context> ctxProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<BookmarksManager> managerProvider;
  
  public AddBookmarkTask_Factory(MembersInjector<AddBookmarkTask> membersInjector,
      Provider<Context> ctxProvider,
      Provider<Gson> gsonProvider,
      Provider<BookmarksManager> managerProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null argument surfaces
    // later as a NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  /**
   * Each call builds a new task, so parameters set through withParams on one instance never reach
   * another.
   */
  @Override
  public AddBookmarkTask get() {    
    AddBookmarkTask instance = new AddBookmarkTask(ctxProvider.get(), gsonProvider.get(), managerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<AddBookmarkTask> create(MembersInjector<AddBookmarkTask> membersInjector, Provider<Context> ctxProvider, Provider<Gson> gsonProvider, Provider<BookmarksManager> managerProvider) {    
    return new AddBookmarkTask_Factory(membersInjector, ctxProvider, gsonProvider, managerProvider);
  }
}
