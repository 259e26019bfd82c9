/*
 * Dagger members injector: it keeps a provider, and each injectMembers call takes a resolver from
 * it and writes that resolver into the holder's field through the static injectUrlOpenResolver.
 * Component code can also call that static method directly with a ready resolver.
 */
package ru.pelrorex.modules.core.ads.nativeads.dailybonus;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.util.UrlOpenResolver;

/**
 * Gives DailyBonusAdViewHolder its UrlOpenResolver after construction; the holder must not use the
 * field before injection.
 */
public final class DailyBonusAdViewHolder_MembersInjector implements MembersInjector<DailyBonusAdViewHolder> {
  private final Provider<UrlOpenResolver> urlOpenResolverProvider;

  public DailyBonusAdViewHolder_MembersInjector(Provider<UrlOpenResolver> urlOpenResolverProvider) {
    this.urlOpenResolverProvider = urlOpenResolverProvider;
  }

  @Override
  public void injectMembers(DailyBonusAdViewHolder instance) {
    // A fresh get() on each injection, so whether holders share one resolver depends on the
    // provider's scope.
    injectUrlOpenResolver(instance, urlOpenResolverProvider.get());
  }

  public static void injectUrlOpenResolver(DailyBonusAdViewHolder instance,
      UrlOpenResolver urlOpenResolver) {
    instance.urlOpenResolver = urlOpenResolver;
  }
}
