/*
 * Lets Dagger build TeamCrossApiMapper objects. get() reads a ResourceManager from the held
 * provider and passes it to newInstance, which makes a new mapper on every call.
 */
package ru.pelrorex.modules.match.new_api.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.util.ResourceManager;

public final class TeamCrossApiMapper_Factory implements Factory<TeamCrossApiMapper> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public TeamCrossApiMapper_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public TeamCrossApiMapper get() {
    return newInstance(resourceManagerProvider.get());
  }

  public static TeamCrossApiMapper_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new TeamCrossApiMapper_Factory(resourceManagerProvider);
  }

  /**
   * Also usable without injection, given a ResourceManager the caller already holds.
   */
  public static TeamCrossApiMapper newInstance(ResourceManager resourceManager) {
    return new TeamCrossApiMapper(resourceManager);
  }
}
