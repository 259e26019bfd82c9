/*
 * Adapts the generated StatisticsRunner_Factory to the abstract StatisticsRunner.Factory that
 * callers inject. build asks the delegate, which pulls Analytics from its provider and returns a
 * new StatisticsRunner on each call.
 */
package ru.pelrorex.modules.match.legacy.config.sidebar;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Implements the Factory that callers inject, and forwards each call to the generated delegate.
 */
public final class StatisticsRunner_Factory_Impl extends StatisticsRunner.Factory {
  private final StatisticsRunner_Factory delegateFactory;

  StatisticsRunner_Factory_Impl(StatisticsRunner_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public StatisticsRunner build() {
    return delegateFactory.get();
  }

  public static Provider<StatisticsRunner.Factory> create(StatisticsRunner_Factory delegateFactory) {
    return InstanceFactory.create(new StatisticsRunner_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create, but typed as Dagger's internal Provider; either way one adapter instance is
   * held and returned on every get.
   */
  public static dagger.internal.Provider<StatisticsRunner.Factory> createFactoryProvider(StatisticsRunner_Factory delegateFactory) {
    return InstanceFactory.create(new StatisticsRunner_Factory_Impl(delegateFactory));
  }
}
