/*
 * Builds NotificationIdCounter objects from a Context and a kotlinx CoroutineScope, each taken
 * from its own provider when get() runs and passed on through newInstance.
 */
package ru.pelrorex.modules.core.push;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NotificationIdCounter_Factory implements Factory<NotificationIdCounter> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public NotificationIdCounter_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public NotificationIdCounter get() {
    // Two get() calls yield two separate counters, since newInstance calls the constructor each
    // time. One shared counter can only come from scoping the provider that wraps this factory.
    return newInstance(contextProvider.get(), coroutineScopeProvider.get());
  }

  public static NotificationIdCounter_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new NotificationIdCounter_Factory(contextProvider, coroutineScopeProvider);
  }

  public static NotificationIdCounter newInstance(Context context, CoroutineScope coroutineScope) {
    return new NotificationIdCounter(context, coroutineScope);
  }
}
