/*
 * Returns a new IndexFeedAppLinkProcessor on each get. The factory itself is one shared instance.
 */
package ru.pelrorex.modules.feed.extended.applinks.processors;

import dagger.internal.Factory;

public final class IndexFeedAppLinkProcessor_Factory implements Factory<IndexFeedAppLinkProcessor> {
  @Override
  public IndexFeedAppLinkProcessor get() {
    return newInstance();
  }

  public static IndexFeedAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IndexFeedAppLinkProcessor newInstance() {
    return new IndexFeedAppLinkProcessor();
  }

  /**
   * The holder class creates that shared factory when it is first accessed, which is the first
   * call to create.
   */
  private static final class InstanceHolder {
    private static final IndexFeedAppLinkProcessor_Factory INSTANCE = new IndexFeedAppLinkProcessor_Factory();
  }
}
