/*
 * Implements NewsViewModel.Factory by forwarding its argument-free create to delegateFactory.get.
 * Two static methods wrap a single adapter in InstanceFactory and return it as either Provider
 * type.
 */
package ru.pelrorex.modules.feed.ui.viewmodels;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Implements the Factory that callers inject, and forwards each call to the generated delegate.
 */
public final class NewsViewModel_Factory_Impl implements NewsViewModel.Factory {
  private final NewsViewModel_Factory delegateFactory;

  /**
   * This constructor is package-private, so code outside this package reaches the adapter through
   * the static methods.
   */
  NewsViewModel_Factory_Impl(NewsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewsViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<NewsViewModel.Factory> create(NewsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NewsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NewsViewModel.Factory> createFactoryProvider(NewsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NewsViewModel_Factory_Impl(delegateFactory));
  }
}
