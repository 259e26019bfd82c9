/*
 * Dagger factory for EventMessageBuilder; one shared factory instance hands out a new builder on
 * each get.
 */
package ru.pelrorex.modules.match.ui.builders;

import dagger.internal.Factory;

public final class EventMessageBuilder_Factory implements Factory<EventMessageBuilder> {
  private static final EventMessageBuilder_Factory INSTANCE = new EventMessageBuilder_Factory();

  @Override
  public EventMessageBuilder get() {
    return new EventMessageBuilder();
  }

  public static Factory<EventMessageBuilder> create() {
    return INSTANCE;
  }
}
