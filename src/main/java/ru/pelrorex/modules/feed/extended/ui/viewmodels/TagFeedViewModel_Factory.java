package ru.pelrorex.modules.feed.extended.ui.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.api.datasource.DataSourceProvider;
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager;
import ru.pelrorex.modules.feed.analytics.helper.TeaserViewTracker;

/**
 * Assisted factory for TagFeedViewModel. The SavedStateHandle is per call, and the five other
 * dependencies come from stored providers.
 */
public final class TagFeedViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<DataSourceProvider> dataSourceProvider;

  private final Provider<TeaserViewTracker> teaserViewTrackerProvider;

  private final Provider<FavoriteMatchesManager> favMatchManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public TagFeedViewModel_Factory(Provider<Context> context,
      Provider<DataSourceProvider> dataSourceProvider,
      Provider<TeaserViewTracker> teaserViewTracker,
      Provider<FavoriteMatchesManager> favMatchManager, Provider<Analytics> analytics) {
    this.contextProvider = context;
    this.dataSourceProvider = dataSourceProvider;
    this.teaserViewTrackerProvider = teaserViewTracker;
    this.favMatchManagerProvider = favMatchManager;
    this.analyticsProvider = analytics;
  }

  /**
   * All five providers are resolved on each call, in constructor order.
   */
  public TagFeedViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, contextProvider.get(), dataSourceProvider.get(), teaserViewTrackerProvider.get(), favMatchManagerProvider.get(), analyticsProvider.get());
  }

  public static TagFeedViewModel_Factory create(Provider<Context> context,
      Provider<DataSourceProvider> dataSourceProvider,
      Provider<TeaserViewTracker> teaserViewTracker,
      Provider<FavoriteMatchesManager> favMatchManager, Provider<Analytics> analytics) {
    return new TagFeedViewModel_Factory(context, dataSourceProvider, teaserViewTracker, favMatchManager, analytics);
  }

  /**
   * Constructs directly. The parameter order must stay in step with the TagFeedViewModel
   * constructor.
   */
  public static TagFeedViewModel newInstance(SavedStateHandle savedStateHandle, Context context,
      DataSourceProvider dataSourceProvider, TeaserViewTracker teaserViewTracker,
      FavoriteMatchesManager favMatchManager, Analytics analytics) {
    return new TagFeedViewModel(savedStateHandle, context, dataSourceProvider, teaserViewTracker, favMatchManager, analytics);
  }
}
