/*
 * Dagger factory that constructs a new GA from the Context its provider supplies on each get()
 * call. create() wraps a given provider in a new factory.
 */
package ru.pelrorex.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GA_Factory implements Factory<GA> {
  private final Provider<Context> contextProvider;

  public GA_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GA get() {  
    return new GA(contextProvider.get());  
  }

  public static Factory<GA> create(Provider<Context> contextProvider) {  
    return new GA_Factory(contextProvider);  
  }
}
