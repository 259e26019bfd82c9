/*
 * Bridges the interface callers inject to WhoWinDelegate_Factory; the static methods wrap one Impl
 * as a provider for the graph.
 */
package ru.pelrorex.modules.feed.ads.whowin;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Implements the Factory that callers inject, and forwards each call to the generated delegate.
 */
public final class WhoWinDelegate_Factory_Impl implements WhoWinDelegate.Factory {
  private final WhoWinDelegate_Factory delegateFactory;

  WhoWinDelegate_Factory_Impl(WhoWinDelegate_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WhoWinDelegate create(long longValue) {
    // The long passes through unchanged, and each call builds a new WhoWinDelegate.
    return delegateFactory.get(longValue);
  }

  public static Provider<WhoWinDelegate.Factory> create(WhoWinDelegate_Factory delegateFactory) {
    // InstanceFactory hands back this one Impl on every get; createFactoryProvider does the same
    // with the dagger.internal.Provider type.
    return InstanceFactory.create(new WhoWinDelegate_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<WhoWinDelegate.Factory> createFactoryProvider(WhoWinDelegate_Factory delegateFactory) {
    return InstanceFactory.create(new WhoWinDelegate_Factory_Impl(delegateFactory));
  }
}
