/*
 * Dagger factory for a builder with no dependencies, held as a single enum constant. create
 * returns that shared instance, while get still builds a new TrendsBuilder on every call.
 */
package ru.pelrorex.ui.builders.index;

import dagger.internal.Factory;

public enum TrendsBuilder_Factory implements Factory<TrendsBuilder> {
  INSTANCE;

  @Override
  public TrendsBuilder get() {
    return new TrendsBuilder();
  }

  public static Factory<TrendsBuilder> create() {
    return INSTANCE;
  }
}
