/*
 * Dagger factory for LegacyStatusesAppLinkProcessor, which needs no dependencies. create() returns
 * one shared factory, built by the holder class on first use. get() makes a new processor on every
 * call.
 */
package ru.pelrorex.modules.statuses.applinks.processors;

import dagger.internal.Factory;

public final class LegacyStatusesAppLinkProcessor_Factory implements Factory<LegacyStatusesAppLinkProcessor> {
  @Override
  public LegacyStatusesAppLinkProcessor get() {
    return newInstance();
  }

  public static LegacyStatusesAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LegacyStatusesAppLinkProcessor newInstance() {
    return new LegacyStatusesAppLinkProcessor();
  }

  private static final class InstanceHolder {
    private static final LegacyStatusesAppLinkProcessor_Factory INSTANCE = new LegacyStatusesAppLinkProcessor_Factory();
  }
}
