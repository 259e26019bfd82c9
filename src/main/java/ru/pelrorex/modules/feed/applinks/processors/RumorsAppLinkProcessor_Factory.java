/*
 * Dagger factory for RumorsAppLinkProcessor, which has no dependencies. create() always returns
 * the same factory object, and each get() or newInstance call constructs a separate processor.
 */
package ru.pelrorex.modules.feed.applinks.processors;

import dagger.internal.Factory;

public final class RumorsAppLinkProcessor_Factory implements Factory<RumorsAppLinkProcessor> {
  @Override
  public RumorsAppLinkProcessor get() {
    return newInstance();
  }

  public static RumorsAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RumorsAppLinkProcessor newInstance() {
    return new RumorsAppLinkProcessor();
  }

  /**
   * Class-initialisation semantics make this single factory instance lazily created and
   * thread-safe without explicit locking.
   */
  private static final class InstanceHolder {
    private static final RumorsAppLinkProcessor_Factory INSTANCE = new RumorsAppLinkProcessor_Factory();
  }
}
