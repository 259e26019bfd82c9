/*
 * Builds ExtraTagsSidebarAdapter instances from one SidebarItemConfig supplied by the caller plus
 * dependencies drawn from injected Providers. The providers are stored at construction, and each
 * get call resolves them again, so every adapter receives whatever each Provider yields at that
 * moment. TagRepository is not resolved eagerly: DoubleCheck.lazy wraps its provider, so the
 * repository is fetched on first use and then reused by that adapter.
 */
package ru.pelrorex.etalon_sport.sidebar;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.match.repository.TagRepository;

public final class ExtraTagsSidebarAdapter_Factory {
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<MainRouter> routerProvider;

  private final Provider<FunctionsConfig> functionsConfigProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  /**
   * The Integer from this provider is unboxed into newInstance's int appVersion parameter.
   */
  private final Provider<Integer> appVersionProvider;

  public ExtraTagsSidebarAdapter_Factory(Provider<Context> appContextProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<MainRouter> routerProvider,
      Provider<FunctionsConfig> functionsConfigProvider,
      Provider<TagRepository> tagRepositoryProvider, Provider<Integer> appVersionProvider) {
    this.appContextProvider = appContextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.routerProvider = routerProvider;
    this.functionsConfigProvider = functionsConfigProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.appVersionProvider = appVersionProvider;
  }

  public ExtraTagsSidebarAdapter get(SidebarItemConfig config) {
    // Each call creates a new adapter and a new Lazy wrapper, so the repository memoised inside
    // one adapter is not shared with another adapter.
    return newInstance(config, appContextProvider.get(), coroutineScopeProvider.get(), routerProvider.get(), functionsConfigProvider.get(), DoubleCheck.lazy(tagRepositoryProvider), appVersionProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get is called.
   */
  public static ExtraTagsSidebarAdapter_Factory create(Provider<Context> appContextProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<MainRouter> routerProvider,
      Provider<FunctionsConfig> functionsConfigProvider,
      Provider<TagRepository> tagRepositoryProvider, Provider<Integer> appVersionProvider) {
    return new ExtraTagsSidebarAdapter_Factory(appContextProvider, coroutineScopeProvider, routerProvider, functionsConfigProvider, tagRepositoryProvider, appVersionProvider);
  }

  /**
   * Takes values that are already resolved and uses no providers. get routes through here once it
   * has resolved each dependency.
   */
  public static ExtraTagsSidebarAdapter newInstance(SidebarItemConfig config, Context appContext,
      CoroutineScope coroutineScope, MainRouter router, FunctionsConfig functionsConfig,
      Lazy<TagRepository> tagRepository, int appVersion) {
    return new ExtraTagsSidebarAdapter(config, appContext, coroutineScope, router, functionsConfig, tagRepository, appVersion);
  }
}
