/*
 * Supplies TagFeedAppLinkProcessor instances to Dagger; the processor needs no dependencies, so
 * create returns one shared factory and get builds a new processor per call.
 */
package ru.pelrorex.modules.match.applinks.processors;

import dagger.internal.Factory;

public final class TagFeedAppLinkProcessor_Factory implements Factory<TagFeedAppLinkProcessor> {
  @Override
  public TagFeedAppLinkProcessor get() {
    return newInstance();
  }

  public static TagFeedAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TagFeedAppLinkProcessor newInstance() {
    return new TagFeedAppLinkProcessor();
  }

  private static final class InstanceHolder {
    private static final TagFeedAppLinkProcessor_Factory INSTANCE = new TagFeedAppLinkProcessor_Factory();
  }
}
