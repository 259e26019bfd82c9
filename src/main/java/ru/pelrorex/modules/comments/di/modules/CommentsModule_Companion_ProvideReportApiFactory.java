/*
 * Supplies ReportApi by passing the Retrofit from the provider to CommentsModule's companion and
 * failing at once if the result is null.
 */
package ru.pelrorex.modules.comments.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.comments.api.services.ReportApi;

public final class CommentsModule_Companion_ProvideReportApiFactory implements Factory<ReportApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CommentsModule_Companion_ProvideReportApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportApi get() {
    // The provider is asked again on each get(), so this factory caches neither the Retrofit nor
    // the ReportApi.
    return provideReportApi(retrofitProvider.get());
  }

  public static CommentsModule_Companion_ProvideReportApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CommentsModule_Companion_ProvideReportApiFactory(retrofitProvider);
  }

  public static ReportApi provideReportApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(CommentsModule.Companion.provideReportApi(retrofit));
  }
}
