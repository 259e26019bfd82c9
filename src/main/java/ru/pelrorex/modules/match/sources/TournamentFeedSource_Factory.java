/*
 * Dagger factory for TournamentFeedSource, which is built in two stages. Seven dependencies, from
 * FeedApi through Injector, go to the constructor through newInstance. Three more (the item
 * builder, the cache manager and the ad holder) are then set on the finished object through
 * FeedDataSource_MembersInjector. Each get() resolves all ten providers once and returns a fully
 * injected new source. Calling newInstance alone gives an object whose three member-injected
 * dependencies have not been set by this factory.
 */
package ru.pelrorex.modules.match.sources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.calendar.CalendarManager;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.cache.FeedCacheManager;
import ru.pelrorex.modules.feed.cache.core.FeedDataSource_MembersInjector;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.match.api.TournamentApi;
import ru.pelrorex.modules.match.legacy.ui.builders.MatchBuilder;
import ru.pelrorex.modules.match.repository.BookmakerCoefsRepository;
import ru.pelrorex.modules.match.repository.MatchRepository;

/**
 * The ten provider fields fall into two groups. The first seven feed the constructor, and the last
 * three are only used for member injection after construction.
 */
public final class TournamentFeedSource_Factory implements Factory<TournamentFeedSource> {
  private final Provider<FeedApi> apiProvider;

  private final Provider<TournamentApi> tournamentApiProvider;

  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<BookmakerCoefsRepository> coefsRepositoryProvider;

  private final Provider<MatchBuilder> matchBuilderProvider;

  private final Provider<CalendarManager> calendarManagerProvider;

  private final Provider<Injector> injectorProvider;

  private final Provider<FeedItemBuilder> itemBuilderProvider;

  private final Provider<FeedCacheManager> cacheManagerProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  /**
   * The constructor only stores the providers and resolves none of them, so no dependency is
   * created until get() runs.
   */
  public TournamentFeedSource_Factory(Provider<FeedApi> apiProvider,
      Provider<TournamentApi> tournamentApiProvider,
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<BookmakerCoefsRepository> coefsRepositoryProvider,
      Provider<MatchBuilder> matchBuilderProvider,
      Provider<CalendarManager> calendarManagerProvider, Provider<Injector> injectorProvider,
      Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    this.apiProvider = apiProvider;
    this.tournamentApiProvider = tournamentApiProvider;
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.coefsRepositoryProvider = coefsRepositoryProvider;
    this.matchBuilderProvider = matchBuilderProvider;
    this.calendarManagerProvider = calendarManagerProvider;
    this.injectorProvider = injectorProvider;
    this.itemBuilderProvider = itemBuilderProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.showAdProvider = showAdProvider;
  }

  @Override
  public TournamentFeedSource get() {
    // Construction happens first: the member-injection calls below need an existing instance. Code
    // running inside the constructor cannot yet use the item builder, cache manager or ad holder.
    TournamentFeedSource instance = newInstance(apiProvider.get(), tournamentApiProvider.get(), matchRepositoryProvider.get(), coefsRepositoryProvider.get(), matchBuilderProvider.get(), calendarManagerProvider.get(), injectorProvider.get());
    // The three injections run in a fixed order: item builder, then cache manager, then ad holder.
    // Each one resolves its provider just before assigning it.
    FeedDataSource_MembersInjector.injectItemBuilder(instance, itemBuilderProvider.get());
    FeedDataSource_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    FeedDataSource_MembersInjector.injectShowAd(instance, showAdProvider.get());
    // Only now is the instance returned with all ten dependencies in place.
    return instance;
  }

  /**
   * create only wraps the ten providers in a new factory and resolves none of them.
   */
  public static TournamentFeedSource_Factory create(Provider<FeedApi> apiProvider,
      Provider<TournamentApi> tournamentApiProvider,
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<BookmakerCoefsRepository> coefsRepositoryProvider,
      Provider<MatchBuilder> matchBuilderProvider,
      Provider<CalendarManager> calendarManagerProvider, Provider<Injector> injectorProvider,
      Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<ShowAdHolder> showAdProvider) {
    return new TournamentFeedSource_Factory(apiProvider, tournamentApiProvider, matchRepositoryProvider, coefsRepositoryProvider, matchBuilderProvider, calendarManagerProvider, injectorProvider, itemBuilderProvider, cacheManagerProvider, showAdProvider);
  }

  /**
   * newInstance covers constructor injection only. A caller that uses it directly must supply the
   * item builder, cache manager and ad holder some other way, as get() does with
   * FeedDataSource_MembersInjector.
   */
  public static TournamentFeedSource newInstance(FeedApi api, TournamentApi tournamentApi,
      MatchRepository matchRepository, BookmakerCoefsRepository coefsRepository,
      MatchBuilder matchBuilder, CalendarManager calendarManager, Injector injector) {
    return new TournamentFeedSource(api, tournamentApi, matchRepository, coefsRepository, matchBuilder, calendarManager, injector);
  }
}
