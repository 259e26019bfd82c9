/*
 * Dagger factory for FeedContentAppLinkProcessor, which takes no constructor arguments. create()
 * returns a single shared factory, but get() builds a fresh processor each time it is called.
 */
package ru.pelrorex.modules.feed.applinks.processors;

import dagger.internal.Factory;

public final class FeedContentAppLinkProcessor_Factory implements Factory<FeedContentAppLinkProcessor> {
  @Override
  public FeedContentAppLinkProcessor get() {
    return newInstance();
  }

  public static FeedContentAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedContentAppLinkProcessor newInstance() {
    return new FeedContentAppLinkProcessor();
  }

  /**
   * The static field is created when this holder class is first loaded during create(), so no
   * factory exists before it is needed.
   */
  private static final class InstanceHolder {
    private static final FeedContentAppLinkProcessor_Factory INSTANCE = new FeedContentAppLinkProcessor_Factory();
  }
}
