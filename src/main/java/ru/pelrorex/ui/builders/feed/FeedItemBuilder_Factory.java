/*
 * Dagger factory for FeedItemBuilder. Its three providers supply the context, the advert switch
 * and the category manager each time get builds a new builder, and create is a static shorthand
 * for the constructor.
 */
package ru.pelrorex.ui.builders.feed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.ads.ShowAdHolder;
import ru.pelrorex.db.CategoriesManager;

public final class FeedItemBuilder_Factory implements Factory<FeedItemBuilder> {
  private final Provider<Context> ctxProvider;
  private final Provider<ShowAdHolder> showAdProvider;
  private final Provider<CategoriesManager> categoriesManagerProvider;

  public FeedItemBuilder_Factory(
      Provider<Context> ctxProvider,
      Provider<ShowAdHolder> showAdProvider,
      Provider<CategoriesManager> categoriesManagerProvider) {
    // These are checked only with JVM assertions enabled; otherwise a null provider fails later,
    // inside get.
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert showAdProvider != null;
    this.showAdProvider = showAdProvider;
    assert categoriesManagerProvider != null;
    this.categoriesManagerProvider = categoriesManagerProvider;
  }

  @Override
  public FeedItemBuilder get() {
    // Each call asks every provider again, so whether the dependencies are shared depends on how
    // those providers are scoped.
    return new FeedItemBuilder(
        ctxProvider.get(), showAdProvider.get(), categoriesManagerProvider.get());
  }

  public static Factory<FeedItemBuilder> create(
      Provider<Context> ctxProvider,
      Provider<ShowAdHolder> showAdProvider,
      Provider<CategoriesManager> categoriesManagerProvider) {
    return new FeedItemBuilder_Factory(ctxProvider, showAdProvider, categoriesManagerProvider);
  }
}
