/*
 * Implements FavouritesSidebarAdapter.Factory by forwarding build(config, scope) to the delegate's
 * get(), which adds the five provided services. One Impl wraps one delegate for its whole life.
 */
package ru.pelrorex.runners.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class FavouritesSidebarAdapter_Factory_Impl extends FavouritesSidebarAdapter.Factory {
  private final FavouritesSidebarAdapter_Factory delegateFactory;

  FavouritesSidebarAdapter_Factory_Impl(FavouritesSidebarAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FavouritesSidebarAdapter build(SidebarItemConfig arg0, CoroutineScope arg1) {
    return delegateFactory.get(arg0, arg1);
  }

  /**
   * Each call wraps a new Impl in a provider that hands out that same Impl every time;
   * createFactoryProvider differs only in returning Dagger's internal Provider type.
   */
  public static Provider<FavouritesSidebarAdapter.Factory> create(FavouritesSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new FavouritesSidebarAdapter_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FavouritesSidebarAdapter.Factory> createFactoryProvider(
      FavouritesSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new FavouritesSidebarAdapter_Factory_Impl(delegateFactory));
  }
}
