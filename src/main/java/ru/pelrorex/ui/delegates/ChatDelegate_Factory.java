/*
 * Dagger factory creating a fresh ChatDelegate on each get call, taking its ChatService from the
 * stored provider each time; create is a static shortcut to the constructor.
 */
package ru.pelrorex.ui.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.service.ChatService;

public final class ChatDelegate_Factory implements Factory<ChatDelegate> {
  private final Provider<ChatService> serviceProvider;

  public ChatDelegate_Factory(Provider<ChatService> serviceProvider) {  
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChatDelegate get() {  
    return new ChatDelegate(serviceProvider.get());
  }

  public static Factory<ChatDelegate> create(Provider<ChatService> serviceProvider) {
    return new ChatDelegate_Factory(serviceProvider);
  }
}
