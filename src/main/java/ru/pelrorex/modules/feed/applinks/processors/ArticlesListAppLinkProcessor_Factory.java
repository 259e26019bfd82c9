/*
 * Dagger factory for ArticlesListAppLinkProcessor. The processor receives CategoriesManager as a
 * Lazy rather than directly, so building the processor does not build the categories manager. Each
 * get() wraps the provider again and returns a new processor.
 */
package ru.pelrorex.modules.feed.applinks.processors;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.categories.CategoriesManager;

public final class ArticlesListAppLinkProcessor_Factory implements Factory<ArticlesListAppLinkProcessor> {
  private final Provider<CategoriesManager> categoriesManagerProvider;

  public ArticlesListAppLinkProcessor_Factory(
      Provider<CategoriesManager> categoriesManagerProvider) {
    this.categoriesManagerProvider = categoriesManagerProvider;
  }

  @Override
  public ArticlesListAppLinkProcessor get() {
    // DoubleCheck.lazy resolves the provider on the first Lazy.get() and caches the result inside
    // that Lazy, so each processor has its own cached copy.
    return newInstance(DoubleCheck.lazy(categoriesManagerProvider));
  }

  public static ArticlesListAppLinkProcessor_Factory create(
      Provider<CategoriesManager> categoriesManagerProvider) {
    return new ArticlesListAppLinkProcessor_Factory(categoriesManagerProvider);
  }

  public static ArticlesListAppLinkProcessor newInstance(
      Lazy<CategoriesManager> categoriesManager) {
    return new ArticlesListAppLinkProcessor(categoriesManager);
  }
}
