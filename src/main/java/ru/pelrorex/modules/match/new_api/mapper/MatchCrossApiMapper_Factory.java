/*
 * Lets Dagger build MatchCrossApiMapper objects. get() reads a ResourceManager from the held
 * provider and passes it to newInstance, which makes a new mapper on every call.
 */
package ru.pelrorex.modules.match.new_api.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.util.ResourceManager;

public final class MatchCrossApiMapper_Factory implements Factory<MatchCrossApiMapper> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public MatchCrossApiMapper_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public MatchCrossApiMapper get() {
    return newInstance(resourceManagerProvider.get());
  }

  public static MatchCrossApiMapper_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new MatchCrossApiMapper_Factory(resourceManagerProvider);
  }

  /**
   * Also usable without injection, given a ResourceManager the caller already holds.
   */
  public static MatchCrossApiMapper newInstance(ResourceManager resourceManager) {
    return new MatchCrossApiMapper(resourceManager);
  }
}
