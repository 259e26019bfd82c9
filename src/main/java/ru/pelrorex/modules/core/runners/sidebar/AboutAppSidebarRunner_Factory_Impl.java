/*
 * Supplies AboutAppSidebarRunner.Factory by subclassing it and forwarding build() to an
 * AboutAppSidebarRunner_Factory, which draws the Analytics from its provider on each call. Each
 * static method wraps one adapter in an InstanceFactory, so that provider always yields the same
 * adapter, while each build() makes a new runner.
 */
package ru.pelrorex.modules.core.runners.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class AboutAppSidebarRunner_Factory_Impl extends AboutAppSidebarRunner.Factory {
  private final AboutAppSidebarRunner_Factory delegateFactory;

  AboutAppSidebarRunner_Factory_Impl(AboutAppSidebarRunner_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Takes no arguments; the delegate supplies the Analytics.
   */
  @Override
  public AboutAppSidebarRunner build() {
    return delegateFactory.get();
  }

  public static Provider<AboutAppSidebarRunner.Factory> create(AboutAppSidebarRunner_Factory delegateFactory) {
    return InstanceFactory.create(new AboutAppSidebarRunner_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AboutAppSidebarRunner.Factory> createFactoryProvider(
      AboutAppSidebarRunner_Factory delegateFactory) {
    return InstanceFactory.create(new AboutAppSidebarRunner_Factory_Impl(delegateFactory));
  }
}
