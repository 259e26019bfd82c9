/*
 * Returns a new PollAppLinkProcessor on each get, while every call to create returns the same
 * factory.
 */
package ru.pelrorex.modules.feed.extended.applinks.processors;

import dagger.internal.Factory;

public final class PollAppLinkProcessor_Factory implements Factory<PollAppLinkProcessor> {
  @Override
  public PollAppLinkProcessor get() {
    return newInstance();
  }

  public static PollAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PollAppLinkProcessor newInstance() {
    return new PollAppLinkProcessor();
  }

  /**
   * The factory instance is made the first time this holder is accessed.
   */
  private static final class InstanceHolder {
    private static final PollAppLinkProcessor_Factory INSTANCE = new PollAppLinkProcessor_Factory();
  }
}
