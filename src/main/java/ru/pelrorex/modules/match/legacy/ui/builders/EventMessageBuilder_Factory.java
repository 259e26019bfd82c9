/*
 * Creates EventMessageBuilder instances for Dagger, reading a ResourceManager from its provider on
 * each get() call.
 */
package ru.pelrorex.modules.match.legacy.ui.builders;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.util.ResourceManager;

public final class EventMessageBuilder_Factory implements Factory<EventMessageBuilder> {
  private final javax.inject.Provider<ResourceManager> resourceManagerProvider;

  public EventMessageBuilder_Factory(javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public EventMessageBuilder get() {
    // Each call asks the provider again and builds a new EventMessageBuilder rather than reusing
    // one.
    return newInstance(resourceManagerProvider.get());
  }

  public static EventMessageBuilder_Factory create(javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new EventMessageBuilder_Factory(resourceManagerProvider);
  }

  /**
   * Lets callers construct the builder directly from an already resolved ResourceManager,
   * bypassing the provider.
   */
  public static EventMessageBuilder newInstance(ResourceManager resourceManager) {
    return new EventMessageBuilder(resourceManager);
  }
}
