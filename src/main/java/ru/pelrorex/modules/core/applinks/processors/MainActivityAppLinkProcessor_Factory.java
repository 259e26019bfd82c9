/*
 * Dagger factory for MainActivityAppLinkProcessor; with no dependencies to supply, create returns
 * one shared factory while get still builds a new processor on each call.
 */
package ru.pelrorex.modules.core.applinks.processors;

import dagger.internal.Factory;

public final class MainActivityAppLinkProcessor_Factory implements Factory<MainActivityAppLinkProcessor> {
  @Override
  public MainActivityAppLinkProcessor get() {
    return newInstance();
  }

  public static MainActivityAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainActivityAppLinkProcessor newInstance() {
    return new MainActivityAppLinkProcessor();
  }

  /**
   * The JVM initializes this class lazily, when create first touches it.
   */
  private static final class InstanceHolder {
    private static final MainActivityAppLinkProcessor_Factory INSTANCE = new MainActivityAppLinkProcessor_Factory();
  }
}
