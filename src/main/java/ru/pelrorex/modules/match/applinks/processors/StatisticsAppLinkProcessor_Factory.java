/*
 * Supplies StatisticsAppLinkProcessor instances to Dagger; create always returns the same factory
 * object, held lazily in a nested class, while get and newInstance construct a new processor on
 * each call.
 */
package ru.pelrorex.modules.match.applinks.processors;

import dagger.internal.Factory;

public final class StatisticsAppLinkProcessor_Factory implements Factory<StatisticsAppLinkProcessor> {
  @Override
  public StatisticsAppLinkProcessor get() {
    return newInstance();
  }

  public static StatisticsAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatisticsAppLinkProcessor newInstance() {
    return new StatisticsAppLinkProcessor();
  }

  private static final class InstanceHolder {
    private static final StatisticsAppLinkProcessor_Factory INSTANCE = new StatisticsAppLinkProcessor_Factory();
  }
}
