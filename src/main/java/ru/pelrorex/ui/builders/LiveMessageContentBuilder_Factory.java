/*
 * A Dagger Factory that builds a new LiveMessageContentBuilder from the Context provider on each
 * get().
 */
package ru.pelrorex.ui.builders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveMessageContentBuilder_Factory
    implements Factory<LiveMessageContentBuilder> {
  private final Provider<Context> ctxProvider;

  public LiveMessageContentBuilder_Factory(Provider<Context> ctxProvider) {
    // This check runs only when JVM assertions are enabled.
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public LiveMessageContentBuilder get() {
    return new LiveMessageContentBuilder(ctxProvider.get());
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<LiveMessageContentBuilder> create(Provider<Context> ctxProvider) {
    return new LiveMessageContentBuilder_Factory(ctxProvider);
  }
}
