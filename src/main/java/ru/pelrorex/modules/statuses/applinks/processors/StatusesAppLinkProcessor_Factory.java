/*
 * Dagger factory for StatusesAppLinkProcessor, which takes no dependencies. create() returns a
 * single factory, made when InstanceHolder is first touched. Each get() builds a fresh processor
 * and caches nothing.
 */
package ru.pelrorex.modules.statuses.applinks.processors;

import dagger.internal.Factory;

public final class StatusesAppLinkProcessor_Factory implements Factory<StatusesAppLinkProcessor> {
  @Override
  public StatusesAppLinkProcessor get() {
    return newInstance();
  }

  public static StatusesAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatusesAppLinkProcessor newInstance() {
    return new StatusesAppLinkProcessor();
  }

  private static final class InstanceHolder {
    private static final StatusesAppLinkProcessor_Factory INSTANCE = new StatusesAppLinkProcessor_Factory();
  }
}
