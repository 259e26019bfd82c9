/*
 * Supplies TagSearchApi for Dagger. get() takes a Retrofit from its provider and hands it to the
 * module's provideTagSearchApi, and the result is checked for null before it is returned.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.core.api.services.TagSearchApi;

/**
 * Dagger factory for CoreModule.provideTagSearchApi; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideTagSearchApiFactory implements Factory<TagSearchApi> {
  private final CoreModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreModule_ProvideTagSearchApiFactory(
      CoreModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TagSearchApi get() {
    // Retrofit is looked up again on every call; whether it is the same instance depends on how
    // Retrofit is bound.
    return provideTagSearchApi(module, retrofitProvider.get());
  }

  public static CoreModule_ProvideTagSearchApiFactory create(
      CoreModule module, Provider<Retrofit> retrofitProvider) {
    return new CoreModule_ProvideTagSearchApiFactory(module, retrofitProvider);
  }

  public static TagSearchApi provideTagSearchApi(CoreModule instance, Retrofit retrofit) {
    // A null from the module fails here with NullPointerException instead of surfacing later as a
    // null API.
    return Preconditions.checkNotNullFromProvides(instance.provideTagSearchApi(retrofit));
  }
}
