/*
 * Stateless Dagger factory held as one enum constant, where each get builds a new
 * BookmarksManager.
 */
package ru.pelrorex.modules.feed.bookmarks;

import dagger.internal.Factory;

public enum BookmarksManager_Factory implements Factory<BookmarksManager> {
  INSTANCE;

  @Override
  public BookmarksManager get() {  
    return new BookmarksManager();
  }

  public static Factory<BookmarksManager> create() {
    return INSTANCE;
  }
}
