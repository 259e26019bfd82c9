/*
 * Supplies FeedItemBuilder objects built from four graph services: an Android Context, a
 * ShowAdHolder, a CategoriesManager and an ApplicationConfig. The constructor keeps only Provider
 * handles. Each get call fetches one value from every provider, in that order, and passes them to
 * newInstance, which calls the builder's constructor.
 */
package ru.pelrorex.modules.feed.ui.builders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class FeedItemBuilder_Factory implements Factory<FeedItemBuilder> {
  private final Provider<Context> ctxProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  private final Provider<CategoriesManager> categoriesManagerProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  public FeedItemBuilder_Factory(Provider<Context> ctxProvider,
      Provider<ShowAdHolder> showAdProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    this.ctxProvider = ctxProvider;
    this.showAdProvider = showAdProvider;
    this.categoriesManagerProvider = categoriesManagerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public FeedItemBuilder get() {
    // The providers are called in argument order. If one throws, the providers after it are not
    // called and no builder is made.
    return newInstance(ctxProvider.get(), showAdProvider.get(), categoriesManagerProvider.get(), appConfigProvider.get());
  }

  public static FeedItemBuilder_Factory create(Provider<Context> ctxProvider,
      Provider<ShowAdHolder> showAdProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<ApplicationConfig> appConfigProvider) {
    return new FeedItemBuilder_Factory(ctxProvider, showAdProvider, categoriesManagerProvider, appConfigProvider);
  }

  /**
   * Takes the four services in the same order that get supplies them and does no lookup, so it can
   * build a builder directly from ready objects.
   */
  public static FeedItemBuilder newInstance(Context ctx, ShowAdHolder showAd,
      CategoriesManager categoriesManager, ApplicationConfig appConfig) {
    return new FeedItemBuilder(ctx, showAd, categoriesManager, appConfig);
  }
}
