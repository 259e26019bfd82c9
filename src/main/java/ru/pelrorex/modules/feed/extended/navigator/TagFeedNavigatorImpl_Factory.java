/*
 * Dagger factory for a type with no dependencies. It is a lazily created singleton, yet every
 * get() call still builds a new TagFeedNavigatorImpl.
 */
package ru.pelrorex.modules.feed.extended.navigator;

import dagger.internal.Factory;

public final class TagFeedNavigatorImpl_Factory implements Factory<TagFeedNavigatorImpl> {
  @Override
  public TagFeedNavigatorImpl get() {
    return newInstance();
  }

  public static TagFeedNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TagFeedNavigatorImpl newInstance() {
    return new TagFeedNavigatorImpl();
  }

  /**
   * Holder idiom: INSTANCE is built only when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final TagFeedNavigatorImpl_Factory INSTANCE = new TagFeedNavigatorImpl_Factory();
  }
}
