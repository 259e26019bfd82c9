/*
 * Builds PlayerStatRepository instances by resolving a PlayerRepository and a PlayerStatsBuilder
 * from their providers on each get(). It passes them, in that order, to newInstance, which calls
 * the constructor.
 */
package ru.pelrorex.modules.match.repository.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.ui.items.player.PlayerStatsBuilder;

public final class PlayerStatRepository_Factory implements Factory<PlayerStatRepository> {
  private final Provider<PlayerRepository> repositoryProvider;

  private final Provider<PlayerStatsBuilder> builderProvider;

  public PlayerStatRepository_Factory(Provider<PlayerRepository> repositoryProvider,
      Provider<PlayerStatsBuilder> builderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public PlayerStatRepository get() {
    return newInstance(repositoryProvider.get(), builderProvider.get());
  }

  public static PlayerStatRepository_Factory create(
      Provider<PlayerRepository> repositoryProvider,
      Provider<PlayerStatsBuilder> builderProvider) {
    return new PlayerStatRepository_Factory(repositoryProvider, builderProvider);
  }

  /**
   * This takes the same PlayerRepository as the career repository's factory does, but pairs it
   * with PlayerStatsBuilder. Callers can build the repository directly here when both values are
   * already available.
   */
  public static PlayerStatRepository newInstance(PlayerRepository repository,
      PlayerStatsBuilder builder) {
    return new PlayerStatRepository(repository, builder);
  }
}
