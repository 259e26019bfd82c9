/*
 * Dagger-generated provider of BookmakerBonusApi: get() pulls a Retrofit from its provider and
 * hands it to the module's companion function.
 */
package ru.pelrorex.modules.bookmaker.bonus.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.bookmaker.bonus.api.BookmakerBonusApi;

/**
 * Dagger factory for BookmakerBonusModule.provideBookmakerBonusApi (on BookmakerBonusModule.Companion); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class BookmakerBonusModule_Companion_ProvideBookmakerBonusApiFactory implements Factory<BookmakerBonusApi> {
  private final Provider<Retrofit> retrofitProvider;

  public BookmakerBonusModule_Companion_ProvideBookmakerBonusApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookmakerBonusApi get() {
    return provideBookmakerBonusApi(retrofitProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() is called.
   */
  public static BookmakerBonusModule_Companion_ProvideBookmakerBonusApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new BookmakerBonusModule_Companion_ProvideBookmakerBonusApiFactory(retrofitProvider);
  }

  /**
   * Static path that components can call directly; a null from the module function makes
   * checkNotNullFromProvides throw instead of injecting null.
   */
  public static BookmakerBonusApi provideBookmakerBonusApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(BookmakerBonusModule.Companion.provideBookmakerBonusApi(retrofit));
  }
}
