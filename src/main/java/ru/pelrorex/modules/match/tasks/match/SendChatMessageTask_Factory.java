/*
 * Dagger factory for SendChatMessageTask. Each get takes a ChatApi from its provider, passes it to
 * the task constructor, then runs the members injector on the new task and returns it. create is
 * the static entry point that builds the factory from the same injector and provider.
 */
package ru.pelrorex.modules.match.tasks.match;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.ChatApi;

public final class SendChatMessageTask_Factory implements Factory<SendChatMessageTask> {
  private final MembersInjector<SendChatMessageTask> sendChatMessageTaskMembersInjector;
  private final Provider<ChatApi> apiProvider;

  public SendChatMessageTask_Factory(
      MembersInjector<SendChatMessageTask> sendChatMessageTaskMembersInjector,
      Provider<ChatApi> apiProvider) {
    // Enforced only when Java assertions are enabled; otherwise a null provider is stored and
    // fails in get.
    assert sendChatMessageTaskMembersInjector != null;
    this.sendChatMessageTaskMembersInjector = sendChatMessageTaskMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SendChatMessageTask get() {
    // A new task is built on every call, so the message and match id set on one send never leak
    // into the next.
    return MembersInjectors.injectMembers(
        sendChatMessageTaskMembersInjector, new SendChatMessageTask(apiProvider.get()));
  }

  public static Factory<SendChatMessageTask> create(
      MembersInjector<SendChatMessageTask> sendChatMessageTaskMembersInjector,
      Provider<ChatApi> apiProvider) {
    return new SendChatMessageTask_Factory(sendChatMessageTaskMembersInjector, apiProvider);
  }
}
