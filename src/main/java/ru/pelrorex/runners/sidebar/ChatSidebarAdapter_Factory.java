/*
 * Builds ChatSidebarAdapter instances. The caller passes the SidebarItemConfig, and the router,
 * ChatOnboarding and FunctionsConfig come from the providers held since construction. create() is
 * the static way to make the factory, and every get() ends in newInstance(), the plain constructor
 * call.
 */
package ru.pelrorex.runners.sidebar;


import javax.inject.Provider;

import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.match.util.ChatOnboarding;

/**
 * Dagger factory of ChatSidebarAdapter: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChatSidebarAdapter_Factory {
  // The providers are kept and asked again on every get(); none is read at construction.
  private final Provider<MainRouter> arg1Provider;

  private final Provider<ChatOnboarding> arg2Provider;

  private final Provider<FunctionsConfig> arg3Provider;

  public ChatSidebarAdapter_Factory(Provider<MainRouter> arg1Provider, Provider<ChatOnboarding> arg2Provider, Provider<FunctionsConfig> arg3Provider) {
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
  }

  // Each call makes a new adapter, and the config passed here becomes its first constructor
  // argument.
  public ChatSidebarAdapter get(SidebarItemConfig arg0) {
    return newInstance(arg0, arg1Provider.get(), arg2Provider.get(), arg3Provider.get());
  }

  public static ChatSidebarAdapter_Factory create(Provider<MainRouter> arg1Provider, Provider<ChatOnboarding> arg2Provider, Provider<FunctionsConfig> arg3Provider) {
    return new ChatSidebarAdapter_Factory(arg1Provider, arg2Provider, arg3Provider);
  }

  public static ChatSidebarAdapter newInstance(SidebarItemConfig arg0, MainRouter arg1, ChatOnboarding arg2, FunctionsConfig arg3) {
    return new ChatSidebarAdapter(arg0, arg1, arg2, arg3);
  }
}
