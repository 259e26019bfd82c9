/*
 * Dagger factory that builds AuthFbTask instances. Each get call takes a Context and a SportsApi
 * from the two providers and passes them to the constructor. It then hands the new object to the
 * members injector before returning it. The static create method only wraps the three arguments in
 * a new factory.
 */
package ru.pelrorex.task.auth;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;

public final class AuthFbTask_Factory implements Factory<AuthFbTask> {
  private final MembersInjector<AuthFbTask> membersInjector;
  private final Provider<Context> ctxProvider;
  private final Provider<SportsApi> apiProvider;

  public AuthFbTask_Factory(
      MembersInjector<AuthFbTask> membersInjector,
      Provider<Context> ctxProvider,
      Provider<SportsApi> apiProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is
    // accepted here and fails only when get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthFbTask get() {
    AuthFbTask instance = new AuthFbTask(ctxProvider.get(), apiProvider.get());
    // Member injection runs after the constructor, so it works on a fully constructed instance,
    // and constructor arguments are never re-injected.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AuthFbTask> create(
      MembersInjector<AuthFbTask> membersInjector,
      Provider<Context> ctxProvider,
      Provider<SportsApi> apiProvider) {
    return new AuthFbTask_Factory(membersInjector, ctxProvider, apiProvider);
  }
}
