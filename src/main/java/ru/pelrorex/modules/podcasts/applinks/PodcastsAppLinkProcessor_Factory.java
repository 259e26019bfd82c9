/*
 * Supplies PodcastsAppLinkProcessor objects through the Dagger Factory interface: create returns
 * one shared factory, yet each get call builds a fresh processor.
 */
package ru.pelrorex.modules.podcasts.applinks;

import dagger.internal.Factory;

public final class PodcastsAppLinkProcessor_Factory implements Factory<PodcastsAppLinkProcessor> {
  @Override
  public PodcastsAppLinkProcessor get() {
    return newInstance();
  }

  public static PodcastsAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PodcastsAppLinkProcessor newInstance() {
    return new PodcastsAppLinkProcessor();
  }

  /**
   * Holder class: INSTANCE is built on first use of create and then reused.
   */
  private static final class InstanceHolder {
    private static final PodcastsAppLinkProcessor_Factory INSTANCE = new PodcastsAppLinkProcessor_Factory();
  }
}
