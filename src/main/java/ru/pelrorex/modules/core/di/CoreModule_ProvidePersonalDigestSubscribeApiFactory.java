/*
 * Supplies the PersonalDigestSubscribeApi bound through
 * CoreModule.providePersonalDigestSubscribeApi. On each get() a Retrofit is taken from
 * retrofitProvider and handed, with the stored module, to the static
 * providePersonalDigestSubscribeApi, which calls the module method and rejects a null result.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.core.digest.PersonalDigestSubscribeApi;

/**
 * Dagger factory for CoreModule.providePersonalDigestSubscribeApi; each get() asks the providers
 * again, so it builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvidePersonalDigestSubscribeApiFactory implements Factory<PersonalDigestSubscribeApi> {
  private final CoreModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreModule_ProvidePersonalDigestSubscribeApiFactory(
      CoreModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PersonalDigestSubscribeApi get() {
    // The Retrofit is resolved now, not when the factory was built, so each call may see a fresh
    // Retrofit unless its binding is scoped.
    return providePersonalDigestSubscribeApi(module, retrofitProvider.get());
  }

  public static CoreModule_ProvidePersonalDigestSubscribeApiFactory create(
      CoreModule module, Provider<Retrofit> retrofitProvider) {
    return new CoreModule_ProvidePersonalDigestSubscribeApiFactory(module, retrofitProvider);
  }

  public static PersonalDigestSubscribeApi providePersonalDigestSubscribeApi(
      CoreModule instance, Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(
        instance.providePersonalDigestSubscribeApi(retrofit));
  }
}
