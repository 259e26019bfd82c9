/*
 * Dagger factory that creates a new Analytics on every get(). It asks the Appmetrica and GA
 * providers for an instance on each call.
 */
package ru.pelrorex.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Analytics_Factory implements Factory<Analytics> {
  private final Provider<Appmetrica> appmetricaProvider;
  private final Provider<GA> gaProvider;

  public Analytics_Factory(Provider<Appmetrica> appmetricaProvider, Provider<GA> gaProvider) {  
    assert appmetricaProvider != null;
    this.appmetricaProvider = appmetricaProvider;
    assert gaProvider != null;
    this.gaProvider = gaProvider;
  }

  @Override
  public Analytics get() {  
    // Whether the backends are shared between Analytics instances depends only on what the
    // providers return.
    return new Analytics(appmetricaProvider.get(), gaProvider.get());  
  }

  public static Factory<Analytics> create(Provider<Appmetrica> appmetricaProvider, Provider<GA> gaProvider) {  
    return new Analytics_Factory(appmetricaProvider, gaProvider);  
  }
}
