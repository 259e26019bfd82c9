/*
 * Dagger factory that creates a new PushRequestSerializer on every get call, through a single
 * shared enum instance.
 */
package ru.pelrorex.push;

import dagger.internal.Factory;

public enum PushRequestSerializer_Factory implements Factory<PushRequestSerializer> {
  INSTANCE;

  @Override
  public PushRequestSerializer get() {
    return new PushRequestSerializer();
  }

  public static Factory<PushRequestSerializer> create() {
    return INSTANCE;
  }
}
