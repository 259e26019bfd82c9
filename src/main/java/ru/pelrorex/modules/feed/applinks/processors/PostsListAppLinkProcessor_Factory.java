/*
 * Dagger factory for PostsListAppLinkProcessor. CategoriesManager reaches the processor only as a
 * Lazy, so creating the processor leaves the manager unbuilt until the processor first asks for
 * it. Each get() builds a new processor.
 */
package ru.pelrorex.modules.feed.applinks.processors;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.categories.CategoriesManager;

public final class PostsListAppLinkProcessor_Factory implements Factory<PostsListAppLinkProcessor> {
  private final Provider<CategoriesManager> categoriesManagerProvider;

  public PostsListAppLinkProcessor_Factory(
      Provider<CategoriesManager> categoriesManagerProvider) {
    this.categoriesManagerProvider = categoriesManagerProvider;
  }

  @Override
  public PostsListAppLinkProcessor get() {
    // A new DoubleCheck wrapper is made per get(), so the cached manager is per processor, while
    // any sharing across processors comes from the provider's own scope.
    return newInstance(DoubleCheck.lazy(categoriesManagerProvider));
  }

  public static PostsListAppLinkProcessor_Factory create(
      Provider<CategoriesManager> categoriesManagerProvider) {
    return new PostsListAppLinkProcessor_Factory(categoriesManagerProvider);
  }

  public static PostsListAppLinkProcessor newInstance(
      Lazy<CategoriesManager> categoriesManager) {
    return new PostsListAppLinkProcessor(categoriesManager);
  }
}
