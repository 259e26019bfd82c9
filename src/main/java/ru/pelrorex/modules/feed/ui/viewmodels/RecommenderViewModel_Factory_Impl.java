/*
 * Implements RecommenderViewModel.Factory by passing the caller's ItemParams and PageDataProvider
 * unchanged to delegateFactory.get. The two static methods each wrap one new adapter in
 * InstanceFactory, so the returned provider gives back that same adapter on every get.
 */
package ru.pelrorex.modules.feed.ui.viewmodels;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import ru.pelrorex.modules.core.analytics.core.PageDataProvider;
import ru.pelrorex.modules.core.api.datasource.params.ItemParams;

/**
 * Implements the Factory that callers inject, and forwards each call to the generated delegate.
 */
public final class RecommenderViewModel_Factory_Impl implements RecommenderViewModel.Factory {
  private final RecommenderViewModel_Factory delegateFactory;

  RecommenderViewModel_Factory_Impl(RecommenderViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RecommenderViewModel create(ItemParams itemParams, PageDataProvider pageDataProvider) {
    // Argument order is preserved, itemParams then pageDataProvider, as the delegate's get
    // expects.
    return delegateFactory.get(itemParams, pageDataProvider);
  }

  public static Provider<RecommenderViewModel.Factory> create(RecommenderViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RecommenderViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<RecommenderViewModel.Factory> createFactoryProvider(RecommenderViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RecommenderViewModel_Factory_Impl(delegateFactory));
  }
}
