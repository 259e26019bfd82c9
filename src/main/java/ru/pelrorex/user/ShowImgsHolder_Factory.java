/*
 * Dagger factory that produces a fresh ShowImgsHolder on each get. It pulls the context and
 * preferences from their providers at that moment, not at construction.
 */
package ru.pelrorex.user;

import ru.pelrorex.modules.core.user.AppPreferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowImgsHolder_Factory implements Factory<ShowImgsHolder> {
  private final Provider<Context> ctxProvider;
  private final Provider<AppPreferences> prefsProvider;

  public ShowImgsHolder_Factory(Provider<Context> ctxProvider, Provider<AppPreferences> prefsProvider) {  
    // The asserts reject a null provider only when Java assertions are enabled. Otherwise the null
    // is stored, and the first get call fails.
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ShowImgsHolder get() {    
    return new ShowImgsHolder(ctxProvider.get(), prefsProvider.get());
  }

  public static Factory<ShowImgsHolder> create(Provider<Context> ctxProvider, Provider<AppPreferences> prefsProvider) {
    return new ShowImgsHolder_Factory(ctxProvider, prefsProvider);
  }
}
