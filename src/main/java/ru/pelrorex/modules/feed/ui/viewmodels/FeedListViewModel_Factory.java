/*
 * Creates FeedListViewModel instances from one per-call SavedStateHandle plus seven dependencies
 * held as providers. The constructor and the static create only store the providers. get queries
 * each of them once, in field order, and hands the values with the handle to newInstance, which
 * calls the view model constructor positionally. No dependency here is wrapped in a Lazy, so all
 * seven are resolved at the moment the view model is built.
 */
package ru.pelrorex.modules.feed.ui.viewmodels;

import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import ru.pelrorex.modules.ads.framework.unite.UniteAdLoader;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.api.datasource.DataSourceProvider;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.config.remoteconfig.AdsRemoteConfig;
import ru.pelrorex.modules.feed.analytics.FeedListTracker;

/**
 * Assisted factory of FeedListViewModel: the assisted values come from the caller, the rest from the graph.
 */
public final class FeedListViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<DataSourceProvider> dataSourceProviderProvider;

  private final Provider<CategoriesManager> categoriesManagerProvider;

  /**
   * Supplies UniteAdLoader.Factory; this field lines up with the factory parameter of newInstance.
   */
  private final Provider<UniteAdLoader.Factory> factoryProvider;

  private final Provider<FeedListTracker> feedListTrackerProvider;

  private final Provider<ShowAdHolder> showAdHolderProvider;

  private final Provider<AdsRemoteConfig> adsRemoteConfigProvider;

  public FeedListViewModel_Factory(Provider<Context> contextProvider,
      Provider<DataSourceProvider> dataSourceProviderProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<UniteAdLoader.Factory> factoryProvider,
      Provider<FeedListTracker> feedListTrackerProvider,
      Provider<ShowAdHolder> showAdHolderProvider,
      Provider<AdsRemoteConfig> adsRemoteConfigProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProviderProvider = dataSourceProviderProvider;
    this.categoriesManagerProvider = categoriesManagerProvider;
    this.factoryProvider = factoryProvider;
    this.feedListTrackerProvider = feedListTrackerProvider;
    this.showAdHolderProvider = showAdHolderProvider;
    this.adsRemoteConfigProvider = adsRemoteConfigProvider;
  }

  /**
   * The SavedStateHandle comes from the caller and goes first. This factory does not store it,
   * only forwards it, so each view model receives the handle given to its own call.
   */
  public FeedListViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, contextProvider.get(), dataSourceProviderProvider.get(), categoriesManagerProvider.get(), factoryProvider.get(), feedListTrackerProvider.get(), showAdHolderProvider.get(), adsRemoteConfigProvider.get());
  }

  /**
   * Same as calling the constructor with the providers in identical order.
   */
  public static FeedListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DataSourceProvider> dataSourceProviderProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<UniteAdLoader.Factory> factoryProvider,
      Provider<FeedListTracker> feedListTrackerProvider,
      Provider<ShowAdHolder> showAdHolderProvider,
      Provider<AdsRemoteConfig> adsRemoteConfigProvider) {
    return new FeedListViewModel_Factory(contextProvider, dataSourceProviderProvider, categoriesManagerProvider, factoryProvider, feedListTrackerProvider, showAdHolderProvider, adsRemoteConfigProvider);
  }

  /**
   * Takes ready values and calls the constructor directly, so the argument order here must follow
   * the FeedListViewModel constructor.
   */
  public static FeedListViewModel newInstance(SavedStateHandle savedStateHandle, Context context, DataSourceProvider dataSourceProvider, CategoriesManager categoriesManager, UniteAdLoader.Factory factory, FeedListTracker feedListTracker, ShowAdHolder showAdHolder, AdsRemoteConfig adsRemoteConfig) {
    return new FeedListViewModel(savedStateHandle, context, dataSourceProvider, categoriesManager, factory, feedListTracker, showAdHolder, adsRemoteConfig);
  }
}
