/*
 * Supplies ProfileAppLinkProcessor for Dagger. create() hands out one shared factory, built lazily
 * through the holder class. Each get() or newInstance() call constructs a new processor.
 */
package ru.pelrorex.modules.profile.applinks;

import dagger.internal.Factory;

public final class ProfileAppLinkProcessor_Factory implements Factory<ProfileAppLinkProcessor> {
  @Override
  public ProfileAppLinkProcessor get() {
    return newInstance();
  }

  public static ProfileAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileAppLinkProcessor newInstance() {
    return new ProfileAppLinkProcessor();
  }

  private static final class InstanceHolder {
    private static final ProfileAppLinkProcessor_Factory INSTANCE = new ProfileAppLinkProcessor_Factory();
  }
}
