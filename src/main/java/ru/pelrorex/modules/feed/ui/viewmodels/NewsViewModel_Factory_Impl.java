package ru.pelrorex.modules.feed.ui.viewmodels;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Exposes NewsViewModel.Factory with a no-argument create that delegates to the provider-backed
 * factory.
 */
public final class NewsViewModel_Factory_Impl implements NewsViewModel.Factory {
  private final NewsViewModel_Factory delegateFactory;

  NewsViewModel_Factory_Impl(NewsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewsViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<NewsViewModel.Factory> create(NewsViewModel_Factory delegateFactory) {
    // InstanceFactory always hands out this single wrapper instance.
    return InstanceFactory.create(new NewsViewModel_Factory_Impl(delegateFactory));
  }
}
