/*
 * Dagger factory for MatchCenterNavigatorImpl: create() returns one shared factory held in a
 * lazily initialised holder class, while get() builds a new navigator with the no-argument
 * constructor on every call.
 */
package ru.pelrorex.modules.matchcenter.navigator;

import dagger.internal.Factory;

public final class MatchCenterNavigatorImpl_Factory implements Factory<MatchCenterNavigatorImpl> {
  @Override
  public MatchCenterNavigatorImpl get() {
    return newInstance();
  }

  public static MatchCenterNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MatchCenterNavigatorImpl newInstance() {
    return new MatchCenterNavigatorImpl();
  }

  private static final class InstanceHolder {
    private static final MatchCenterNavigatorImpl_Factory INSTANCE = new MatchCenterNavigatorImpl_Factory();
  }
}
