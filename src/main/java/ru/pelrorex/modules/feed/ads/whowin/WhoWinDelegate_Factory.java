/*
 * Creates a WhoWinDelegate from a long given per call, a FunctionsConfig taken from its provider
 * at that moment, and a repository handed over lazily. WhoWinDelegate_Factory_Impl forwards its
 * create calls to get, and newInstance is the bare constructor call.
 */
package ru.pelrorex.modules.feed.ads.whowin;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.feed.ads.whowin.data.WhoWinRepository;

/**
 * Assisted factory of WhoWinDelegate: the assisted values come from the caller, the rest from the graph.
 */
public final class WhoWinDelegate_Factory {
  private final Provider<FunctionsConfig> functionsConfigProvider;

  private final Provider<WhoWinRepository> whoWinRepositoryProvider;

  public WhoWinDelegate_Factory(Provider<FunctionsConfig> functionsConfigProvider,
      Provider<WhoWinRepository> whoWinRepositoryProvider) {
    this.functionsConfigProvider = functionsConfigProvider;
    this.whoWinRepositoryProvider = whoWinRepositoryProvider;
  }

  public WhoWinDelegate get(long longValue) {
    // DoubleCheck.lazy defers whoWinRepositoryProvider.get until the delegate first asks the Lazy,
    // then keeps that instance; each get call makes a new Lazy, so delegates do not share the
    // cached repository.
    return newInstance(longValue, functionsConfigProvider.get(), DoubleCheck.lazy(whoWinRepositoryProvider));
  }

  public static WhoWinDelegate_Factory create(Provider<FunctionsConfig> functionsConfigProvider,
      Provider<WhoWinRepository> whoWinRepositoryProvider) {
    return new WhoWinDelegate_Factory(functionsConfigProvider, whoWinRepositoryProvider);
  }

  public static WhoWinDelegate newInstance(long longValue, FunctionsConfig functionsConfig, Lazy<WhoWinRepository> whoWinRepository) {
    return new WhoWinDelegate(longValue, functionsConfig, whoWinRepository);
  }
}
