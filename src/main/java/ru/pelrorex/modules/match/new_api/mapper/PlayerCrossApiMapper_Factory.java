/*
 * Dagger factory for PlayerCrossApiMapper, which takes no dependencies. create returns one shared
 * factory, and get and newInstance each build a new mapper.
 */
package ru.pelrorex.modules.match.new_api.mapper;

import dagger.internal.Factory;

public final class PlayerCrossApiMapper_Factory implements Factory<PlayerCrossApiMapper> {
  @Override
  public PlayerCrossApiMapper get() {
    return newInstance();
  }

  public static PlayerCrossApiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerCrossApiMapper newInstance() {
    return new PlayerCrossApiMapper();
  }

  /**
   * The JVM initializes this holder, and so creates the shared factory, only on first access from
   * create().
   */
  private static final class InstanceHolder {
    private static final PlayerCrossApiMapper_Factory INSTANCE = new PlayerCrossApiMapper_Factory();
  }
}
