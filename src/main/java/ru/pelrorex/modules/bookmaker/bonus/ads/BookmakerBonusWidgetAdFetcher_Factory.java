/*
 * Builds BookmakerBonusWidgetAdFetcher instances that combine three per-call arguments (context,
 * request data and callback) with seven dependencies pulled from Providers. The constructor or
 * create only stores the providers. get resolves every provider on each call and passes the
 * results, with the caller's arguments, to newInstance, which runs the fetcher constructor. Each
 * get therefore yields a new fetcher, and whether fetchers share dependency objects depends on how
 * those providers behave.
 */
package ru.pelrorex.modules.bookmaker.bonus.ads;

import android.content.Context;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.ads.framework.unite.fetcher.UniteAdFetcher;
import ru.pelrorex.modules.bookmaker.bonus.repository.BookmakerBonusRepository;
import ru.pelrorex.modules.bookmaker.bonus.ui.items.builders.BookmakerWidgetItemBuilder;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.config.remoteconfig.BookmakerBonusesRemoteConfig;

public final class BookmakerBonusWidgetAdFetcher_Factory {
  /**
   * Providers are held unresolved, so no dependency is obtained until get is called, and each get
   * asks them again.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<BookmakerBonusRepository> repositoryProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<FunctionsConfig> funcConfigProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  private final Provider<BookmakerBonusesRemoteConfig> bonusesRemoteConfigProvider;

  private final Provider<BookmakerWidgetItemBuilder> itemBuilderProvider;

  public BookmakerBonusWidgetAdFetcher_Factory(
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<BookmakerBonusRepository> repositoryProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<FunctionsConfig> funcConfigProvider, Provider<ShowAdHolder> showAdProvider,
      Provider<BookmakerBonusesRemoteConfig> bonusesRemoteConfigProvider,
      Provider<BookmakerWidgetItemBuilder> itemBuilderProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.repositoryProvider = repositoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.funcConfigProvider = funcConfigProvider;
    this.showAdProvider = showAdProvider;
    this.bonusesRemoteConfigProvider = bonusesRemoteConfigProvider;
    this.itemBuilderProvider = itemBuilderProvider;
  }

  /**
   * Argument order matters here. The three caller values come first, then the resolved
   * dependencies in field order, matching the parameter lists of newInstance and the fetcher
   * constructor.
   */
  public BookmakerBonusWidgetAdFetcher get(Context context, UniteAdFetcher.RequestData requestData,
      UniteAdFetcher.Callback callback) {
    return newInstance(context, requestData, callback, applicationScopeProvider.get(), repositoryProvider.get(), appConfigProvider.get(), funcConfigProvider.get(), showAdProvider.get(), bonusesRemoteConfigProvider.get(), itemBuilderProvider.get());
  }

  /**
   * Static equivalent of the constructor with no caching, so each call returns a separate factory
   * around the given providers.
   */
  public static BookmakerBonusWidgetAdFetcher_Factory create(
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<BookmakerBonusRepository> repositoryProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<FunctionsConfig> funcConfigProvider, Provider<ShowAdHolder> showAdProvider,
      Provider<BookmakerBonusesRemoteConfig> bonusesRemoteConfigProvider,
      Provider<BookmakerWidgetItemBuilder> itemBuilderProvider) {
    return new BookmakerBonusWidgetAdFetcher_Factory(applicationScopeProvider, repositoryProvider, appConfigProvider, funcConfigProvider, showAdProvider, bonusesRemoteConfigProvider, itemBuilderProvider);
  }

  /**
   * Takes already-resolved values and hands them unchanged to the constructor, so a caller holding
   * concrete instances can skip the providers entirely.
   */
  public static BookmakerBonusWidgetAdFetcher newInstance(Context context,
      UniteAdFetcher.RequestData requestData, UniteAdFetcher.Callback callback,
      CoroutineScope applicationScope,
      BookmakerBonusRepository repository, ApplicationConfig appConfig,
      FunctionsConfig funcConfig, ShowAdHolder showAd,
      BookmakerBonusesRemoteConfig bonusesRemoteConfig, BookmakerWidgetItemBuilder itemBuilder) {
    return new BookmakerBonusWidgetAdFetcher(context, requestData, callback, applicationScope, repository, appConfig, funcConfig, showAd, bonusesRemoteConfig, itemBuilder);
  }
}
