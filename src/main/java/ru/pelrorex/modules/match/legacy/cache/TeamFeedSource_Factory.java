/*
 * Dagger factory that assembles a TeamFeedSource in two phases: it resolves eleven dependencies
 * for the constructor, then sets three more through the member-injection helpers of
 * FeedDataSource. All fourteen providers are stored once when the factory is created and are
 * queried again on every get(), so each call yields a new source with freshly requested
 * dependencies, subject to how each provider is scoped. create() and the constructor only store
 * providers; nothing is resolved until get() runs.
 */
package ru.pelrorex.modules.match.legacy.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.cache.FeedCacheManager;
import ru.pelrorex.modules.feed.cache.core.FeedDataSource_MembersInjector;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.match.ads.TeamSmallBookmakerBlockConfig;
import ru.pelrorex.modules.match.legacy.ui.builders.CalendarMatchItemBuilder;
import ru.pelrorex.modules.match.repository.BookmakerCoefsRepository;
import ru.pelrorex.modules.match.repository.team.TeamRepository;

public final class TeamFeedSource_Factory implements Factory<TeamFeedSource> {
  /**
   * The first eleven providers feed the TeamFeedSource constructor, in the same order as its
   * parameters.
   */
  private final Provider<Context> ctxProvider;

  private final Provider<FeedApi> apiProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<FavoriteMatchesManager> favMatchManagerProvider;

  private final Provider<CalendarMatchItemBuilder> calendarBuilderProvider;

  private final Provider<BookmakerCoefsRepository> bookmakerCoefsRepositoryProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<FunctionsConfig> funcConfigProvider;

  private final Provider<TeamSmallBookmakerBlockConfig> smallBookmakerBlockConfigProvider;

  private final Provider<CalendarManager> calendarManagerProvider;

  private final Provider<Injector> injectorProvider;

  /**
   * The last three providers are not passed to the constructor; their values are set on the
   * instance after it is built, through member injection.
   */
  private final Provider<FeedItemBuilder> itemBuilderProvider;

  private final Provider<FeedCacheManager> cacheManagerProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  /**
   * Stores the providers without calling them, so no dependency is created while the factory
   * itself is being built.
   */
  public TeamFeedSource_Factory(
      Provider<Context> ctxProvider,
      Provider<FeedApi> apiProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<FavoriteMatchesManager> favMatchManagerProvider,
      Provider<CalendarMatchItemBuilder> calendarBuilderProvider,
      Provider<BookmakerCoefsRepository> bookmakerCoefsRepositoryProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<FunctionsConfig> funcConfigProvider,
      Provider<TeamSmallBookmakerBlockConfig> smallBookmakerBlockConfigProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<Injector> injectorProvider,
      Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider,
      Provider<ShowAdHolder> showAdProvider) {
    this.ctxProvider = ctxProvider;
    this.apiProvider = apiProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.favMatchManagerProvider = favMatchManagerProvider;
    this.calendarBuilderProvider = calendarBuilderProvider;
    this.bookmakerCoefsRepositoryProvider = bookmakerCoefsRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.funcConfigProvider = funcConfigProvider;
    this.smallBookmakerBlockConfigProvider = smallBookmakerBlockConfigProvider;
    this.calendarManagerProvider = calendarManagerProvider;
    this.injectorProvider = injectorProvider;
    this.itemBuilderProvider = itemBuilderProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.showAdProvider = showAdProvider;
  }

  @Override
  public TeamFeedSource get() {
    // Phase one: each of the eleven constructor dependencies is resolved now, in parameter order,
    // and passed straight into newInstance.
    TeamFeedSource instance = newInstance(ctxProvider.get(), apiProvider.get(), teamRepositoryProvider.get(), favMatchManagerProvider.get(), calendarBuilderProvider.get(), bookmakerCoefsRepositoryProvider.get(), appConfigProvider.get(), funcConfigProvider.get(), smallBookmakerBlockConfigProvider.get(), calendarManagerProvider.get(), injectorProvider.get());
    // Member injection runs only after construction, so the item builder, cache manager and ad
    // holder are still unset while the TeamFeedSource constructor runs and cannot be relied on
    // there.
    FeedDataSource_MembersInjector.injectItemBuilder(instance, itemBuilderProvider.get());
    FeedDataSource_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    FeedDataSource_MembersInjector.injectShowAd(instance, showAdProvider.get());
    // The instance is returned only after all three setters ran, so callers of get() always
    // receive a fully injected source.
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; it keeps all fourteen providers in the same
   * order and resolves none of them.
   */
  public static TeamFeedSource_Factory create(
      Provider<Context> ctxProvider,
      Provider<FeedApi> apiProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<FavoriteMatchesManager> favMatchManagerProvider,
      Provider<CalendarMatchItemBuilder> calendarBuilderProvider,
      Provider<BookmakerCoefsRepository> bookmakerCoefsRepositoryProvider,
      Provider<ApplicationConfig> appConfigProvider,
      Provider<FunctionsConfig> funcConfigProvider,
      Provider<TeamSmallBookmakerBlockConfig> smallBookmakerBlockConfigProvider,
      Provider<CalendarManager> calendarManagerProvider,
      Provider<Injector> injectorProvider,
      Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider,
      Provider<ShowAdHolder> showAdProvider) {
    return new TeamFeedSource_Factory(ctxProvider, apiProvider, teamRepositoryProvider, favMatchManagerProvider, calendarBuilderProvider, bookmakerCoefsRepositoryProvider, appConfigProvider, funcConfigProvider, smallBookmakerBlockConfigProvider, calendarManagerProvider, injectorProvider, itemBuilderProvider, cacheManagerProvider, showAdProvider);
  }

  /**
   * Constructs without member injection: a source made here lacks the item builder, cache manager
   * and ad holder until the three FeedDataSource_MembersInjector calls are made on it, as get()
   * does.
   */
  public static TeamFeedSource newInstance(
      Context ctx,
      FeedApi api,
      TeamRepository teamRepository,
      FavoriteMatchesManager favMatchManager,
      CalendarMatchItemBuilder calendarBuilder,
      BookmakerCoefsRepository bookmakerCoefsRepository,
      ApplicationConfig appConfig,
      FunctionsConfig funcConfig,
      TeamSmallBookmakerBlockConfig smallBookmakerBlockConfig,
      CalendarManager calendarManager,
      Injector injector) {
    return new TeamFeedSource(ctx, api, teamRepository, favMatchManager, calendarBuilder, bookmakerCoefsRepository, appConfig, funcConfig, smallBookmakerBlockConfig, calendarManager, injector);
  }
}
