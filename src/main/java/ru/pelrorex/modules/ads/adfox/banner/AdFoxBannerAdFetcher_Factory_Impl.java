/*
 * Adapts AdFoxBannerAdFetcher_Factory to the AdFoxBannerAdFetcher.Factory interface, and create
 * forwards its context and targeting unchanged to the delegate's get. Both static methods wrap one
 * new adapter in an InstanceFactory, whose provider hands back that same adapter on every lookup;
 * they differ only in the Provider type they declare.
 */
package ru.pelrorex.modules.ads.adfox.banner;

import android.content.Context;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting;

public final class AdFoxBannerAdFetcher_Factory_Impl implements AdFoxBannerAdFetcher.Factory {
  private final AdFoxBannerAdFetcher_Factory delegateFactory;

  AdFoxBannerAdFetcher_Factory_Impl(AdFoxBannerAdFetcher_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AdFoxBannerAdFetcher create(Context ctx, SpecialTargeting specialTargeting) {
    return delegateFactory.get(ctx, specialTargeting);
  }

  public static Provider<AdFoxBannerAdFetcher.Factory> create(
      AdFoxBannerAdFetcher_Factory delegateFactory) {
    return InstanceFactory.create(new AdFoxBannerAdFetcher_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AdFoxBannerAdFetcher.Factory> createFactoryProvider(AdFoxBannerAdFetcher_Factory delegateFactory) {
    return InstanceFactory.create(new AdFoxBannerAdFetcher_Factory_Impl(delegateFactory));
  }
}
