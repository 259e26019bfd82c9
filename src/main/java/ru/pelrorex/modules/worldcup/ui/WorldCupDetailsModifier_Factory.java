/*
 * Builds WorldCupDetailsModifier objects for a Dagger graph from a WorldCupTagDiscovery provider
 * and an Analytics provider. create() captures both providers, get() resolves them at call time
 * and newInstance() runs the constructor, so callers that already hold concrete values can build a
 * modifier without going through a factory.
 */
package ru.pelrorex.modules.worldcup.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.worldcup.utils.discovery.WorldCupTagDiscovery;

public final class WorldCupDetailsModifier_Factory implements Factory<WorldCupDetailsModifier> {
  private final Provider<WorldCupTagDiscovery> worldCupTagDiscoveryProvider;

  private final Provider<Analytics> analyticsProvider;

  public WorldCupDetailsModifier_Factory(
      Provider<WorldCupTagDiscovery> worldCupTagDiscoveryProvider,
      Provider<Analytics> analyticsProvider) {
    this.worldCupTagDiscoveryProvider = worldCupTagDiscoveryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public WorldCupDetailsModifier get() {
    // Providers are resolved on every call rather than in the constructor, so the factory can
    // exist before the discovery or analytics objects have been built.
    return newInstance(worldCupTagDiscoveryProvider.get(), analyticsProvider.get());
  }

  public static WorldCupDetailsModifier_Factory create(
      Provider<WorldCupTagDiscovery> worldCupTagDiscoveryProvider,
      Provider<Analytics> analyticsProvider) {
    return new WorldCupDetailsModifier_Factory(worldCupTagDiscoveryProvider, analyticsProvider);
  }

  public static WorldCupDetailsModifier newInstance(WorldCupTagDiscovery worldCupTagDiscovery,
      Analytics analytics) {
    return new WorldCupDetailsModifier(worldCupTagDiscovery, analytics);
  }
}
