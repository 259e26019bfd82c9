/*
 * Dagger factory that builds a new HideNotificationTask on each get call, asking the context
 * provider for a context at that moment rather than once at construction.
 */
package ru.pelrorex.push;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HideNotificationTask_Factory implements Factory<HideNotificationTask> {
  private final Provider<Context> contextProvider;

  public HideNotificationTask_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public HideNotificationTask get() {
    return new HideNotificationTask(contextProvider.get());
  }

  public static Factory<HideNotificationTask> create(Provider<Context> contextProvider) {
    return new HideNotificationTask_Factory(contextProvider);
  }
}
