/*
 * Builds PlayerCareerViewModel objects from a caller-supplied SavedStateHandle plus three injected
 * values: a career repository, an info item builder and a Context. create(handle) on
 * PlayerCareerViewModel_Factory_Impl reaches get(handle) here, and newInstance calls the
 * constructor with the handle first.
 */
package ru.pelrorex.modules.match.ui.viewmodels.player;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.pelrorex.modules.match.repository.player.PlayerCareerRepository;
import ru.pelrorex.modules.match.ui.items.player.PlayerInfoItemBuilder;

public final class PlayerCareerViewModel_Factory {
  private final Provider<PlayerCareerRepository> repositoryProvider;

  private final Provider<PlayerInfoItemBuilder> infoBuilderProvider;

  private final Provider<Context> contextProvider;

  public PlayerCareerViewModel_Factory(Provider<PlayerCareerRepository> repositoryProvider,
      Provider<PlayerInfoItemBuilder> infoBuilderProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.infoBuilderProvider = infoBuilderProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Providers are queried on each call, so every view model receives whatever the providers return
   * at that moment rather than values fixed at construction.
   */
  public PlayerCareerViewModel get(SavedStateHandle handle) {
    return newInstance(handle, repositoryProvider.get(), infoBuilderProvider.get(), contextProvider.get());
  }

  public static PlayerCareerViewModel_Factory create(
      Provider<PlayerCareerRepository> repositoryProvider,
      Provider<PlayerInfoItemBuilder> infoBuilderProvider, Provider<Context> contextProvider) {
    return new PlayerCareerViewModel_Factory(repositoryProvider, infoBuilderProvider, contextProvider);
  }

  public static PlayerCareerViewModel newInstance(SavedStateHandle handle,
      PlayerCareerRepository repository, PlayerInfoItemBuilder infoBuilder, Context context) {
    return new PlayerCareerViewModel(handle, repository, infoBuilder, context);
  }
}
