/*
 * Turns the BookmarksSidebarAdapter.Factory binding into a generic ISidebarItemAdapterFactory
 * through the FeedModule singleton's method. The bookmarks factory is taken from its provider on
 * each get.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;
import ru.pelrorex.modules.feed.config.sidebar.BookmarksSidebarAdapter;

/**
 * Dagger factory for FeedModule.provideBookmarksAdapterFactory (on FeedModule.INSTANCE); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class FeedModule_ProvideBookmarksAdapterFactoryFactory implements Factory<ISidebarItemAdapterFactory> {
  /**
   * The provider is stored unresolved. The bookmarks factory is fetched only when get runs.
   */
  private final Provider<BookmarksSidebarAdapter.Factory> factoryProvider;

  public FeedModule_ProvideBookmarksAdapterFactoryFactory(Provider<BookmarksSidebarAdapter.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    // Every call fetches the bookmarks factory again before handing it to the module method.
    return provideBookmarksAdapterFactory(factoryProvider.get());
  }

  public static FeedModule_ProvideBookmarksAdapterFactoryFactory create(Provider<BookmarksSidebarAdapter.Factory> factoryProvider) {
    return new FeedModule_ProvideBookmarksAdapterFactoryFactory(factoryProvider);
  }

  public static ISidebarItemAdapterFactory provideBookmarksAdapterFactory(BookmarksSidebarAdapter.Factory factory) {
    // Throws instead of passing on null if the module method returns none.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideBookmarksAdapterFactory(factory));
  }
}
