/*
 * Adapts the delegate factory to the BookmarksSidebarAdapter.Factory type that adapters are built
 * through. It wraps itself as a fixed-instance provider so the object graph can hand it out.
 */
package ru.pelrorex.modules.feed.config.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class BookmarksSidebarAdapter_Factory_Impl extends BookmarksSidebarAdapter.Factory {
  private final BookmarksSidebarAdapter_Factory delegateFactory;

  BookmarksSidebarAdapter_Factory_Impl(BookmarksSidebarAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BookmarksSidebarAdapter build(SidebarItemConfig arg0, CoroutineScope arg1) {
    // The arguments pass straight through in order: arg0 is the item config and arg1 the coroutine
    // scope.
    return delegateFactory.get(arg0, arg1);
  }

  /**
   * Both create methods wrap one new Impl in InstanceFactory, so the provider returns that same
   * Impl on every get. They differ only in the provider type they return.
   */
  public static Provider<BookmarksSidebarAdapter.Factory> create(BookmarksSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new BookmarksSidebarAdapter_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<BookmarksSidebarAdapter.Factory> createFactoryProvider(
      BookmarksSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new BookmarksSidebarAdapter_Factory_Impl(delegateFactory));
  }
}
