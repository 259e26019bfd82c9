/*
 * Supplies a BookmakerConfigApi built from a Retrofit that is fetched from its provider on each
 * get() call and passed to CoreModule.provideBookmakerConfigApi. The constructor and create() only
 * store references, so no Retrofit is requested until get() runs.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.core.api.services.BookmakerConfigApi;

public final class CoreModule_ProvideBookmakerConfigApiFactory implements Factory<BookmakerConfigApi> {
  private final CoreModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreModule_ProvideBookmakerConfigApiFactory(CoreModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override 
  public BookmakerConfigApi get() {
    return provideBookmakerConfigApi(module, retrofitProvider.get());
  }

  public static CoreModule_ProvideBookmakerConfigApiFactory create(CoreModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreModule_ProvideBookmakerConfigApiFactory(module, retrofitProvider);
  }

  /**
   * Wraps the module result in checkNotNullFromProvides, which throws on null, so a missing API
   * surfaces at injection time.
   */
  public static BookmakerConfigApi provideBookmakerConfigApi(CoreModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookmakerConfigApi(retrofit));
  }
}
