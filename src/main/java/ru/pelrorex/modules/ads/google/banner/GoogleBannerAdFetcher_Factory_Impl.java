/*
 * Exposes GoogleBannerAdFetcher_Factory through the GoogleBannerAdFetcher.Factory interface.
 * Callers pass the context and targeting, and the delegate supplies the AdsConfig.
 */
package ru.pelrorex.modules.ads.google.banner;

import android.content.Context;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting;

public final class GoogleBannerAdFetcher_Factory_Impl implements GoogleBannerAdFetcher.Factory {
  private final GoogleBannerAdFetcher_Factory delegateFactory;

  GoogleBannerAdFetcher_Factory_Impl(GoogleBannerAdFetcher_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Passes both arguments to the delegate unchanged; each call constructs a new fetcher.
   */
  @Override
  public GoogleBannerAdFetcher create(Context context, SpecialTargeting specialTargeting) {
    return delegateFactory.get(context, specialTargeting);
  }

  /**
   * The InstanceFactory returns this one adapter object every time its get is called.
   */
  public static Provider<GoogleBannerAdFetcher.Factory> create(
      GoogleBannerAdFetcher_Factory delegateFactory) {
    return InstanceFactory.create(new GoogleBannerAdFetcher_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create, with the result typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<GoogleBannerAdFetcher.Factory> createFactoryProvider(GoogleBannerAdFetcher_Factory delegateFactory) {
    return InstanceFactory.create(new GoogleBannerAdFetcher_Factory_Impl(delegateFactory));
  }
}
