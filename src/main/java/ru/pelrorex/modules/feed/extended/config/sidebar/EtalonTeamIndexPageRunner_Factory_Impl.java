/*
 * Serves EtalonTeamIndexPageRunner objects through the abstract Factory type: build() forwards to
 * the delegate's get(). Both static methods wrap one new Impl in an InstanceFactory, so the
 * returned provider gives back that same Impl on every get(). The two methods differ only in the
 * Provider type they return.
 */
package ru.pelrorex.modules.feed.extended.config.sidebar;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Implements the Factory that callers inject, and forwards each call to the generated delegate.
 */
public final class EtalonTeamIndexPageRunner_Factory_Impl extends EtalonTeamIndexPageRunner.Factory {
  private final EtalonTeamIndexPageRunner_Factory delegateFactory;

  /**
   * Package-private: outside this package the Impl is obtained only through create or
   * createFactoryProvider.
   */
  EtalonTeamIndexPageRunner_Factory_Impl(EtalonTeamIndexPageRunner_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EtalonTeamIndexPageRunner build() {
    return delegateFactory.get();
  }

  public static Provider<EtalonTeamIndexPageRunner.Factory> create(EtalonTeamIndexPageRunner_Factory delegateFactory) {
    return InstanceFactory.create(new EtalonTeamIndexPageRunner_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<EtalonTeamIndexPageRunner.Factory> createFactoryProvider(EtalonTeamIndexPageRunner_Factory delegateFactory) {
    return InstanceFactory.create(new EtalonTeamIndexPageRunner_Factory_Impl(delegateFactory));
  }
}
