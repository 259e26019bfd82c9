package ru.pelrorex.modules.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.settings.data.api.OurAppsApi;

/**
 * Dagger factory for SettingsModule.provideOurAppsApi (on SettingsModule.Companion); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class SettingsModule_Companion_ProvideOurAppsApiFactory implements Factory<OurAppsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public SettingsModule_Companion_ProvideOurAppsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OurAppsApi get() {
    return provideOurAppsApi(retrofitProvider.get());
  }

  public static SettingsModule_Companion_ProvideOurAppsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new SettingsModule_Companion_ProvideOurAppsApiFactory(retrofitProvider);
  }

  public static OurAppsApi provideOurAppsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideOurAppsApi(retrofit));
  }
}
