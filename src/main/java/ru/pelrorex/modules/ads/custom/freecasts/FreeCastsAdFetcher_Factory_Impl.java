/*
 * Adapts FreeCastsAdFetcher_Factory to the FreeCastsAdFetcher.Factory interface, passing the
 * context, request data and callback of each create call unchanged to the delegate's get. Both
 * static methods put one new adapter into an InstanceFactory, whose provider returns that same
 * adapter on every lookup; they differ only in the Provider type they declare.
 */
package ru.pelrorex.modules.ads.custom.freecasts;

import android.content.Context;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.framework.unite.fetcher.UniteAdFetcher;

public final class FreeCastsAdFetcher_Factory_Impl implements FreeCastsAdFetcher.Factory {
  private final FreeCastsAdFetcher_Factory delegateFactory;

  FreeCastsAdFetcher_Factory_Impl(FreeCastsAdFetcher_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FreeCastsAdFetcher create(Context ctx, UniteAdFetcher.RequestData data,
      UniteAdFetcher.Callback callback) {
    return delegateFactory.get(ctx, data, callback);
  }

  public static Provider<FreeCastsAdFetcher.Factory> create(
      FreeCastsAdFetcher_Factory delegateFactory) {
    return InstanceFactory.create(new FreeCastsAdFetcher_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FreeCastsAdFetcher.Factory> createFactoryProvider(FreeCastsAdFetcher_Factory delegateFactory) {
    return InstanceFactory.create(new FreeCastsAdFetcher_Factory_Impl(delegateFactory));
  }
}
