package ru.pelrorex.modules.feedback.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.pelrorex.modules.feedback.data.api.services.FeedbackApi;

/**
 * Dagger factory for FeedbackModule.provideFeedbackApi (on FeedbackModule.Companion); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class FeedbackModule_Companion_ProvideFeedbackApiFactory implements Factory<FeedbackApi> {
  private final Provider<Retrofit> retrofitProvider;

  public FeedbackModule_Companion_ProvideFeedbackApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedbackApi get() {
    return provideFeedbackApi(retrofitProvider.get());
  }

  public static FeedbackModule_Companion_ProvideFeedbackApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new FeedbackModule_Companion_ProvideFeedbackApiFactory(retrofitProvider);
  }

  public static FeedbackApi provideFeedbackApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(FeedbackModule.Companion.provideFeedbackApi(retrofit));
  }
}
