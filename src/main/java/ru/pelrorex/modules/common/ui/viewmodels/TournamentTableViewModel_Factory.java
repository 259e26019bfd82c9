/*
 * Builds TournamentTableViewModel instances from a SavedStateHandle given by the caller plus an
 * application Context, a table repository and a season-selector builder drawn from Dagger
 * providers. The providers are kept from construction, and every get call resolves them and
 * forwards everything to newInstance.
 */
package ru.pelrorex.modules.common.ui.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.pelrorex.modules.common.repository.TournamentTableRepository;
import ru.pelrorex.modules.common.ui.items.builders.SelectorSeasonsItemBuilder;

public final class TournamentTableViewModel_Factory {
  private final Provider<Context> appContextProvider;

  private final Provider<TournamentTableRepository> repositoryProvider;

  private final Provider<SelectorSeasonsItemBuilder> builderProvider;

  public TournamentTableViewModel_Factory(Provider<Context> appContextProvider,
      Provider<TournamentTableRepository> repositoryProvider,
      Provider<SelectorSeasonsItemBuilder> builderProvider) {
    this.appContextProvider = appContextProvider;
    this.repositoryProvider = repositoryProvider;
    this.builderProvider = builderProvider;
  }

  /**
   * Each call queries all three providers again, and the caller-supplied handle is passed in
   * first. Unlike the calendar factory, the context comes before the repository here.
   */
  public TournamentTableViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, appContextProvider.get(), repositoryProvider.get(), builderProvider.get());
  }

  public static TournamentTableViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<TournamentTableRepository> repositoryProvider,
      Provider<SelectorSeasonsItemBuilder> builderProvider) {
    return new TournamentTableViewModel_Factory(appContextProvider, repositoryProvider, builderProvider);
  }

  /**
   * Parameter order must match the TournamentTableViewModel constructor: handle, context,
   * repository, builder.
   */
  public static TournamentTableViewModel newInstance(SavedStateHandle savedStateHandle,
      Context appContext, TournamentTableRepository repository, SelectorSeasonsItemBuilder builder) {
    return new TournamentTableViewModel(savedStateHandle, appContext, repository, builder);
  }
}
