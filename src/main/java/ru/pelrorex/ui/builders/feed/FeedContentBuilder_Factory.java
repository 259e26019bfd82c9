/*
 * Dagger factory for FeedContentBuilder. It keeps the two providers passed at construction, and
 * each get call pulls a context and preferences from them to build a new builder. create is a
 * static shorthand for the constructor.
 */
package ru.pelrorex.ui.builders.feed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.user.AppPreferences;

public final class FeedContentBuilder_Factory implements Factory<FeedContentBuilder> {
  private final Provider<Context> ctxProvider;
  private final Provider<AppPreferences> appPreferencesProvider;

  public FeedContentBuilder_Factory(
      Provider<Context> ctxProvider, Provider<AppPreferences> appPreferencesProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails with a NullPointerException on the first get.
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public FeedContentBuilder get() {
    // No caching happens here, so every call returns a distinct builder and calls each provider
    // once.
    return new FeedContentBuilder(ctxProvider.get(), appPreferencesProvider.get());
  }

  public static Factory<FeedContentBuilder> create(
      Provider<Context> ctxProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new FeedContentBuilder_Factory(ctxProvider, appPreferencesProvider);
  }
}
