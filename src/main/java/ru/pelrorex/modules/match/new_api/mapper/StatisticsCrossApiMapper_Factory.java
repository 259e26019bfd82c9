/*
 * Dagger factory for StatisticsCrossApiMapper, which takes no dependencies. create hands back one
 * shared factory, while get and newInstance each construct a new mapper.
 */
package ru.pelrorex.modules.match.new_api.mapper;

import dagger.internal.Factory;

public final class StatisticsCrossApiMapper_Factory
    implements Factory<StatisticsCrossApiMapper> {
  @Override
  public StatisticsCrossApiMapper get() {
    return newInstance();
  }

  public static StatisticsCrossApiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatisticsCrossApiMapper newInstance() {
    return new StatisticsCrossApiMapper();
  }

  /**
   * The JVM initializes this holder, and so creates the shared factory, only when create() first
   * touches it.
   */
  private static final class InstanceHolder {
    private static final StatisticsCrossApiMapper_Factory INSTANCE = new StatisticsCrossApiMapper_Factory();
  }
}
