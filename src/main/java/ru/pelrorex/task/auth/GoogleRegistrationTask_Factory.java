/*
 * Dagger factory for GoogleRegistrationTask. Each get call builds a task from the SportsApi
 * provider, then applies the members injector before returning it. create is a static shortcut for
 * the constructor.
 */
package ru.pelrorex.task.auth;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;

public final class GoogleRegistrationTask_Factory implements Factory<GoogleRegistrationTask> {
  private final MembersInjector<GoogleRegistrationTask> membersInjector;
  private final Provider<SportsApi> apiProvider;

  public GoogleRegistrationTask_Factory(
      MembersInjector<GoogleRegistrationTask> membersInjector, Provider<SportsApi> apiProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public GoogleRegistrationTask get() {
    GoogleRegistrationTask instance = new GoogleRegistrationTask(apiProvider.get());
    // Member injection runs only after construction has finished, so it always sees the injected
    // api field.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GoogleRegistrationTask> create(
      MembersInjector<GoogleRegistrationTask> membersInjector, Provider<SportsApi> apiProvider) {
    return new GoogleRegistrationTask_Factory(membersInjector, apiProvider);
  }
}
