/*
 * Builds the tournament data source from three dependencies: the tournament API, a teams builder
 * and a teams cache manager. get() resolves each provider in that order and passes the results to
 * TourModule.provideTourTournamentSource, rejecting a null return. The result is typed
 * IDataSource<?, ?>, so callers receive it without its concrete type parameters.
 */
package ru.pelrorex.modules.tour.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.sources.IDataSource;
import ru.pelrorex.modules.tour.api.TourApiTournament;
import ru.pelrorex.modules.tour.managers.TournamentTeamsCacheManager;
import ru.pelrorex.modules.tour.ui.util.TourTeamsBuilder;

public final class TourModule_ProvideTourTournamentSourceFactory implements Factory<IDataSource<?, ?>> {
  private final Provider<TourApiTournament> apiProvider;

  private final Provider<TourTeamsBuilder> builderProvider;

  private final Provider<TournamentTeamsCacheManager> managerProvider;

  public TourModule_ProvideTourTournamentSourceFactory(Provider<TourApiTournament> apiProvider,
      Provider<TourTeamsBuilder> builderProvider,
      Provider<TournamentTeamsCacheManager> managerProvider) {
    this.apiProvider = apiProvider;
    this.builderProvider = builderProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public IDataSource<?, ?> get() {
    // Nothing is cached at this level: every get() asks all three providers again and calls the
    // module method anew, so instances are shared only if those providers are themselves scoped.
    return provideTourTournamentSource(apiProvider.get(), builderProvider.get(), managerProvider.get());
  }

  public static TourModule_ProvideTourTournamentSourceFactory create(
      Provider<TourApiTournament> apiProvider, Provider<TourTeamsBuilder> builderProvider,
      Provider<TournamentTeamsCacheManager> managerProvider) {
    return new TourModule_ProvideTourTournamentSourceFactory(apiProvider, builderProvider, managerProvider);
  }

  public static IDataSource<?, ?> provideTourTournamentSource(TourApiTournament api,
      TourTeamsBuilder builder, TournamentTeamsCacheManager manager) {
    // A null from the module method throws a NullPointerException carrying this message, which
    // points back to the providing method rather than the place where the value is used.
    return Preconditions.checkNotNull(TourModule.provideTourTournamentSource(api, builder, manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
