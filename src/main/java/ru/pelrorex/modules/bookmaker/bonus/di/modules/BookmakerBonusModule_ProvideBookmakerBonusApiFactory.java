/*
 * Supplies the BookmakerBonusApi by passing a Retrofit instance from its provider to the module's
 * provideBookmakerBonusApi method, resolving the Retrofit provider on every get().
 */
package ru.pelrorex.modules.bookmaker.bonus.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.bookmaker.bonus.api.BookmakerBonusApi;

public final class BookmakerBonusModule_ProvideBookmakerBonusApiFactory implements Factory<BookmakerBonusApi> {
  private final Provider<Retrofit> retrofitProvider;

  public BookmakerBonusModule_ProvideBookmakerBonusApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookmakerBonusApi get() {
    return provideBookmakerBonusApi(retrofitProvider.get());
  }

  public static BookmakerBonusModule_ProvideBookmakerBonusApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BookmakerBonusModule_ProvideBookmakerBonusApiFactory(retrofitProvider);
  }

  public static BookmakerBonusApi provideBookmakerBonusApi(Retrofit retrofit) {
    // The module's result passes through a null check that throws instead of returning null, so a
    // missing API instance fails at injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(BookmakerBonusModule.INSTANCE.provideBookmakerBonusApi(retrofit));
  }
}
