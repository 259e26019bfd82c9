/*
 * Supplies the tour tournament IDataSource to Dagger by taking a TourApiTournament, a
 * TourTeamsBuilder and a TournamentTeamsCacheManager from their providers and passing them to
 * TourModule.Companion.provideTourTournamentSource. Each get() call asks every provider again, so
 * whether results are shared depends on those providers and on the companion method, not on this
 * class.
 */
package ru.pelrorex.modules.tour.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.sources.IDataSource;
import ru.pelrorex.modules.tour.api.TourApiTournament;
import ru.pelrorex.modules.tour.managers.TournamentTeamsCacheManager;
import ru.pelrorex.modules.tour.ui.util.TourTeamsBuilder;

public final class TourModule_Companion_ProvideTourTournamentSourceFactory implements Factory<IDataSource<?, ?>> {
  /**
   * Providers are held instead of instances, so no dependency is resolved until get() runs.
   */
  private final Provider<TourApiTournament> apiProvider;

  private final Provider<TourTeamsBuilder> builderProvider;

  private final Provider<TournamentTeamsCacheManager> managerProvider;

  public TourModule_Companion_ProvideTourTournamentSourceFactory(
      Provider<TourApiTournament> apiProvider, Provider<TourTeamsBuilder> builderProvider,
      Provider<TournamentTeamsCacheManager> managerProvider) {
    this.apiProvider = apiProvider;
    this.builderProvider = builderProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public IDataSource<?, ?> get() {
    return provideTourTournamentSource(apiProvider.get(), builderProvider.get(), managerProvider.get());
  }

  public static TourModule_Companion_ProvideTourTournamentSourceFactory create(
      Provider<TourApiTournament> apiProvider, Provider<TourTeamsBuilder> builderProvider,
      Provider<TournamentTeamsCacheManager> managerProvider) {
    return new TourModule_Companion_ProvideTourTournamentSourceFactory(apiProvider, builderProvider, managerProvider);
  }

  public static IDataSource<?, ?> provideTourTournamentSource(TourApiTournament api,
      TourTeamsBuilder builder, TournamentTeamsCacheManager manager) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so callers of this path never receive a null data source.
    return Preconditions.checkNotNullFromProvides(TourModule.Companion.provideTourTournamentSource(api, builder, manager));
  }
}
