/*
 * Dagger factory for AboutAppLinkProcessor; the processor takes no dependencies, so create hands
 * out one shared factory.
 */
package ru.pelrorex.modules.core.applinks.processors;

import dagger.internal.Factory;

public final class AboutAppLinkProcessor_Factory implements Factory<AboutAppLinkProcessor> {
  @Override
  public AboutAppLinkProcessor get() {
    return newInstance();
  }

  public static AboutAppLinkProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AboutAppLinkProcessor newInstance() {
    return new AboutAppLinkProcessor();
  }

  /**
   * The nested holder creates that shared factory only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final AboutAppLinkProcessor_Factory INSTANCE = new AboutAppLinkProcessor_Factory();
  }
}
