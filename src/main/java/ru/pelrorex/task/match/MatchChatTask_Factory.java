/*
 * Dagger factory for MatchChatTask. get draws a Context, a ChatApi and an AuthManager from their
 * providers and passes them to the constructor in that order. It then runs the members injector on
 * the new task before returning it. create is the static way to build the factory from the members
 * injector and the three providers.
 */
package ru.pelrorex.task.match;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.ChatApi;
import ru.pelrorex.auth.AuthManager;

public final class MatchChatTask_Factory implements Factory<MatchChatTask> {
  private final MembersInjector<MatchChatTask> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ChatApi> apiProvider;
  private final Provider<AuthManager> authManagerProvider;

  public MatchChatTask_Factory(
      MembersInjector<MatchChatTask> membersInjector,
      Provider<Context> contextProvider,
      Provider<ChatApi> apiProvider,
      Provider<AuthManager> authManagerProvider) {
    // These asserts check anything only when assertions are enabled. The providers are kept, not
    // resolved, until get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public MatchChatTask get() {
    MatchChatTask instance =
        new MatchChatTask(contextProvider.get(), apiProvider.get(), authManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MatchChatTask> create(
      MembersInjector<MatchChatTask> membersInjector,
      Provider<Context> contextProvider,
      Provider<ChatApi> apiProvider,
      Provider<AuthManager> authManagerProvider) {
    return new MatchChatTask_Factory(
        membersInjector, contextProvider, apiProvider, authManagerProvider);
  }
}
