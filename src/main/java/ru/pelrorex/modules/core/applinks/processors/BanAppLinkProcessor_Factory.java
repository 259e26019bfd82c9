/*
 * Dagger factory for BanAppLinkProcessor, which takes no dependencies, so create returns a single
 * shared factory.
 */
package ru.pelrorex.modules.core.applinks.processors;

import dagger.internal.Factory;

public final class BanAppLinkProcessor_Factory implements Factory<BanAppLinkProcessor> {
  @Override
  public BanAppLinkProcessor get() {
    return newInstance();
  }

  public static BanAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BanAppLinkProcessor newInstance() {
    return new BanAppLinkProcessor();
  }

  /**
   * The holder class delays building the shared factory until its first use.
   */
  private static final class InstanceHolder {
    private static final BanAppLinkProcessor_Factory INSTANCE = new BanAppLinkProcessor_Factory();
  }
}
