/*
 * Gives Dagger TournamentTableMapper instances. create returns one shared factory held lazily in
 * InstanceHolder, while get builds a new field-less mapper on every call.
 */
package ru.pelrorex.modules.tour.managers;

import dagger.internal.Factory;

public final class TournamentTableMapper_Factory implements Factory<TournamentTableMapper> {
  @Override
  public TournamentTableMapper get() {
    return newInstance();
  }

  public static TournamentTableMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TournamentTableMapper newInstance() {
    return new TournamentTableMapper();
  }

  private static final class InstanceHolder {
    private static final TournamentTableMapper_Factory INSTANCE = new TournamentTableMapper_Factory();
  }
}
