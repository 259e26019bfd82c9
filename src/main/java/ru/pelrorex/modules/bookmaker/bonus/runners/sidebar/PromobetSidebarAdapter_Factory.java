/*
 * Dagger-generated factory of PromobetSidebarAdapter: the router, runner factory and onboarding
 * come from providers, the SidebarItemConfig from each get() call.
 */
package ru.pelrorex.modules.bookmaker.bonus.runners.sidebar;


import javax.inject.Provider;

import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.util.PromobetOnboarding;

/**
 * Dagger factory of PromobetSidebarAdapter: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PromobetSidebarAdapter_Factory {
  private final Provider<MainRouter> arg0Provider;

  private final Provider<BookmakerRunner.Factory> arg1Provider;

  private final Provider<PromobetOnboarding> arg2Provider;

  public PromobetSidebarAdapter_Factory(Provider<MainRouter> arg0Provider, Provider<BookmakerRunner.Factory> arg1Provider, Provider<PromobetOnboarding> arg2Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  // The three providers are asked anew on every call, and a new adapter is built each time, one
  // per sidebar config passed in.
  public PromobetSidebarAdapter get(SidebarItemConfig arg3) {
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3);
  }

  public static PromobetSidebarAdapter_Factory create(Provider<MainRouter> arg0Provider, Provider<BookmakerRunner.Factory> arg1Provider, Provider<PromobetOnboarding> arg2Provider) {
    return new PromobetSidebarAdapter_Factory(arg0Provider, arg1Provider, arg2Provider);
  }

  // Arguments follow the constructor order: router, runner factory, onboarding, then the assisted
  // config; components may call this directly with already resolved values.
  public static PromobetSidebarAdapter newInstance(MainRouter arg0, BookmakerRunner.Factory arg1, PromobetOnboarding arg2, SidebarItemConfig arg3) {
    return new PromobetSidebarAdapter(arg0, arg1, arg2, arg3);
  }
}
