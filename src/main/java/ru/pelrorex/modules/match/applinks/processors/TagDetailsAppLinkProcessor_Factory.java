/*
 * Supplies TagDetailsAppLinkProcessor instances to Dagger with no inputs; get delegates to
 * newInstance, and create hands out one factory object.
 */
package ru.pelrorex.modules.match.applinks.processors;

import dagger.internal.Factory;

public final class TagDetailsAppLinkProcessor_Factory implements Factory<TagDetailsAppLinkProcessor> {
  @Override
  public TagDetailsAppLinkProcessor get() {
    return newInstance();
  }

  public static TagDetailsAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TagDetailsAppLinkProcessor newInstance() {
    return new TagDetailsAppLinkProcessor();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on the first use of create, so the single factory is created
     * only then, once per class loader.
     */
    private static final TagDetailsAppLinkProcessor_Factory INSTANCE = new TagDetailsAppLinkProcessor_Factory();
  }
}
