/*
 * Dagger factory for BookmarksAppLinkProcessor, a processor with no dependencies. create() hands
 * out one shared factory instance, while get() and newInstance build a new processor on each call.
 */
package ru.pelrorex.modules.feed.applinks.processors;

import dagger.internal.Factory;

public final class BookmarksAppLinkProcessor_Factory implements Factory<BookmarksAppLinkProcessor> {
  @Override
  public BookmarksAppLinkProcessor get() {
    return newInstance();
  }

  public static BookmarksAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BookmarksAppLinkProcessor newInstance() {
    return new BookmarksAppLinkProcessor();
  }

  /**
   * The factory is stateless, so a single lazily initialised instance held here serves every
   * caller of create().
   */
  private static final class InstanceHolder {
    private static final BookmarksAppLinkProcessor_Factory INSTANCE = new BookmarksAppLinkProcessor_Factory();
  }
}
