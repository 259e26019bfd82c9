/*
 * Lets callers request TournamentIndexPageRunner objects through the abstract Factory, with
 * build() only delegating to TournamentIndexPageRunner_Factory.get(). create and
 * createFactoryProvider each construct an Impl and wrap it in an InstanceFactory, so every get()
 * on the resulting provider yields that one Impl.
 */
package ru.pelrorex.modules.feed.extended.config.sidebar;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Implements the Factory that callers inject, and forwards each call to the generated delegate.
 */
public final class TournamentIndexPageRunner_Factory_Impl extends TournamentIndexPageRunner.Factory {
  private final TournamentIndexPageRunner_Factory delegateFactory;

  /**
   * Package-private, so code outside the package goes through the static methods.
   */
  TournamentIndexPageRunner_Factory_Impl(TournamentIndexPageRunner_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TournamentIndexPageRunner build() {
    return delegateFactory.get();
  }

  public static Provider<TournamentIndexPageRunner.Factory> create(TournamentIndexPageRunner_Factory delegateFactory) {
    return InstanceFactory.create(new TournamentIndexPageRunner_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TournamentIndexPageRunner.Factory> createFactoryProvider(TournamentIndexPageRunner_Factory delegateFactory) {
    return InstanceFactory.create(new TournamentIndexPageRunner_Factory_Impl(delegateFactory));
  }
}
