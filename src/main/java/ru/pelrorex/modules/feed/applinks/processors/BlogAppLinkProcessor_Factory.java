/*
 * Dagger factory for BlogAppLinkProcessor, which has no dependencies. create() returns one shared
 * factory, and each get() still builds a new processor.
 */
package ru.pelrorex.modules.feed.applinks.processors;

import dagger.internal.Factory;

public final class BlogAppLinkProcessor_Factory implements Factory<BlogAppLinkProcessor> {
  @Override
  public BlogAppLinkProcessor get() {
    return newInstance();
  }

  public static BlogAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BlogAppLinkProcessor newInstance() {
    return new BlogAppLinkProcessor();
  }

  /**
   * The holder class is loaded on the first create() call, which builds the single factory
   * instance lazily and thread-safely through class initialization.
   */
  private static final class InstanceHolder {
    private static final BlogAppLinkProcessor_Factory INSTANCE = new BlogAppLinkProcessor_Factory();
  }
}
