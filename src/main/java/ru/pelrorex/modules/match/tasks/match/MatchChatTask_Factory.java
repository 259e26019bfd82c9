/*
 * Dagger factory for MatchChatTask. It holds one provider for each constructor dependency: the
 * Android Context, ChatApi and AuthManager. On each get it asks every provider for a value, builds
 * a new task, and then applies the members injector. create returns a factory built from the same
 * four arguments, so callers never use the constructor directly.
 */
package ru.pelrorex.modules.match.tasks.match;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.match.api.services.ChatApi;

public final class MatchChatTask_Factory implements Factory<MatchChatTask> {
  private final MembersInjector<MatchChatTask> matchChatTaskMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ChatApi> apiProvider;
  private final Provider<AuthManager> authManagerProvider;

  public MatchChatTask_Factory(
      MembersInjector<MatchChatTask> matchChatTaskMembersInjector,
      Provider<Context> contextProvider,
      Provider<ChatApi> apiProvider,
      Provider<AuthManager> authManagerProvider) {
    // The asserts take effect only with Java assertions enabled; otherwise null providers are kept
    // and fail inside get.
    assert matchChatTaskMembersInjector != null;
    this.matchChatTaskMembersInjector = matchChatTaskMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public MatchChatTask get() {
    // The providers are asked in constructor order, Context, then ChatApi, then AuthManager, so a
    // provider that fails stops construction before the later ones are asked.
    return MembersInjectors.injectMembers(
        matchChatTaskMembersInjector,
        new MatchChatTask(contextProvider.get(), apiProvider.get(), authManagerProvider.get()));
  }

  public static Factory<MatchChatTask> create(
      MembersInjector<MatchChatTask> matchChatTaskMembersInjector,
      Provider<Context> contextProvider,
      Provider<ChatApi> apiProvider,
      Provider<AuthManager> authManagerProvider) {
    return new MatchChatTask_Factory(
        matchChatTaskMembersInjector, contextProvider, apiProvider, authManagerProvider);
  }
}
