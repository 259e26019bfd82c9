/*
 * Builds ChatEventItemBuilder objects for Dagger. Each get call pulls a Context from the stored
 * provider and passes it to newInstance, which calls the constructor. create wraps an existing
 * provider, and newInstance builds directly from a Context already at hand.
 */
package ru.pelrorex.modules.match.ui.items.chat;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatEventItemBuilder_Factory implements Factory<ChatEventItemBuilder> {
  private final Provider<Context> contextProvider;

  public ChatEventItemBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatEventItemBuilder get() {
    return newInstance(contextProvider.get());
  }

  public static ChatEventItemBuilder_Factory create(Provider<Context> contextProvider) {
    return new ChatEventItemBuilder_Factory(contextProvider);
  }

  public static ChatEventItemBuilder newInstance(Context context) {
    return new ChatEventItemBuilder(context);
  }
}
