/*
 * Builds WhoWinDelegate.Factory objects from two providers for Dagger. Each get() fetches the
 * FunctionsConfig at once. It wraps the WhoWinRepository provider in DoubleCheck.lazy, so the
 * repository is requested only when the factory first calls get() on that Lazy, and the same Lazy
 * then reuses the result. create() and newInstance() let callers build this provider or the
 * product directly.
 */
package ru.pelrorex.modules.feed.ads.whowin;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.feed.ads.whowin.data.WhoWinRepository;

public final class WhoWinDelegate_Factory_Factory implements Factory<WhoWinDelegate.Factory> {
  private final Provider<FunctionsConfig> funcConfigProvider;

  private final Provider<WhoWinRepository> repositoryProvider;

  public WhoWinDelegate_Factory_Factory(Provider<FunctionsConfig> funcConfigProvider,
      Provider<WhoWinRepository> repositoryProvider) {
    this.funcConfigProvider = funcConfigProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WhoWinDelegate.Factory get() {
    return newInstance(funcConfigProvider.get(), DoubleCheck.lazy(repositoryProvider));
  }

  public static WhoWinDelegate_Factory_Factory create(Provider<FunctionsConfig> funcConfigProvider,
      Provider<WhoWinRepository> repositoryProvider) {
    return new WhoWinDelegate_Factory_Factory(funcConfigProvider, repositoryProvider);
  }

  public static WhoWinDelegate.Factory newInstance(FunctionsConfig funcConfig,
      Lazy<WhoWinRepository> repository) {
    return new WhoWinDelegate.Factory(funcConfig, repository);
  }
}
