/*
 * Dagger factory for PlayerGraphQlMapper, which takes no dependencies. create returns one shared
 * factory, and get and newInstance each build a new mapper.
 */
package ru.pelrorex.modules.match.new_api.mapper;

import dagger.internal.Factory;

public final class PlayerGraphQlMapper_Factory implements Factory<PlayerGraphQlMapper> {
  @Override
  public PlayerGraphQlMapper get() {
    return newInstance();
  }

  public static PlayerGraphQlMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerGraphQlMapper newInstance() {
    return new PlayerGraphQlMapper();
  }

  /**
   * The JVM initializes this holder, and so creates the shared factory, only on first access from
   * create().
   */
  private static final class InstanceHolder {
    private static final PlayerGraphQlMapper_Factory INSTANCE = new PlayerGraphQlMapper_Factory();
  }
}
