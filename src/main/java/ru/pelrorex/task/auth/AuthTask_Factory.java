/*
 * Dagger factory for AuthTask. Each get call constructs the task with a SportsApi taken from the
 * provider, then runs the members injector on it before returning it.
 */
package ru.pelrorex.task.auth;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;

public final class AuthTask_Factory implements Factory<AuthTask> {
  private final MembersInjector<AuthTask> membersInjector;
  private final Provider<SportsApi> apiProvider;

  public AuthTask_Factory(
      MembersInjector<AuthTask> membersInjector, Provider<SportsApi> apiProvider) {
    // Null checks apply only when assertions are enabled; a null provider otherwise surfaces later
    // in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthTask get() {
    // The constructor receives only the API; the login and password are set afterwards through
    // withParams, not by injection.
    AuthTask instance = new AuthTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AuthTask> create(
      MembersInjector<AuthTask> membersInjector, Provider<SportsApi> apiProvider) {
    return new AuthTask_Factory(membersInjector, apiProvider);
  }
}
