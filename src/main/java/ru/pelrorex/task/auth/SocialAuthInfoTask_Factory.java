/*
 * Dagger factory for SocialAuthInfoTask. Each get call builds the task from the SportsApi provider
 * and applies the members injector before returning it. create wraps the two arguments in a new
 * factory.
 */
package ru.pelrorex.task.auth;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;

public final class SocialAuthInfoTask_Factory implements Factory<SocialAuthInfoTask> {
  private final MembersInjector<SocialAuthInfoTask> membersInjector;
  private final Provider<SportsApi> apiProvider;

  public SocialAuthInfoTask_Factory(
      MembersInjector<SocialAuthInfoTask> membersInjector, Provider<SportsApi> apiProvider) {
    // These asserts are active only when assertions are enabled; a null argument otherwise passes
    // through until get runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SocialAuthInfoTask get() {
    // The target is not injected; it keeps its default of 0 until withTarget sets it.
    SocialAuthInfoTask instance = new SocialAuthInfoTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SocialAuthInfoTask> create(
      MembersInjector<SocialAuthInfoTask> membersInjector, Provider<SportsApi> apiProvider) {
    return new SocialAuthInfoTask_Factory(membersInjector, apiProvider);
  }
}
