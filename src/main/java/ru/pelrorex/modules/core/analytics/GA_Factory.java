/*
 * Dagger factory that constructs a new GA on each get() call from a context and an application
 * config. Both values are read from their providers at that moment, not when the factory is built,
 * and create only stores the two providers.
 */
package ru.pelrorex.modules.core.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ApplicationConfig;

public final class GA_Factory implements Factory<GA> {
  private final Provider<Context> ctxProvider;

  private final Provider<ApplicationConfig> configProvider;

  public GA_Factory(Provider<Context> ctxProvider, Provider<ApplicationConfig> configProvider) {
    this.ctxProvider = ctxProvider;
    this.configProvider = configProvider;
  }

  @Override
  public GA get() {
    return new GA(ctxProvider.get(), configProvider.get());
  }

  public static GA_Factory create(Provider<Context> ctxProvider, Provider<ApplicationConfig> configProvider) {
    return new GA_Factory(ctxProvider, configProvider);
  }
}
