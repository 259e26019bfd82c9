/*
 * Supplies TimestampItemsBuilder objects from two providers, one for a Context and one for an
 * AuthManager. Each get call reads both providers, context first, and passes the values to
 * newInstance. newInstance always calls the constructor, so every get returns a new builder,
 * though the providers may hand back shared values.
 */
package ru.pelrorex.modules.match.ui.items.chat;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;

public final class TimestampItemsBuilder_Factory implements Factory<TimestampItemsBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthManager> authManagerProvider;

  public TimestampItemsBuilder_Factory(Provider<Context> contextProvider,
      Provider<AuthManager> authManagerProvider) {
    this.contextProvider = contextProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public TimestampItemsBuilder get() {
    // Arguments follow the constructor's order, Context before AuthManager.
    return newInstance(contextProvider.get(), authManagerProvider.get());
  }

  public static TimestampItemsBuilder_Factory create(Provider<Context> contextProvider,
      Provider<AuthManager> authManagerProvider) {
    return new TimestampItemsBuilder_Factory(contextProvider, authManagerProvider);
  }

  public static TimestampItemsBuilder newInstance(Context context, AuthManager authManager) {
    return new TimestampItemsBuilder(context, authManager);
  }
}
