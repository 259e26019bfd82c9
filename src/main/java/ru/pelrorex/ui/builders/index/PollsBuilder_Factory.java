/*
 * Dagger factory that builds a new PollsBuilder on each get call, using a context from the stored
 * provider.
 */
package ru.pelrorex.ui.builders.index;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PollsBuilder_Factory implements Factory<PollsBuilder> {
  private final Provider<Context> ctxProvider;

  public PollsBuilder_Factory(Provider<Context> ctxProvider) {
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public PollsBuilder get() {
    // A fresh builder is made per call, and the provider is queried each time.
    return new PollsBuilder(ctxProvider.get());
  }

  public static Factory<PollsBuilder> create(Provider<Context> ctxProvider) {
    return new PollsBuilder_Factory(ctxProvider);
  }
}
