/*
 * Dagger factory that builds the VK auth task from a provided context and API, then applies field
 * injection through the members injector.
 */
package ru.pelrorex.task;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;

public final class AuthVkTask_Factory implements Factory<AuthVkTask> {
  private final MembersInjector<AuthVkTask> membersInjector;
  private final Provider<Context> ctxProvider;
  private final Provider<SportsApi> apiProvider;

  public AuthVkTask_Factory(
      MembersInjector<AuthVkTask> membersInjector,
      Provider<Context> ctxProvider,
      Provider<SportsApi> apiProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthVkTask get() {
    // Each get call creates a new task, so the token set by withParams is never shared between
    // callers.
    AuthVkTask instance = new AuthVkTask(ctxProvider.get(), apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<AuthVkTask> create(
      MembersInjector<AuthVkTask> membersInjector,
      Provider<Context> ctxProvider,
      Provider<SportsApi> apiProvider) {
    return new AuthVkTask_Factory(membersInjector, ctxProvider, apiProvider);
  }
}
