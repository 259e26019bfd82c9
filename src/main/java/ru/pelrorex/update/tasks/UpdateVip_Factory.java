/*
 * Dagger factory that builds a new UpdateVip on every get call, taking the preferences from the
 * provider each time. create is the static way to wrap a provider.
 */
package ru.pelrorex.update.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.user.AppPreferences;

public final class UpdateVip_Factory implements Factory<UpdateVip> {
  private final Provider<AppPreferences> prefsProvider;

  public UpdateVip_Factory(Provider<AppPreferences> prefsProvider) {  
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UpdateVip get() {    
    return new UpdateVip(prefsProvider.get());
  }

  public static Factory<UpdateVip> create(Provider<AppPreferences> prefsProvider) {
    return new UpdateVip_Factory(prefsProvider);
  }
}
