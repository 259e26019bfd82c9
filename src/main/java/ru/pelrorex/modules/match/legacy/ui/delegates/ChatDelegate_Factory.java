/*
 * Dagger factory that builds a new ChatDelegate on every get, passing the ChatService its provider
 * returns at that moment.
 */
package ru.pelrorex.modules.match.legacy.ui.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.services.ChatService;

public final class ChatDelegate_Factory implements Factory<ChatDelegate> {
  private final Provider<ChatService> serviceProvider;

  public ChatDelegate_Factory(Provider<ChatService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChatDelegate get() {
    return new ChatDelegate(serviceProvider.get());
  }

  /**
   * Only wraps the provider; no ChatService is obtained until get.
   */
  public static Factory<ChatDelegate> create(Provider<ChatService> serviceProvider) {
    return new ChatDelegate_Factory(serviceProvider);
  }
}
