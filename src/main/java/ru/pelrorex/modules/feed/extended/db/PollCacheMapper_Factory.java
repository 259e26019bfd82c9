/*
 * Supplies PollCacheMapper objects for injection: create always returns one shared factory kept in
 * a holder class that is initialized on first use, while get and newInstance build a new mapper on
 * every call.
 */
package ru.pelrorex.modules.feed.extended.db;

import dagger.internal.Factory;

public final class PollCacheMapper_Factory implements Factory<PollCacheMapper> {
  @Override
  public PollCacheMapper get() {
    return newInstance();
  }

  public static PollCacheMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PollCacheMapper newInstance() {
    return new PollCacheMapper();
  }

  private static final class InstanceHolder {
    private static final PollCacheMapper_Factory INSTANCE = new PollCacheMapper_Factory();
  }
}
