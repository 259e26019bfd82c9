/*
 * Creates TournamentStatViewModel objects from a SavedStateHandle given on each call, plus a
 * tournament repository, a stats builder and the app context, each held as a provider. get
 * resolves the three providers and calls newInstance, which passes them to the view model
 * constructor with the handle first and the context last.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tournament;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.pelrorex.modules.match.repository.tournament.TournamentRepository;
import ru.pelrorex.modules.match.ui.items.builders.tournament.stats.TournamentStatsBuilder;

public final class TournamentStatViewModel_Factory {
  private final Provider<TournamentRepository> repositoryProvider;

  private final Provider<TournamentStatsBuilder> statsBuilderProvider;

  private final Provider<Context> appContextProvider;

  public TournamentStatViewModel_Factory(Provider<TournamentRepository> repositoryProvider,
      Provider<TournamentStatsBuilder> statsBuilderProvider,
      Provider<Context> appContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.statsBuilderProvider = statsBuilderProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * None of the dependencies is deferred, so all three are resolved, in argument order, before the
   * view model is constructed.
   */
  public TournamentStatViewModel get(SavedStateHandle handle) {
    return newInstance(handle, repositoryProvider.get(), statsBuilderProvider.get(), appContextProvider.get());
  }

  public static TournamentStatViewModel_Factory create(
      Provider<TournamentRepository> repositoryProvider,
      Provider<TournamentStatsBuilder> statsBuilderProvider,
      Provider<Context> appContextProvider) {
    return new TournamentStatViewModel_Factory(repositoryProvider, statsBuilderProvider, appContextProvider);
  }

  /**
   * Here the context comes last, unlike the group-stage factory, where it follows the handle.
   */
  public static TournamentStatViewModel newInstance(SavedStateHandle handle,
      TournamentRepository repository, TournamentStatsBuilder statsBuilder, Context appContext) {
    return new TournamentStatViewModel(handle, repository, statsBuilder, appContext);
  }
}
