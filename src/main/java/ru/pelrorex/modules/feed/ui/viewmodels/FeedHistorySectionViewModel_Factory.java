/*
 * Constructs FeedHistorySectionViewModel from a caller's SavedStateHandle and a
 * FeedHistorySectionPagingSource.Factory taken from a provider. create wraps the provider, and get
 * resolves it per call. Both values then go to newInstance, which calls the constructor with the
 * handle first.
 */
package ru.pelrorex.modules.feed.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;
import ru.pelrorex.modules.feed.ui.utils.paging.FeedHistorySectionPagingSource;

/**
 * Assisted factory of FeedHistorySectionViewModel: the assisted values come from the caller, the rest from the graph.
 */
public final class FeedHistorySectionViewModel_Factory {
  private final Provider<FeedHistorySectionPagingSource.Factory> factoryProvider;

  public FeedHistorySectionViewModel_Factory(Provider<FeedHistorySectionPagingSource.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public FeedHistorySectionViewModel get(SavedStateHandle savedStateHandle) {
    // The paging source factory is looked up on each get, not once at construction.
    return newInstance(savedStateHandle, factoryProvider.get());
  }

  public static FeedHistorySectionViewModel_Factory create(Provider<FeedHistorySectionPagingSource.Factory> factoryProvider) {
    return new FeedHistorySectionViewModel_Factory(factoryProvider);
  }

  public static FeedHistorySectionViewModel newInstance(SavedStateHandle savedStateHandle, FeedHistorySectionPagingSource.Factory factory) {
    return new FeedHistorySectionViewModel(savedStateHandle, factory);
  }
}
