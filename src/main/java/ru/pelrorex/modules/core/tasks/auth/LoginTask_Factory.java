/*
 * Creates LoginTask instances for Dagger. Each get builds a new task from the current UserApi
 * provider value, then runs the members injector on it before returning it.
 */
package ru.pelrorex.modules.core.tasks.auth;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.services.UserApi;

public final class LoginTask_Factory implements Factory<LoginTask> {
  private final MembersInjector<LoginTask> loginTaskMembersInjector;

  private final Provider<UserApi> apiProvider;

  public LoginTask_Factory(
      MembersInjector<LoginTask> loginTaskMembersInjector, Provider<UserApi> apiProvider) {
    // These null checks run only when assertions are enabled.
    assert loginTaskMembersInjector != null;
    this.loginTaskMembersInjector = loginTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginTask get() {
    return MembersInjectors.injectMembers(
        loginTaskMembersInjector, new LoginTask(apiProvider.get()));
  }

  public static Factory<LoginTask> create(
      MembersInjector<LoginTask> loginTaskMembersInjector, Provider<UserApi> apiProvider) {
    return new LoginTask_Factory(loginTaskMembersInjector, apiProvider);
  }
}
