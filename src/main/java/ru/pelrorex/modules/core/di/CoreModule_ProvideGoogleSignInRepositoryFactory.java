/*
 * Builds a GoogleSignInRepository from an ApplicationConfig and a GoogleSignInApi, each fetched
 * from its own provider during get() and passed together to
 * CoreModule.provideGoogleSignInRepository. The providers are read left to right, config before
 * API, so any work their creation does happens in that order. Nothing is resolved when the factory
 * is created, and a null repository from the module raises an exception.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.services.GoogleSignInApi;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.repositories.GoogleSignInRepository;

public final class CoreModule_ProvideGoogleSignInRepositoryFactory implements Factory<GoogleSignInRepository> {
  private final CoreModule module;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<GoogleSignInApi> apiProvider;

  public CoreModule_ProvideGoogleSignInRepositoryFactory(CoreModule module,
      Provider<ApplicationConfig> appConfigProvider, Provider<GoogleSignInApi> apiProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.apiProvider = apiProvider;
  }

  @Override 
  public GoogleSignInRepository get() {
    return provideGoogleSignInRepository(module, appConfigProvider.get(), apiProvider.get());
  }

  public static CoreModule_ProvideGoogleSignInRepositoryFactory create(CoreModule module,
      Provider<ApplicationConfig> appConfigProvider, Provider<GoogleSignInApi> apiProvider) {
    return new CoreModule_ProvideGoogleSignInRepositoryFactory(module, appConfigProvider, apiProvider);
  }

  /**
   * Static path for callers that already hold the module and both inputs.
   */
  public static GoogleSignInRepository provideGoogleSignInRepository(CoreModule instance,
      ApplicationConfig appConfig, GoogleSignInApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleSignInRepository(appConfig, api));
  }
}
