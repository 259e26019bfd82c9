/*
 * Builds TagFeedViewModel instances from a SavedStateHandle given by the caller and five
 * dependencies taken from Providers: a context, a data source provider, a teaser view tracker, a
 * favorite-matches manager and analytics. get resolves all five on each call and passes them with
 * the handle to newInstance, which runs the view-model constructor. Every get call therefore
 * yields a new view model.
 */
package ru.pelrorex.modules.feed.extended.ui.viewmodels;

import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.api.datasource.DataSourceProvider;
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager;
import ru.pelrorex.modules.feed.analytics.helper.TeaserViewTracker;

/**
 * Assisted factory of TagFeedViewModel: the assisted values come from the caller, the rest from the graph.
 */
public final class TagFeedViewModel_Factory {
  private final Provider<Context> contextProvider;

  /**
   * Holds a Provider of DataSourceProvider; get() on it returns the DataSourceProvider that is
   * passed to the view model.
   */
  private final Provider<DataSourceProvider> dataSourceProviderProvider;

  private final Provider<TeaserViewTracker> teaserViewTrackerProvider;

  private final Provider<FavoriteMatchesManager> favoriteMatchesManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Stores the five providers without calling them, so no dependency is created until get runs.
   */
  public TagFeedViewModel_Factory(Provider<Context> contextProvider,
      Provider<DataSourceProvider> dataSourceProviderProvider,
      Provider<TeaserViewTracker> teaserViewTrackerProvider,
      Provider<FavoriteMatchesManager> favoriteMatchesManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProviderProvider = dataSourceProviderProvider;
    this.teaserViewTrackerProvider = teaserViewTrackerProvider;
    this.favoriteMatchesManagerProvider = favoriteMatchesManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Passes six arguments to newInstance: the handle first, then one value from each provider in
   * field order. If a provider throws, no view model is built.
   */
  public TagFeedViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, contextProvider.get(), dataSourceProviderProvider.get(), teaserViewTrackerProvider.get(), favoriteMatchesManagerProvider.get(), analyticsProvider.get());
  }

  public static TagFeedViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DataSourceProvider> dataSourceProviderProvider,
      Provider<TeaserViewTracker> teaserViewTrackerProvider,
      Provider<FavoriteMatchesManager> favoriteMatchesManagerProvider,
      Provider<Analytics> analyticsProvider) {
    return new TagFeedViewModel_Factory(contextProvider, dataSourceProviderProvider, teaserViewTrackerProvider, favoriteMatchesManagerProvider, analyticsProvider);
  }

  /**
   * Its six parameter types are all different, so reordering the arguments fails to compile. The
   * order must match TagFeedViewModel's constructor, and changing that constructor means updating
   * get and create with it.
   */
  public static TagFeedViewModel newInstance(SavedStateHandle savedStateHandle, Context context, DataSourceProvider dataSourceProvider, TeaserViewTracker teaserViewTracker, FavoriteMatchesManager favoriteMatchesManager, Analytics analytics) {
    return new TagFeedViewModel(savedStateHandle, context, dataSourceProvider, teaserViewTracker, favoriteMatchesManager, analytics);
  }
}
