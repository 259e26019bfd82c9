/*
 * Implements ProfileSidebarAdapter.Factory by handing the item config and coroutine scope from
 * build() to ProfileSidebarAdapter_Factory.get(), which makes the adapter. The Impl holds no state
 * beyond its delegate.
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
public final class ProfileSidebarAdapter_Factory_Impl extends ProfileSidebarAdapter.Factory {
  private final ProfileSidebarAdapter_Factory delegateFactory;

  ProfileSidebarAdapter_Factory_Impl(ProfileSidebarAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProfileSidebarAdapter build(SidebarItemConfig arg0, CoroutineScope arg1) {
    return delegateFactory.get(arg0, arg1);
  }

  /**
   * Both static methods wrap a new Impl in a provider that returns that one Impl each time; they
   * differ only in the Provider type they declare.
   */
  public static Provider<ProfileSidebarAdapter.Factory> create(ProfileSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileSidebarAdapter_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ProfileSidebarAdapter.Factory> createFactoryProvider(
      ProfileSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileSidebarAdapter_Factory_Impl(delegateFactory));
  }
}
