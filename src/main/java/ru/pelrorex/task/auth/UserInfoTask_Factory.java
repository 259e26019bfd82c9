/*
 * Dagger factory for UserInfoTask. Each get call takes a SportsApi and a Gson from their providers
 * and passes them to the constructor in that order. It then applies the members injector and
 * returns the instance. create is a static shortcut for the constructor.
 */
package ru.pelrorex.task.auth;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;

public final class UserInfoTask_Factory implements Factory<UserInfoTask> {
  private final MembersInjector<UserInfoTask> membersInjector;
  private final Provider<SportsApi> apiProvider;
  private final Provider<Gson> gsProvider;

  public UserInfoTask_Factory(
      MembersInjector<UserInfoTask> membersInjector,
      Provider<SportsApi> apiProvider,
      Provider<Gson> gsProvider) {
    // Null checks run only with assertions enabled; otherwise a null provider fails later, when
    // get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert gsProvider != null;
    this.gsProvider = gsProvider;
  }

  @Override
  public UserInfoTask get() {
    // The argument order must match the constructor signature (api, then gs).
    UserInfoTask instance = new UserInfoTask(apiProvider.get(), gsProvider.get());
    // Injection runs after construction, on an object whose final fields are already set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserInfoTask> create(
      MembersInjector<UserInfoTask> membersInjector,
      Provider<SportsApi> apiProvider,
      Provider<Gson> gsProvider) {
    return new UserInfoTask_Factory(membersInjector, apiProvider, gsProvider);
  }
}
