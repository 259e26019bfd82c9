/*
 * Dagger factory for NewsListAppLinkProcessor. The processor gets its CategoriesManager wrapped in
 * a Lazy, so building the processor does not build the categories manager. get() returns a new
 * processor each time.
 */
package ru.pelrorex.modules.feed.applinks.processors;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.categories.CategoriesManager;

public final class NewsListAppLinkProcessor_Factory implements Factory<NewsListAppLinkProcessor> {
  private final Provider<CategoriesManager> categoriesManagerProvider;

  public NewsListAppLinkProcessor_Factory(Provider<CategoriesManager> categoriesManagerProvider) {
    this.categoriesManagerProvider = categoriesManagerProvider;
  }

  @Override
  public NewsListAppLinkProcessor get() {
    // DoubleCheck.lazy builds the manager on the first Lazy.get() and caches it in that wrapper,
    // so each processor resolves it at most once.
    return newInstance(DoubleCheck.lazy(categoriesManagerProvider));
  }

  public static NewsListAppLinkProcessor_Factory create(
      Provider<CategoriesManager> categoriesManagerProvider) {
    return new NewsListAppLinkProcessor_Factory(categoriesManagerProvider);
  }

  public static NewsListAppLinkProcessor newInstance(Lazy<CategoriesManager> categoriesManager) {
    return new NewsListAppLinkProcessor(categoriesManager);
  }
}
