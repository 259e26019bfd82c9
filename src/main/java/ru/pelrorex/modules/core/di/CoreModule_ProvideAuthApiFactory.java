/*
 * Supplies the UserApi bound through CoreModule.provideAuthApi. get() pulls a Retrofit from
 * retrofitProvider and passes it, with the stored module, to the static provideAuthApi, which
 * calls the module method and checks its result.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.core.api.services.UserApi;

/**
 * Dagger factory for CoreModule.provideAuthApi; each get() asks the providers again, so it builds
 * a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideAuthApiFactory implements Factory<UserApi> {
  private final CoreModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreModule_ProvideAuthApiFactory(CoreModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    // A Retrofit is requested on every call, so the same instance is reused only if the Retrofit
    // binding itself is scoped.
    return provideAuthApi(module, retrofitProvider.get());
  }

  public static CoreModule_ProvideAuthApiFactory create(
      CoreModule module, Provider<Retrofit> retrofitProvider) {
    return new CoreModule_ProvideAuthApiFactory(module, retrofitProvider);
  }

  public static UserApi provideAuthApi(CoreModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(retrofit));
  }
}
