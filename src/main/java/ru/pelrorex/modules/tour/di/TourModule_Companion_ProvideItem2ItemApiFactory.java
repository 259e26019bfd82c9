/*
 * Supplies Item2ItemApi to Dagger by pulling a Retrofit from its provider on every get and passing
 * it to TourModule.Companion.provideItem2ItemApi. The static provideItem2ItemApi can also be
 * called directly with a Retrofit; a null result from the module method is turned into a
 * NullPointerException by checkNotNullFromProvides.
 */
package ru.pelrorex.modules.tour.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.tour.new_tour.api.Item2ItemApi;

public final class TourModule_Companion_ProvideItem2ItemApiFactory implements Factory<Item2ItemApi> {
  private final Provider<Retrofit> retrofitProvider;

  public TourModule_Companion_ProvideItem2ItemApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Item2ItemApi get() {
    return provideItem2ItemApi(retrofitProvider.get());
  }

  public static TourModule_Companion_ProvideItem2ItemApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TourModule_Companion_ProvideItem2ItemApiFactory(retrofitProvider);
  }

  public static Item2ItemApi provideItem2ItemApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(TourModule.Companion.provideItem2ItemApi(retrofit));
  }
}
