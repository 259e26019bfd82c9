/*
 * Dagger factory that builds a new ShowAdHolder on every get() call. It pulls AppPreferences from
 * the injected provider at that moment, and create() wraps a given provider in a new factory.
 */
package ru.pelrorex.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.user.AppPreferences;

public final class ShowAdHolder_Factory implements Factory<ShowAdHolder> {
  private final Provider<AppPreferences> prefsProvider;

  public ShowAdHolder_Factory(Provider<AppPreferences> prefsProvider) {  
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ShowAdHolder get() {  
    return new ShowAdHolder(prefsProvider.get());  
  }

  public static Factory<ShowAdHolder> create(Provider<AppPreferences> prefsProvider) {  
    return new ShowAdHolder_Factory(prefsProvider);  
  }
}
