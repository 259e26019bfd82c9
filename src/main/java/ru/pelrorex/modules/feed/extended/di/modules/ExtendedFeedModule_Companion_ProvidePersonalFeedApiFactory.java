/*
 * Supplies PersonalFeedApi by handing the graph's Retrofit to
 * ExtendedFeedModule.Companion.providePersonalFeedApi, and get() reads the Retrofit provider again
 * on each call.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.feed.extended.api.PersonalFeedApi;

/**
 * Dagger factory for ExtendedFeedModule.providePersonalFeedApi (on ExtendedFeedModule.Companion); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class ExtendedFeedModule_Companion_ProvidePersonalFeedApiFactory implements Factory<PersonalFeedApi> {
  /**
   * Resolved only inside get(), not when the factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ExtendedFeedModule_Companion_ProvidePersonalFeedApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PersonalFeedApi get() {
    return providePersonalFeedApi(retrofitProvider.get());
  }

  public static ExtendedFeedModule_Companion_ProvidePersonalFeedApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ExtendedFeedModule_Companion_ProvidePersonalFeedApiFactory(retrofitProvider);
  }

  /**
   * Callers holding a Retrofit can call this without a factory. checkNotNullFromProvides turns a
   * null from the companion method into a NullPointerException.
   */
  public static PersonalFeedApi providePersonalFeedApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ExtendedFeedModule.Companion.providePersonalFeedApi(retrofit));
  }
}
