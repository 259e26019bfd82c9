/*
 * Exposes UniteAdFoxAdFetcher_Factory through the UniteAdFoxAdFetcher.Factory interface, handing
 * each create call's Context, RequestData and Callback to the delegate's get.
 */
package ru.pelrorex.modules.ads.framework.unite.fetcher;

import android.content.Context;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UniteAdFoxAdFetcher_Factory_Impl implements UniteAdFoxAdFetcher.Factory {
  private final UniteAdFoxAdFetcher_Factory delegateFactory;

  UniteAdFoxAdFetcher_Factory_Impl(UniteAdFoxAdFetcher_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UniteAdFoxAdFetcher create(Context context, UniteAdFetcher.RequestData requestData,
      UniteAdFetcher.Callback callback) {
    return delegateFactory.get(context, requestData, callback);
  }

  public static Provider<UniteAdFoxAdFetcher.Factory> create(
      UniteAdFoxAdFetcher_Factory delegateFactory) {
    // The provider wraps one adapter instance, so all lookups through it share that adapter, while
    // each create on the adapter still builds a new fetcher.
    return InstanceFactory.create(new UniteAdFoxAdFetcher_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<UniteAdFoxAdFetcher.Factory> createFactoryProvider(UniteAdFoxAdFetcher_Factory delegateFactory) {
    // Differs from create only in returning dagger.internal.Provider.
    return InstanceFactory.create(new UniteAdFoxAdFetcher_Factory_Impl(delegateFactory));
  }
}
