/*
 * Supplies GoogleRegistrationTask instances. Each get() constructs a new task with a UserApi taken
 * from apiProvider at that moment, then runs the members injector on it before returning it, so
 * callers always receive a fully injected task.
 */
package ru.pelrorex.modules.core.tasks.auth;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.services.UserApi;

public final class GoogleRegistrationTask_Factory implements Factory<GoogleRegistrationTask> {
  private final MembersInjector<GoogleRegistrationTask> googleRegistrationTaskMembersInjector;
  private final Provider<UserApi> apiProvider;

  public GoogleRegistrationTask_Factory(
      MembersInjector<GoogleRegistrationTask> googleRegistrationTaskMembersInjector,
      Provider<UserApi> apiProvider) {
    // These null checks are assertions, so they only take effect when the runtime has assertions
    // enabled.
    assert googleRegistrationTaskMembersInjector != null;
    this.googleRegistrationTaskMembersInjector = googleRegistrationTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public GoogleRegistrationTask get() {
    // The constructor runs first and member injection second, so any injected fields are set on an
    // already constructed task.
    return MembersInjectors.injectMembers(
        googleRegistrationTaskMembersInjector, new GoogleRegistrationTask(apiProvider.get()));
  }

  /**
   * Static entry point with the same effect as the constructor, taking the two collaborators in
   * the same order.
   */
  public static Factory<GoogleRegistrationTask> create(
      MembersInjector<GoogleRegistrationTask> googleRegistrationTaskMembersInjector,
      Provider<UserApi> apiProvider) {
    return new GoogleRegistrationTask_Factory(googleRegistrationTaskMembersInjector, apiProvider);
  }
}
