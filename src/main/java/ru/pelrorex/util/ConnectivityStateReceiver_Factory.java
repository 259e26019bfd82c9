/*
 * Dagger factory that builds a ConnectivityStateReceiver from the provided Context and then runs
 * member injection on it. Null arguments are rejected only when assertions are enabled.
 */
package ru.pelrorex.util;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityStateReceiver_Factory implements Factory<ConnectivityStateReceiver> {
  private final MembersInjector<ConnectivityStateReceiver> membersInjector;
  private final Provider<Context> ctxProvider;

  public ConnectivityStateReceiver_Factory(
      MembersInjector<ConnectivityStateReceiver> membersInjector,
      Provider<Context> ctxProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public ConnectivityStateReceiver get() {
    ConnectivityStateReceiver instance = new ConnectivityStateReceiver(ctxProvider.get());
    // Member injection runs after construction, so the constructor can rely only on the context.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ConnectivityStateReceiver> create(
      MembersInjector<ConnectivityStateReceiver> membersInjector,
      Provider<Context> ctxProvider) {
    return new ConnectivityStateReceiver_Factory(membersInjector, ctxProvider);
  }
}
