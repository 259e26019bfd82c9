/*
 * Creates PlayerTagDetailsRepository instances from a PlayerRepository, a ResourceManager and a
 * FlagHelper. The three providers are stored at construction. Each get() resolves them eagerly in
 * that order and passes the values to newInstance, which calls the repository constructor. Nothing
 * is wrapped lazily here, so the PlayerRepository is obtained as soon as this repository is built.
 */
package ru.pelrorex.modules.match.repository.tagdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.util.FlagHelper;
import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.match.repository.player.PlayerRepository;

public final class PlayerTagDetailsRepository_Factory implements Factory<PlayerTagDetailsRepository> {
  private final Provider<PlayerRepository> repositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<FlagHelper> flagHelperProvider;

  public PlayerTagDetailsRepository_Factory(Provider<PlayerRepository> repositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FlagHelper> flagHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.flagHelperProvider = flagHelperProvider;
  }

  @Override
  public PlayerTagDetailsRepository get() {
    // Every call fetches from all three providers and returns a new repository; this factory
    // caches nothing.
    return newInstance(repositoryProvider.get(), resourceManagerProvider.get(), flagHelperProvider.get());
  }

  public static PlayerTagDetailsRepository_Factory create(
      Provider<PlayerRepository> repositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FlagHelper> flagHelperProvider) {
    return new PlayerTagDetailsRepository_Factory(repositoryProvider, resourceManagerProvider, flagHelperProvider);
  }

  public static PlayerTagDetailsRepository newInstance(PlayerRepository repository,
      ResourceManager resourceManager, FlagHelper flagHelper) {
    return new PlayerTagDetailsRepository(repository, resourceManager, flagHelper);
  }
}
