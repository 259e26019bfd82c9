/*
 * Builds TournamentGroupStageViewModel objects from a SavedStateHandle given on each call and four
 * dependencies held as providers: the app context, a tournament repository, a table items builder
 * and a resource manager. Each get call resolves all four providers and passes them after the
 * handle to newInstance, which calls the view model constructor. create is a static wrapper around
 * the constructor.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tournament;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.match.repository.tournament.TournamentRepository;
import ru.pelrorex.modules.match.ui.items.builders.tournament.table.TournamentTableItemsBuilder;

public final class TournamentGroupStageViewModel_Factory {
  private final Provider<Context> appContextProvider;

  private final Provider<TournamentRepository> repositoryProvider;

  private final Provider<TournamentTableItemsBuilder> tableItemsBuilderProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public TournamentGroupStageViewModel_Factory(Provider<Context> appContextProvider,
      Provider<TournamentRepository> repositoryProvider,
      Provider<TournamentTableItemsBuilder> tableItemsBuilderProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.repositoryProvider = repositoryProvider;
    this.tableItemsBuilderProvider = tableItemsBuilderProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * Providers are read on every call, so a repository or builder bound without scoping would give
   * each view model its own instance.
   */
  public TournamentGroupStageViewModel get(SavedStateHandle handle) {
    return newInstance(handle, appContextProvider.get(), repositoryProvider.get(), tableItemsBuilderProvider.get(), resourceManagerProvider.get());
  }

  public static TournamentGroupStageViewModel_Factory create(
      Provider<Context> appContextProvider, Provider<TournamentRepository> repositoryProvider,
      Provider<TournamentTableItemsBuilder> tableItemsBuilderProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new TournamentGroupStageViewModel_Factory(appContextProvider, repositoryProvider, tableItemsBuilderProvider, resourceManagerProvider);
  }

  /**
   * Takes already resolved values instead of providers, so a view model can be built without any
   * Provider; the argument order must match the view model constructor.
   */
  public static TournamentGroupStageViewModel newInstance(SavedStateHandle handle,
      Context appContext, TournamentRepository repository,
      TournamentTableItemsBuilder tableItemsBuilder, ResourceManager resourceManager) {
    return new TournamentGroupStageViewModel(handle, appContext, repository, tableItemsBuilder, resourceManager);
  }
}
