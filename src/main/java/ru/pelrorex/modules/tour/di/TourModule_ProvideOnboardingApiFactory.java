/*
 * Lets the injection graph build OnboardingApi on demand. Each get asks retrofitProvider for a
 * Retrofit and passes it to the static provide method, which the graph can also call directly
 * without a factory instance.
 */
package ru.pelrorex.modules.tour.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.tour.new_tour.api.OnboardingApi;

/**
 * Supplies OnboardingApi from Retrofit through the module's static (JvmStatic) provider. Nothing is
 * cached, so every get() creates the API again.
 */
public final class TourModule_ProvideOnboardingApiFactory implements Factory<OnboardingApi> {
  private final Provider<Retrofit> retrofitProvider;

  public TourModule_ProvideOnboardingApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnboardingApi get() {
    return provideOnboardingApi(retrofitProvider.get());
  }

  public static TourModule_ProvideOnboardingApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new TourModule_ProvideOnboardingApiFactory(retrofitProvider);
  }

  public static OnboardingApi provideOnboardingApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if TourModule.provideOnboardingApi
    // returns null, so get never hands out null.
    return Preconditions.checkNotNullFromProvides(TourModule.provideOnboardingApi(retrofit));
  }
}
