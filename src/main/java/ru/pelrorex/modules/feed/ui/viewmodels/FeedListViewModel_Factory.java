package ru.pelrorex.modules.feed.ui.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.framework.unite.UniteAdLoader;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.api.datasource.DataSourceProvider;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.config.remoteconfig.AdsRemoteConfig;
import ru.pelrorex.modules.feed.analytics.FeedListTracker;

/**
 * Assisted factory for FeedListViewModel. The SavedStateHandle comes from the caller, and all
 * other dependencies are resolved from providers at creation time.
 */
public final class FeedListViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<DataSourceProvider> dataSourceProvider;

  private final Provider<CategoriesManager> categoriesManagerProvider;

  private final Provider<UniteAdLoader.Factory> adLoaderFactoryProvider;

  private final Provider<FeedListTracker> feedListTrackerProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  private final Provider<AdsRemoteConfig> adsRemoteConfigProvider;

  public FeedListViewModel_Factory(Provider<Context> contextProvider,
      Provider<DataSourceProvider> dataSourceProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<UniteAdLoader.Factory> adLoaderFactoryProvider,
      Provider<FeedListTracker> feedListTrackerProvider,
      Provider<ShowAdHolder> showAdProvider,
      Provider<AdsRemoteConfig> adsRemoteConfigProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.categoriesManagerProvider = categoriesManagerProvider;
    this.adLoaderFactoryProvider = adLoaderFactoryProvider;
    this.feedListTrackerProvider = feedListTrackerProvider;
    this.showAdProvider = showAdProvider;
    this.adsRemoteConfigProvider = adsRemoteConfigProvider;
  }

  /**
   * Resolves every provider on each call, so a new view model gets current instances. Scoped
   * bindings still return their shared instance.
   */
  public FeedListViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, contextProvider.get(), dataSourceProvider.get(), categoriesManagerProvider.get(), adLoaderFactoryProvider.get(), feedListTrackerProvider.get(), showAdProvider.get(), adsRemoteConfigProvider.get());
  }

  /**
   * Only stores the providers, and nothing is resolved until get runs.
   */
  public static FeedListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DataSourceProvider> dataSourceProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<UniteAdLoader.Factory> adLoaderFactoryProvider,
      Provider<FeedListTracker> feedListTrackerProvider,
      Provider<ShowAdHolder> showAdProvider,
      Provider<AdsRemoteConfig> adsRemoteConfigProvider) {
    return new FeedListViewModel_Factory(contextProvider, dataSourceProvider, categoriesManagerProvider, adLoaderFactoryProvider, feedListTrackerProvider, showAdProvider, adsRemoteConfigProvider);
  }

  /**
   * Argument order must match the FeedListViewModel constructor exactly.
   */
  public static FeedListViewModel newInstance(SavedStateHandle savedStateHandle, Context context,
      DataSourceProvider dataSourceProvider, CategoriesManager categoriesManager,
      UniteAdLoader.Factory adLoaderFactory, FeedListTracker feedListTracker,
      ShowAdHolder showAdHolder, AdsRemoteConfig adsRemoteConfig) {
    return new FeedListViewModel(savedStateHandle, context, dataSourceProvider, categoriesManager, adLoaderFactory, feedListTracker, showAdHolder, adsRemoteConfig);
  }
}
