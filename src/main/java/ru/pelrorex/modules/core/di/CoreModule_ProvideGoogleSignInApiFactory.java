/*
 * Supplies the GoogleSignInApi bound through CoreModule.provideGoogleSignInApi. get() resolves a
 * Retrofit through retrofitProvider and passes it with the stored module to the static
 * provideGoogleSignInApi, which calls the module method and checks that it returned a value.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.core.api.services.GoogleSignInApi;

/**
 * Dagger factory for CoreModule.provideGoogleSignInApi; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideGoogleSignInApiFactory implements Factory<GoogleSignInApi> {
  private final CoreModule module;

  /**
   * Only a Provider is kept, so the Retrofit is looked up on each get() instead of once, when the
   * factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public CoreModule_ProvideGoogleSignInApiFactory(
      CoreModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoogleSignInApi get() {
    return provideGoogleSignInApi(module, retrofitProvider.get());
  }

  public static CoreModule_ProvideGoogleSignInApiFactory create(
      CoreModule module, Provider<Retrofit> retrofitProvider) {
    return new CoreModule_ProvideGoogleSignInApiFactory(module, retrofitProvider);
  }

  public static GoogleSignInApi provideGoogleSignInApi(CoreModule instance, Retrofit retrofit) {
    // A null from the module method stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleSignInApi(retrofit));
  }
}
