/*
 * Dagger factory for TagCrossApiMapper, which takes no dependencies. create returns one shared
 * factory, and get and newInstance each build a new mapper.
 */
package ru.pelrorex.modules.match.new_api.mapper;

import dagger.internal.Factory;

public final class TagCrossApiMapper_Factory implements Factory<TagCrossApiMapper> {
  @Override
  public TagCrossApiMapper get() {
    return newInstance();
  }

  public static TagCrossApiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TagCrossApiMapper newInstance() {
    return new TagCrossApiMapper();
  }

  /**
   * The JVM initializes this holder, and so creates the shared factory, only on first access from
   * create().
   */
  private static final class InstanceHolder {
    private static final TagCrossApiMapper_Factory INSTANCE = new TagCrossApiMapper_Factory();
  }
}
