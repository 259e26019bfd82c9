/*
 * Supplies MatchCenterAppLinkProcessor instances through Dagger's Factory; since the processor
 * needs no dependencies, one shared factory serves every caller.
 */
package ru.pelrorex.modules.matchcenter.applinks.processors;

import dagger.internal.Factory;

public final class MatchCenterAppLinkProcessor_Factory implements Factory<MatchCenterAppLinkProcessor> {
  @Override
  public MatchCenterAppLinkProcessor get() {
    return newInstance();
  }

  public static MatchCenterAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MatchCenterAppLinkProcessor newInstance() {
    return new MatchCenterAppLinkProcessor();
  }

  /**
   * Holder class defers creating the shared factory until create is first called, and JVM class
   * initialization makes that creation happen exactly once.
   */
  private static final class InstanceHolder {
    private static final MatchCenterAppLinkProcessor_Factory INSTANCE = new MatchCenterAppLinkProcessor_Factory();
  }
}
