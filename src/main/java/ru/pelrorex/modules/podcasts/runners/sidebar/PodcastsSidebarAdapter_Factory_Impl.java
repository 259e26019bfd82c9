/*
 * Adapts PodcastsSidebarAdapter_Factory to the PodcastsSidebarAdapter.Factory type that callers
 * receive. Its build passes the config straight to the delegate's get.
 */
package ru.pelrorex.modules.podcasts.runners.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class PodcastsSidebarAdapter_Factory_Impl extends PodcastsSidebarAdapter.Factory {
  private final PodcastsSidebarAdapter_Factory delegateFactory;

  PodcastsSidebarAdapter_Factory_Impl(PodcastsSidebarAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PodcastsSidebarAdapter build(SidebarItemConfig arg0) {
    // All injected values are resolved inside the delegate at this point, not when this object is
    // created.
    return delegateFactory.get(arg0);
  }

  /**
   * Wraps one new instance in InstanceFactory, so every request for the Factory gets that same
   * object.
   */
  public static Provider<PodcastsSidebarAdapter.Factory> create(PodcastsSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new PodcastsSidebarAdapter_Factory_Impl(delegateFactory));
  }

  /**
   * Same single wrapped instance as create, returned as Dagger's own Provider type.
   */
  public static dagger.internal.Provider<PodcastsSidebarAdapter.Factory> createFactoryProvider(
      PodcastsSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new PodcastsSidebarAdapter_Factory_Impl(delegateFactory));
  }
}
