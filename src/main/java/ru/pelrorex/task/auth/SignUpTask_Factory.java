/*
 * Dagger factory for SignUpTask. Each get call constructs the task from the SportsApi provider,
 * then runs the members injector on it before returning it.
 */
package ru.pelrorex.task.auth;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;

public final class SignUpTask_Factory implements Factory<SignUpTask> {
  private final MembersInjector<SignUpTask> membersInjector;
  private final Provider<SportsApi> apiProvider;

  public SignUpTask_Factory(
      MembersInjector<SignUpTask> membersInjector, Provider<SportsApi> apiProvider) {
    // Null checks hold only with assertions enabled; otherwise a null provider breaks later, when
    // get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SignUpTask get() {
    // Signup fields are not injected; the caller supplies them later through withParams.
    SignUpTask instance = new SignUpTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SignUpTask> create(
      MembersInjector<SignUpTask> membersInjector, Provider<SportsApi> apiProvider) {
    return new SignUpTask_Factory(membersInjector, apiProvider);
  }
}
