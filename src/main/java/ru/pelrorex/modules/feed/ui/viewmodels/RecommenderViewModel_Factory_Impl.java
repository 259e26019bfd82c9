package ru.pelrorex.modules.feed.ui.viewmodels;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.PageDataProvider;
import ru.pelrorex.modules.core.api.datasource.params.ItemParams;

/**
 * Implements RecommenderViewModel.Factory so callers pass only the item params and the page data
 * provider.
 */
public final class RecommenderViewModel_Factory_Impl implements RecommenderViewModel.Factory {
  private final RecommenderViewModel_Factory delegateFactory;

  RecommenderViewModel_Factory_Impl(RecommenderViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RecommenderViewModel create(ItemParams itemParams, PageDataProvider pageDataProvider) {
    // Delegates on every call, so each create yields a new view model with its own lazy repository
    // handle.
    return delegateFactory.get(itemParams, pageDataProvider);
  }

  public static Provider<RecommenderViewModel.Factory> create(
      RecommenderViewModel_Factory delegateFactory) {
    // Every injection of the Factory interface receives this one wrapper instance.
    return InstanceFactory.create(new RecommenderViewModel_Factory_Impl(delegateFactory));
  }
}
