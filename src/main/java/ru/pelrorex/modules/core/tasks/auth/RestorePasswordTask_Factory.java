/*
 * Creates RestorePasswordTask instances for Dagger. get takes the UserApi from its provider on
 * every call, constructs a fresh task and runs the members injector on it before returning it. The
 * static create method builds the factory from the injector and provider.
 */
package ru.pelrorex.modules.core.tasks.auth;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.services.UserApi;

public final class RestorePasswordTask_Factory implements Factory<RestorePasswordTask> {
  private final MembersInjector<RestorePasswordTask> restorePasswordTaskMembersInjector;

  private final Provider<UserApi> apiProvider;

  public RestorePasswordTask_Factory(
      MembersInjector<RestorePasswordTask> restorePasswordTaskMembersInjector,
      Provider<UserApi> apiProvider) {
    // Null providers are caught here only when assertions are enabled; otherwise they surface in
    // get.
    assert restorePasswordTaskMembersInjector != null;
    this.restorePasswordTaskMembersInjector = restorePasswordTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public RestorePasswordTask get() {
    return MembersInjectors.injectMembers(
        restorePasswordTaskMembersInjector, new RestorePasswordTask(apiProvider.get()));
  }

  public static Factory<RestorePasswordTask> create(
      MembersInjector<RestorePasswordTask> restorePasswordTaskMembersInjector,
      Provider<UserApi> apiProvider) {
    return new RestorePasswordTask_Factory(restorePasswordTaskMembersInjector, apiProvider);
  }
}
