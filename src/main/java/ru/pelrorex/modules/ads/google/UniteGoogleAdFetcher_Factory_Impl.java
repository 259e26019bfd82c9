/*
 * Adapts UniteGoogleAdFetcher_Factory to the UniteGoogleAdFetcher.Factory interface, so callers
 * pass only context, request data and callback. The delegate adds the AdsConfig and constructs the
 * fetcher.
 */
package ru.pelrorex.modules.ads.google;

import android.content.Context;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.framework.unite.fetcher.UniteAdFetcher;

public final class UniteGoogleAdFetcher_Factory_Impl implements UniteGoogleAdFetcher.Factory {
  private final UniteGoogleAdFetcher_Factory delegateFactory;

  UniteGoogleAdFetcher_Factory_Impl(UniteGoogleAdFetcher_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Forwards the three arguments unchanged; a new fetcher comes from the delegate on each call.
   */
  @Override
  public UniteGoogleAdFetcher create(Context context, UniteAdFetcher.RequestData requestData,
      UniteAdFetcher.Callback callback) {
    return delegateFactory.get(context, requestData, callback);
  }

  /**
   * Wraps a single adapter in an InstanceFactory, so the returned provider hands back that same
   * adapter object on every get.
   */
  public static Provider<UniteGoogleAdFetcher.Factory> create(
      UniteGoogleAdFetcher_Factory delegateFactory) {
    return InstanceFactory.create(new UniteGoogleAdFetcher_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same as create, but the result is typed as dagger.internal.Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<UniteGoogleAdFetcher.Factory> createFactoryProvider(UniteGoogleAdFetcher_Factory delegateFactory) {
    return InstanceFactory.create(new UniteGoogleAdFetcher_Factory_Impl(delegateFactory));
  }
}
