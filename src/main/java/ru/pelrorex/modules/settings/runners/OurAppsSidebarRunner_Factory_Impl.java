/*
 * Adapts OurAppsSidebarRunner_Factory to the OurAppsSidebarRunner.Factory type. build forwards to
 * the delegate's get, so every build call returns a new runner.
 */
package ru.pelrorex.modules.settings.runners;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OurAppsSidebarRunner_Factory_Impl extends OurAppsSidebarRunner.Factory {
  private final OurAppsSidebarRunner_Factory delegateFactory;

  OurAppsSidebarRunner_Factory_Impl(OurAppsSidebarRunner_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OurAppsSidebarRunner build() {
    return delegateFactory.get();
  }

  public static Provider<OurAppsSidebarRunner.Factory> create(
      OurAppsSidebarRunner_Factory delegateFactory) {
    // InstanceFactory hands back this single wrapper from every get, while each runner the wrapper
    // builds is still new.
    return InstanceFactory.create(new OurAppsSidebarRunner_Factory_Impl(delegateFactory));
  }
}
