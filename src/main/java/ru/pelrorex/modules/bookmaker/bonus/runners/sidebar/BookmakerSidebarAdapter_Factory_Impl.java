/*
 * Dagger-generated subclass of BookmakerSidebarAdapter.Factory: build() passes the
 * SidebarItemConfig it receives straight to the delegate factory, which adds the injected
 * dependencies.
 */
package ru.pelrorex.modules.bookmaker.bonus.runners.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class BookmakerSidebarAdapter_Factory_Impl extends BookmakerSidebarAdapter.Factory {
  private final BookmakerSidebarAdapter_Factory delegateFactory;

  BookmakerSidebarAdapter_Factory_Impl(BookmakerSidebarAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BookmakerSidebarAdapter build(SidebarItemConfig arg0) {
    // The config is the only per-call value; build returns whatever the delegate creates for it.
    return delegateFactory.get(arg0);
  }

  /**
   * A single Impl is wrapped, so every get() of this provider returns the same factory.
   */
  public static Provider<BookmakerSidebarAdapter.Factory> create(BookmakerSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new BookmakerSidebarAdapter_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<BookmakerSidebarAdapter.Factory> createFactoryProvider(
      BookmakerSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new BookmakerSidebarAdapter_Factory_Impl(delegateFactory));
  }
}
