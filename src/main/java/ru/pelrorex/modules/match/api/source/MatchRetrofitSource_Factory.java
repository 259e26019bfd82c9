/*
 * Supplies MatchRetrofitSource instances to Dagger by combining a MatchApi provider and an
 * ILocaleHolder provider. create wraps the two providers, get asks both for a value and passes
 * them to newInstance, and newInstance calls the constructor directly.
 */
package ru.pelrorex.modules.match.api.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.match.api.MatchApi;

public final class MatchRetrofitSource_Factory implements Factory<MatchRetrofitSource> {
  private final Provider<MatchApi> apiProvider;

  private final Provider<ILocaleHolder> localeHolderProvider;

  public MatchRetrofitSource_Factory(Provider<MatchApi> apiProvider,
      Provider<ILocaleHolder> localeHolderProvider) {
    this.apiProvider = apiProvider;
    this.localeHolderProvider = localeHolderProvider;
  }

  @Override
  public MatchRetrofitSource get() {
    // Both providers are queried on every call, so each get returns a new source object built from
    // whatever the providers yield at that moment.
    return newInstance(apiProvider.get(), localeHolderProvider.get());
  }

  public static MatchRetrofitSource_Factory create(Provider<MatchApi> apiProvider,
      Provider<ILocaleHolder> localeHolderProvider) {
    return new MatchRetrofitSource_Factory(apiProvider, localeHolderProvider);
  }

  public static MatchRetrofitSource newInstance(MatchApi api, ILocaleHolder localeHolder) {
    return new MatchRetrofitSource(api, localeHolder);
  }
}
