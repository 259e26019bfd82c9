/*
 * Supplies the InstallSourceApi by passing a Retrofit instance, fetched from its provider on each
 * get, to the module's provideInstallSourceApi method. The static create and
 * provideInstallSourceApi methods let callers build the factory or invoke the module method
 * directly without going through get.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.core.api.services.InstallSourceApi;

public final class CoreModule_ProvideInstallSourceApiFactory implements Factory<InstallSourceApi> {
  private final CoreModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreModule_ProvideInstallSourceApiFactory(CoreModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InstallSourceApi get() {
    // The Retrofit instance is requested only when an API is needed, not when the factory is made.
    return provideInstallSourceApi(module, retrofitProvider.get());
  }

  public static CoreModule_ProvideInstallSourceApiFactory create(CoreModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreModule_ProvideInstallSourceApiFactory(module, retrofitProvider);
  }

  public static InstallSourceApi provideInstallSourceApi(CoreModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstallSourceApi(retrofit));
  }
}
