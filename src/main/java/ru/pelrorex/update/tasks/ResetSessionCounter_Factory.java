/*
 * Produces a fresh ResetSessionCounter on each get(), built with the SessionManager the provider
 * yields at that call. The static create method wraps the constructor, whose assert against a null
 * provider is checked only with assertions enabled.
 */
package ru.pelrorex.update.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.manager.SessionManager;

public final class ResetSessionCounter_Factory implements Factory<ResetSessionCounter> {
  private final Provider<SessionManager> sessionManagerProvider;

  public ResetSessionCounter_Factory(Provider<SessionManager> sessionManagerProvider) {  
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override public ResetSessionCounter get() {
    return new ResetSessionCounter(sessionManagerProvider.get());
  }

  public static Factory<ResetSessionCounter> create(Provider<SessionManager> sessionManagerProvider) {  
    return new ResetSessionCounter_Factory(sessionManagerProvider);
  }
}
