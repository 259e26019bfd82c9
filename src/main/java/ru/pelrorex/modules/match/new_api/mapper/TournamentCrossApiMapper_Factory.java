/*
 * Dagger factory for TournamentCrossApiMapper, which takes no dependencies. create hands back one
 * shared factory, while get and newInstance each construct a new mapper.
 */
package ru.pelrorex.modules.match.new_api.mapper;

import dagger.internal.Factory;

public final class TournamentCrossApiMapper_Factory
    implements Factory<TournamentCrossApiMapper> {
  @Override
  public TournamentCrossApiMapper get() {
    return newInstance();
  }

  public static TournamentCrossApiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TournamentCrossApiMapper newInstance() {
    return new TournamentCrossApiMapper();
  }

  /**
   * The JVM initializes this holder, and so creates the shared factory, only when create() first
   * touches it.
   */
  private static final class InstanceHolder {
    private static final TournamentCrossApiMapper_Factory INSTANCE = new TournamentCrossApiMapper_Factory();
  }
}
