/*
 * Builds a new ResetRatingCounter on each get(), passing it whatever SessionManager the held
 * provider returns at that moment. create is a static shortcut to the constructor, whose null
 * check runs only with Java assertions enabled.
 */
package ru.pelrorex.update.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.manager.SessionManager;

public final class ResetRatingCounter_Factory implements Factory<ResetRatingCounter> {
  private final Provider<SessionManager> sessionManagerProvider;

  public ResetRatingCounter_Factory(Provider<SessionManager> sessionManagerProvider) {  
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override public ResetRatingCounter get() {
    return new ResetRatingCounter(sessionManagerProvider.get());
  }

  public static Factory<ResetRatingCounter> create(Provider<SessionManager> sessionManagerProvider) {  
    return new ResetRatingCounter_Factory(sessionManagerProvider);
  }
}
