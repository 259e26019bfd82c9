/*
 * Supplies MatchAppLinkProcessor instances to Dagger without any dependencies, so create hands one
 * shared factory to all callers while get builds a new processor each time.
 */
package ru.pelrorex.modules.match.applinks.processors;

import dagger.internal.Factory;

public final class MatchAppLinkProcessor_Factory implements Factory<MatchAppLinkProcessor> {
  @Override
  public MatchAppLinkProcessor get() {
    return newInstance();
  }

  public static MatchAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MatchAppLinkProcessor newInstance() {
    return new MatchAppLinkProcessor();
  }

  private static final class InstanceHolder {
    private static final MatchAppLinkProcessor_Factory INSTANCE = new MatchAppLinkProcessor_Factory();
  }
}
