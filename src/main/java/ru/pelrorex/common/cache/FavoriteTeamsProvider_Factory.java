/*
 * Supplies FavoriteTeamsProvider instances to Dagger: each get builds a new provider from the
 * current Context, then applies member injection.
 */
package ru.pelrorex.common.cache;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteTeamsProvider_Factory implements Factory<FavoriteTeamsProvider> {
  private final MembersInjector<FavoriteTeamsProvider> membersInjector;
  private final Provider<Context> contextProvider;

  public FavoriteTeamsProvider_Factory(
      MembersInjector<FavoriteTeamsProvider> membersInjector, Provider<Context> contextProvider) {
    // These checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoriteTeamsProvider get() {
    FavoriteTeamsProvider instance = new FavoriteTeamsProvider(contextProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FavoriteTeamsProvider> create(
      MembersInjector<FavoriteTeamsProvider> membersInjector, Provider<Context> contextProvider) {
    return new FavoriteTeamsProvider_Factory(membersInjector, contextProvider);
  }
}
