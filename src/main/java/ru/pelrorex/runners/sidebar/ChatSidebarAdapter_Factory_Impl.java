/*
 * Adapts ChatSidebarAdapter_Factory to the ChatSidebarAdapter.Factory type. create(config)
 * forwards to the delegate's get(config), so each adapter made here takes its other values from
 * the delegate's providers.
 */
package ru.pelrorex.runners.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class ChatSidebarAdapter_Factory_Impl extends ChatSidebarAdapter.Factory {
  private final ChatSidebarAdapter_Factory delegateFactory;

  ChatSidebarAdapter_Factory_Impl(ChatSidebarAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChatSidebarAdapter create(SidebarItemConfig arg0) {
    return delegateFactory.get(arg0);
  }

  /**
   * Wraps one new Impl in a provider that returns that same Impl on each get();
   * createFactoryProvider does the same but is typed as Dagger's own Provider.
   */
  public static Provider<ChatSidebarAdapter.Factory> create(ChatSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new ChatSidebarAdapter_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ChatSidebarAdapter.Factory> createFactoryProvider(
      ChatSidebarAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new ChatSidebarAdapter_Factory_Impl(delegateFactory));
  }
}
