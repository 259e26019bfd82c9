/*
 * Dagger Factory for FeedbackRepository that holds one provider per constructor argument. get()
 * calls all four providers again each time, in the order context, Android id, CoreApi, push
 * preferences, and passes the results to newInstance, so no repository is cached here.
 */
package ru.pelrorex.modules.core.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.legacy.api.services.CoreApi;
import ru.pelrorex.modules.core.push.PushPreferences;

public final class FeedbackRepository_Factory implements Factory<FeedbackRepository> {
  private final Provider<Context> ctxProvider;

  private final Provider<String> androidIdProvider;

  private final Provider<CoreApi> apiProvider;

  private final Provider<PushPreferences> pushPreferencesProvider;

  public FeedbackRepository_Factory(
      Provider<Context> ctxProvider,
      Provider<String> androidIdProvider,
      Provider<CoreApi> apiProvider,
      Provider<PushPreferences> pushPreferencesProvider) {
    this.ctxProvider = ctxProvider;
    this.androidIdProvider = androidIdProvider;
    this.apiProvider = apiProvider;
    this.pushPreferencesProvider = pushPreferencesProvider;
  }

  @Override
  public FeedbackRepository get() {
    return newInstance(
        ctxProvider.get(),
        androidIdProvider.get(),
        apiProvider.get(),
        pushPreferencesProvider.get());
  }

  public static FeedbackRepository_Factory create(
      Provider<Context> ctxProvider,
      Provider<String> androidIdProvider,
      Provider<CoreApi> apiProvider,
      Provider<PushPreferences> pushPreferencesProvider) {
    return new FeedbackRepository_Factory(
        ctxProvider, androidIdProvider, apiProvider, pushPreferencesProvider);
  }

  /**
   * Takes arguments in the repository constructor's order and forwards them unchanged, so callers
   * can build an instance without any providers.
   */
  public static FeedbackRepository newInstance(
      Context ctx, String androidId, CoreApi api, PushPreferences pushPrefs) {
    return new FeedbackRepository(ctx, androidId, api, pushPrefs);
  }
}
