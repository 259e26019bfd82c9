/*
 * Stateless Dagger factory kept as a singleton enum; each get() returns a new Appmetrica.
 */
package ru.pelrorex.analytics;

import dagger.internal.Factory;

public enum Appmetrica_Factory implements Factory<Appmetrica> {
  INSTANCE;

  @Override
  public Appmetrica get() {  
    return new Appmetrica();  
  }

  public static Factory<Appmetrica> create() {  
    return INSTANCE;  
  }
}
