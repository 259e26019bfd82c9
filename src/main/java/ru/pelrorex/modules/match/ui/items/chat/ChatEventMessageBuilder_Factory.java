/*
 * Supplies ChatEventMessageBuilder objects, which take no dependencies; one shared factory serves
 * every create call, yet each get call still builds a fresh builder.
 */
package ru.pelrorex.modules.match.ui.items.chat;

import dagger.internal.Factory;

public final class ChatEventMessageBuilder_Factory implements Factory<ChatEventMessageBuilder> {
  @Override
  public ChatEventMessageBuilder get() {
    return newInstance();
  }

  public static ChatEventMessageBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatEventMessageBuilder newInstance() {
    return new ChatEventMessageBuilder();
  }

  /**
   * This holder class is loaded only when create first runs, so class initialization builds the
   * single shared factory lazily.
   */
  private static final class InstanceHolder {
    private static final ChatEventMessageBuilder_Factory INSTANCE = new ChatEventMessageBuilder_Factory();
  }
}
