/*
 * Supplies the RemoteConfig.FetchIntervalProvider bound through
 * CoreModule.provideRemoteConfigFetchIntervalProvider. get() obtains a
 * RemoteConfigFetchIntervalProviderImpl from its provider and passes it, with the stored module,
 * to the static method. That method calls the module method with the implementation and returns
 * the result as the interface type, once a null check has passed.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig;
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfigFetchIntervalProviderImpl;

/**
 * Dagger factory for CoreModule.provideRemoteConfigFetchIntervalProvider; each get() asks the
 * providers again, so it builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideRemoteConfigFetchIntervalProviderFactory implements Factory<RemoteConfig.FetchIntervalProvider> {
  private final CoreModule module;

  /**
   * Holds the source of the implementation object; only the provider is stored, so no
   * implementation is built until get() runs.
   */
  private final Provider<RemoteConfigFetchIntervalProviderImpl> remoteConfigFetchIntervalProviderImplProvider;

  public CoreModule_ProvideRemoteConfigFetchIntervalProviderFactory(
      CoreModule module,
      Provider<RemoteConfigFetchIntervalProviderImpl> remoteConfigFetchIntervalProviderImplProvider) {
    this.module = module;
    this.remoteConfigFetchIntervalProviderImplProvider = remoteConfigFetchIntervalProviderImplProvider;
  }

  @Override
  public RemoteConfig.FetchIntervalProvider get() {
    // The implementation is requested on every call, so whether callers share one instance depends
    // on how the RemoteConfigFetchIntervalProviderImpl binding is scoped.
    return provideRemoteConfigFetchIntervalProvider(
        module, remoteConfigFetchIntervalProviderImplProvider.get());
  }

  public static CoreModule_ProvideRemoteConfigFetchIntervalProviderFactory create(
      CoreModule module,
      Provider<RemoteConfigFetchIntervalProviderImpl> remoteConfigFetchIntervalProviderImplProvider) {
    return new CoreModule_ProvideRemoteConfigFetchIntervalProviderFactory(
        module, remoteConfigFetchIntervalProviderImplProvider);
  }

  public static RemoteConfig.FetchIntervalProvider provideRemoteConfigFetchIntervalProvider(
      CoreModule instance,
      RemoteConfigFetchIntervalProviderImpl remoteConfigFetchIntervalProviderImpl) {
    // A null result from the module method ends in a NullPointerException here, so injection sites
    // never receive a null FetchIntervalProvider.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRemoteConfigFetchIntervalProvider(remoteConfigFetchIntervalProviderImpl));
  }
}
