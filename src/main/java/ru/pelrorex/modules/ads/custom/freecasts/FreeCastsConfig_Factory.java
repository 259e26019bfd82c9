/*
 * Creates a FreeCastsConfig from the free casts remote config and the functions config. get()
 * passes the functions config already resolved, but wraps the remote-config provider in
 * DoubleCheck.lazy. That config is therefore not requested until FreeCastsConfig first reads it,
 * and the wrapper caches it after that. newInstance takes the Lazy directly for callers who build
 * their own.
 */
package ru.pelrorex.modules.ads.custom.freecasts;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.FunctionsConfig;

public final class FreeCastsConfig_Factory implements Factory<FreeCastsConfig> {
  private final Provider<FreeCastsRemoteConfig> remoteConfigProvider;

  private final Provider<FunctionsConfig> funcConfigProvider;

  public FreeCastsConfig_Factory(Provider<FreeCastsRemoteConfig> remoteConfigProvider,
      Provider<FunctionsConfig> funcConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.funcConfigProvider = funcConfigProvider;
  }

  @Override
  public FreeCastsConfig get() {
    return newInstance(DoubleCheck.lazy(remoteConfigProvider), funcConfigProvider.get());
  }

  public static FreeCastsConfig_Factory create(
      Provider<FreeCastsRemoteConfig> remoteConfigProvider,
      Provider<FunctionsConfig> funcConfigProvider) {
    return new FreeCastsConfig_Factory(remoteConfigProvider, funcConfigProvider);
  }

  public static FreeCastsConfig newInstance(Lazy<FreeCastsRemoteConfig> remoteConfig,
      FunctionsConfig funcConfig) {
    return new FreeCastsConfig(remoteConfig, funcConfig);
  }
}
