/*
 * Sets the discovery field of an existing WorldCupFabDiscoveryHelper from a WorldCupTagDiscovery
 * provider; the field is assigned directly, so it must stay non-private and is unset until
 * injectMembers() runs.
 */
package ru.pelrorex.modules.worldcup.utils.discovery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorldCupFabDiscoveryHelper_MembersInjector implements MembersInjector<WorldCupFabDiscoveryHelper> {
  private final Provider<WorldCupTagDiscovery> discoveryProvider;

  public WorldCupFabDiscoveryHelper_MembersInjector(
      Provider<WorldCupTagDiscovery> discoveryProvider) {
    this.discoveryProvider = discoveryProvider;
  }

  @Override
  public void injectMembers(WorldCupFabDiscoveryHelper instance) {
    injectDiscovery(instance, discoveryProvider.get());
  }

  public static void injectDiscovery(WorldCupFabDiscoveryHelper instance,
      WorldCupTagDiscovery discovery) {
    instance.discovery = discovery;
  }
}
