/*
 * Builds AdsLogItemBuilder objects for Dagger. get() takes one AdsConfig from the stored provider
 * and passes it to newInstance, which calls the constructor directly.
 */
package ru.pelrorex.modules.dev.ui.builders;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.config.AdsConfig;

public final class AdsLogItemBuilder_Factory implements Factory<AdsLogItemBuilder> {
  private final Provider<AdsConfig> adsConfigProvider;

  public AdsLogItemBuilder_Factory(Provider<AdsConfig> adsConfigProvider) {
    this.adsConfigProvider = adsConfigProvider;
  }

  @Override
  public AdsLogItemBuilder get() {
    // A new AdsConfig is requested on every call, so whether builders share one config depends on
    // how that provider is scoped.
    return newInstance(adsConfigProvider.get());
  }

  public static AdsLogItemBuilder_Factory create(Provider<AdsConfig> adsConfigProvider) {
    return new AdsLogItemBuilder_Factory(adsConfigProvider);
  }

  public static AdsLogItemBuilder newInstance(AdsConfig adsConfig) {
    return new AdsLogItemBuilder(adsConfig);
  }
}
