/*
 * Supplies SearchCrossApiMapper instances, each built around a ResourceManager taken from the
 * stored provider on every get call.
 */
package ru.pelrorex.modules.search.data.new_api.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.util.ResourceManager;

public final class SearchCrossApiMapper_Factory implements Factory<SearchCrossApiMapper> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public SearchCrossApiMapper_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public SearchCrossApiMapper get() {
    // Nothing is cached here, so two get calls give two mapper objects. They may still share a
    // ResourceManager if its binding is scoped.
    return newInstance(resourceManagerProvider.get());
  }

  public static SearchCrossApiMapper_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new SearchCrossApiMapper_Factory(resourceManagerProvider);
  }

  public static SearchCrossApiMapper newInstance(ResourceManager resourceManager) {
    return new SearchCrossApiMapper(resourceManager);
  }
}
