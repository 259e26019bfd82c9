/*
 * Builds PlayerCareerNewViewModel objects that need a SavedStateHandle from the caller in addition
 * to four injected dependencies: a player repository, a career item builder, an info item builder
 * and a Context. It does not implement the Factory interface itself; the matching _Factory_Impl
 * class forwards create(handle) to get(handle) here. Each get() reads every provider again.
 */
package ru.pelrorex.modules.match.ui.viewmodels.player;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.pelrorex.modules.match.repository.player.PlayerRepository;
import ru.pelrorex.modules.match.ui.items.player.PlayerCareerNewBuilder;
import ru.pelrorex.modules.match.ui.items.player.PlayerInfoItemBuilder;

public final class PlayerCareerNewViewModel_Factory {
  private final Provider<PlayerRepository> repositoryProvider;

  private final Provider<PlayerCareerNewBuilder> careerItemBuilderProvider;

  private final Provider<PlayerInfoItemBuilder> infoBuilderProvider;

  private final Provider<Context> contextProvider;

  public PlayerCareerNewViewModel_Factory(Provider<PlayerRepository> repositoryProvider,
      Provider<PlayerCareerNewBuilder> careerItemBuilderProvider,
      Provider<PlayerInfoItemBuilder> infoBuilderProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.careerItemBuilderProvider = careerItemBuilderProvider;
    this.infoBuilderProvider = infoBuilderProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The handle comes first and is passed through unchanged; the remaining four arguments are
   * fetched from providers at call time.
   */
  public PlayerCareerNewViewModel get(SavedStateHandle handle) {
    return newInstance(handle, repositoryProvider.get(), careerItemBuilderProvider.get(), infoBuilderProvider.get(), contextProvider.get());
  }

  public static PlayerCareerNewViewModel_Factory create(
      Provider<PlayerRepository> repositoryProvider,
      Provider<PlayerCareerNewBuilder> careerItemBuilderProvider,
      Provider<PlayerInfoItemBuilder> infoBuilderProvider, Provider<Context> contextProvider) {
    return new PlayerCareerNewViewModel_Factory(repositoryProvider, careerItemBuilderProvider, infoBuilderProvider, contextProvider);
  }

  /**
   * Argument order mirrors the view model constructor: handle, repository, career builder, info
   * builder, context.
   */
  public static PlayerCareerNewViewModel newInstance(SavedStateHandle handle,
      PlayerRepository repository, PlayerCareerNewBuilder careerItemBuilder,
      PlayerInfoItemBuilder infoBuilder, Context context) {
    return new PlayerCareerNewViewModel(handle, repository, careerItemBuilder, infoBuilder, context);
  }
}
