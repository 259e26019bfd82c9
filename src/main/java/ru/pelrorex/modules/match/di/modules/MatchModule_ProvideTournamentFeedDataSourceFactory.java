/*
 * Assembles the tournament feed's IDataSource by gathering six collaborators from their providers
 * and handing them to the static MatchModule.provideTournamentFeedDataSource. Those collaborators
 * are the feed API, the tournament API, a match builder, a feed cache manager, a feed item builder
 * and an ad holder. The factory stores only providers, so each get() resolves all six again;
 * whether those are shared or new objects is decided by the providers themselves. The result is
 * typed as a wildcard IDataSource, so consumers learn nothing of its type arguments from here.
 */
package ru.pelrorex.modules.match.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.sources.IDataSource;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.cache.FeedCacheManager;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.match.api.TournamentApi;
import ru.pelrorex.modules.match.legacy.ui.builders.MatchBuilder;

public final class MatchModule_ProvideTournamentFeedDataSourceFactory implements Factory<IDataSource<?, ?>> {
  private final Provider<FeedApi> apiProvider;

  private final Provider<TournamentApi> tournamentApiProvider;

  private final Provider<MatchBuilder> matchBuilderProvider;

  private final Provider<FeedCacheManager> cacheManagerProvider;

  private final Provider<FeedItemBuilder> itemBuilderProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  public MatchModule_ProvideTournamentFeedDataSourceFactory(Provider<FeedApi> apiProvider,
      Provider<TournamentApi> tournamentApiProvider, Provider<MatchBuilder> matchBuilderProvider,
      Provider<FeedCacheManager> cacheManagerProvider, Provider<FeedItemBuilder> itemBuilderProvider,
      Provider<ShowAdHolder> showAdProvider) {
    this.apiProvider = apiProvider;
    this.tournamentApiProvider = tournamentApiProvider;
    this.matchBuilderProvider = matchBuilderProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.itemBuilderProvider = itemBuilderProvider;
    this.showAdProvider = showAdProvider;
  }

  @Override
  public IDataSource<?, ?> get() {
    // Providers are queried left to right in this order. A provider that throws stops the call
    // before any later provider is touched and before the module method runs.
    return provideTournamentFeedDataSource(apiProvider.get(), tournamentApiProvider.get(), matchBuilderProvider.get(), cacheManagerProvider.get(), itemBuilderProvider.get(), showAdProvider.get());
  }

  public static MatchModule_ProvideTournamentFeedDataSourceFactory create(
      Provider<FeedApi> apiProvider, Provider<TournamentApi> tournamentApiProvider,
      Provider<MatchBuilder> matchBuilderProvider, Provider<FeedCacheManager> cacheManagerProvider,
      Provider<FeedItemBuilder> itemBuilderProvider, Provider<ShowAdHolder> showAdProvider) {
    return new MatchModule_ProvideTournamentFeedDataSourceFactory(apiProvider, tournamentApiProvider, matchBuilderProvider, cacheManagerProvider, itemBuilderProvider, showAdProvider);
  }

  public static IDataSource<?, ?> provideTournamentFeedDataSource(FeedApi api,
      TournamentApi tournamentApi, MatchBuilder matchBuilder, FeedCacheManager cacheManager,
      FeedItemBuilder itemBuilder, ShowAdHolder showAd) {
    // Argument order must match the module method's parameter order exactly. A null return becomes
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(MatchModule.provideTournamentFeedDataSource(api, tournamentApi, matchBuilder, cacheManager, itemBuilder, showAd), "Cannot return null from a non-@Nullable @Provides method");
  }
}
