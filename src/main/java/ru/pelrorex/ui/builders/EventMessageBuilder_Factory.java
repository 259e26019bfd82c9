/*
 * A stateless Dagger factory held as a single enum constant. Each get call returns a new
 * EventMessageBuilder.
 */
package ru.pelrorex.ui.builders;

import dagger.internal.Factory;

public enum EventMessageBuilder_Factory implements Factory<EventMessageBuilder> {

  INSTANCE;

  @Override
  public EventMessageBuilder get() {  
    return new EventMessageBuilder();
  }

  public static Factory<EventMessageBuilder> create() {  
    return INSTANCE;
  }
}
