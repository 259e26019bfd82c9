/*
 * Supplies FantasyAppLinkProcessor, which needs no dependencies. create returns one shared
 * factory, while get builds a new processor on every call.
 */
package ru.pelrorex.modules.fantasy.runners.applinks;

import dagger.internal.Factory;

public final class FantasyAppLinkProcessor_Factory implements Factory<FantasyAppLinkProcessor> {
  @Override
  public FantasyAppLinkProcessor get() {
    return newInstance();
  }

  public static FantasyAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FantasyAppLinkProcessor newInstance() {
    return new FantasyAppLinkProcessor();
  }

  /**
   * The holder class delays creating the shared factory until create is first called.
   */
  private static final class InstanceHolder {
    private static final FantasyAppLinkProcessor_Factory INSTANCE = new FantasyAppLinkProcessor_Factory();
  }
}
