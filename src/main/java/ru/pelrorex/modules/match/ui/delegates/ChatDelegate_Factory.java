/*
 * Supplies ChatDelegate instances for dependency injection. Each get call builds a new delegate
 * from the ChatService and ILocaleHolder providers, so delegates share no channel or subscription
 * state.
 */
package ru.pelrorex.modules.match.ui.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.match.services.ChatService;

public final class ChatDelegate_Factory implements Factory<ChatDelegate> {
  private final Provider<ChatService> serviceProvider;
  private final Provider<ILocaleHolder> localeHolderProvider;

  public ChatDelegate_Factory(
      Provider<ChatService> serviceProvider, Provider<ILocaleHolder> localeHolderProvider) {
    // Checked only when assertions are enabled at run time.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert localeHolderProvider != null;
    this.localeHolderProvider = localeHolderProvider;
  }

  @Override
  public ChatDelegate get() {
    return new ChatDelegate(serviceProvider.get(), localeHolderProvider.get());
  }

  /**
   * Static entry point that wraps the providers without calling them.
   */
  public static Factory<ChatDelegate> create(
      Provider<ChatService> serviceProvider, Provider<ILocaleHolder> localeHolderProvider) {
    return new ChatDelegate_Factory(serviceProvider, localeHolderProvider);
  }
}
