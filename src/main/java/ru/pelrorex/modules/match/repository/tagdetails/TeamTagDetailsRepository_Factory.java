/*
 * Builds TeamTagDetailsRepository instances from a TeamRepository, a ResourceManager, a FlagHelper
 * and an Android Context. Each get() resolves all four providers eagerly, in that order, and
 * passes the values to newInstance, which calls the repository constructor. create is the static
 * way to set up the factory with the four providers.
 */
package ru.pelrorex.modules.match.repository.tagdetails;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.util.FlagHelper;
import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.match.repository.team.TeamRepository;

public final class TeamTagDetailsRepository_Factory implements Factory<TeamTagDetailsRepository> {
  private final Provider<TeamRepository> repositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<FlagHelper> flagHelperProvider;

  /**
   * Which Context arrives here is decided by whatever binds this provider, not by this factory.
   */
  private final Provider<Context> contextProvider;

  public TeamTagDetailsRepository_Factory(Provider<TeamRepository> repositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FlagHelper> flagHelperProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.flagHelperProvider = flagHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TeamTagDetailsRepository get() {
    // The four providers are called on every invocation, so each call yields a new repository
    // holding whatever those providers return.
    return newInstance(repositoryProvider.get(), resourceManagerProvider.get(), flagHelperProvider.get(), contextProvider.get());
  }

  public static TeamTagDetailsRepository_Factory create(
      Provider<TeamRepository> repositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FlagHelper> flagHelperProvider, Provider<Context> contextProvider) {
    return new TeamTagDetailsRepository_Factory(repositoryProvider, resourceManagerProvider, flagHelperProvider, contextProvider);
  }

  public static TeamTagDetailsRepository newInstance(TeamRepository repository,
      ResourceManager resourceManager, FlagHelper flagHelper, Context context) {
    // The argument order mirrors the constructor: repository, resource manager, flag helper, then
    // context.
    return new TeamTagDetailsRepository(repository, resourceManager, flagHelper, context);
  }
}
