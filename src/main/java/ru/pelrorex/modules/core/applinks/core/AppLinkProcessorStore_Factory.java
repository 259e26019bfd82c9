/*
 * Dagger factory that builds an AppLinkProcessorStore from a set of AppLinkProcessor instances
 * obtained through a provider.
 */
package ru.pelrorex.modules.core.applinks.core;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class AppLinkProcessorStore_Factory implements Factory<AppLinkProcessorStore> {
  private final Provider<Set<AppLinkProcessor>> processorsProvider;

  public AppLinkProcessorStore_Factory(Provider<Set<AppLinkProcessor>> processorsProvider) {
    this.processorsProvider = processorsProvider;
  }

  @Override
  public AppLinkProcessorStore get() {
    // The set is fetched anew on every get and a new store is built each time; this factory caches
    // nothing.
    return newInstance(processorsProvider.get());
  }

  public static AppLinkProcessorStore_Factory create(
      Provider<Set<AppLinkProcessor>> processorsProvider) {
    return new AppLinkProcessorStore_Factory(processorsProvider);
  }

  public static AppLinkProcessorStore newInstance(Set<AppLinkProcessor> processors) {
    return new AppLinkProcessorStore(processors);
  }
}
