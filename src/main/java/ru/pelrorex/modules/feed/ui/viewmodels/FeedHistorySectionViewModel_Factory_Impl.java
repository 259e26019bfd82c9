/*
 * Puts FeedHistorySectionViewModel_Factory behind the FeedHistorySectionViewModel.Factory
 * interface, so a view model is requested with only a SavedStateHandle. Each static method returns
 * an InstanceFactory around one new adapter, which gives back that adapter on every get. The two
 * methods differ only in the Provider type they declare.
 */
package ru.pelrorex.modules.feed.ui.viewmodels;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Implements the Factory that callers inject, and forwards each call to the generated delegate.
 */
public final class FeedHistorySectionViewModel_Factory_Impl implements FeedHistorySectionViewModel.Factory {
  private final FeedHistorySectionViewModel_Factory delegateFactory;

  FeedHistorySectionViewModel_Factory_Impl(FeedHistorySectionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FeedHistorySectionViewModel create(SavedStateHandle savedStateHandle) {
    // The delegate adds the paging source factory.
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<FeedHistorySectionViewModel.Factory> create(FeedHistorySectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FeedHistorySectionViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FeedHistorySectionViewModel.Factory> createFactoryProvider(FeedHistorySectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FeedHistorySectionViewModel_Factory_Impl(delegateFactory));
  }
}
