/*
 * Builds PlayerCareerRepository instances from a PlayerRepository provider and a
 * PlayerCareerBuilder provider. Each get() resolves both, the repository first, and passes them to
 * newInstance, which calls the constructor; create is the static way to wire the two providers in.
 */
package ru.pelrorex.modules.match.repository.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.ui.items.player.PlayerCareerBuilder;

public final class PlayerCareerRepository_Factory implements Factory<PlayerCareerRepository> {
  private final Provider<PlayerRepository> repositoryProvider;

  private final Provider<PlayerCareerBuilder> builderProvider;

  public PlayerCareerRepository_Factory(Provider<PlayerRepository> repositoryProvider,
      Provider<PlayerCareerBuilder> builderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public PlayerCareerRepository get() {
    // Whether the PlayerRepository passed here is shared with other consumers depends only on how
    // its provider is scoped, not on this factory.
    return newInstance(repositoryProvider.get(), builderProvider.get());
  }

  public static PlayerCareerRepository_Factory create(
      Provider<PlayerRepository> repositoryProvider,
      Provider<PlayerCareerBuilder> builderProvider) {
    return new PlayerCareerRepository_Factory(repositoryProvider, builderProvider);
  }

  public static PlayerCareerRepository newInstance(PlayerRepository repository,
      PlayerCareerBuilder builder) {
    return new PlayerCareerRepository(repository, builder);
  }
}
