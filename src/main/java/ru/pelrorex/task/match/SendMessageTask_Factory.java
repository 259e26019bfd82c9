package ru.pelrorex.task.match;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.legacy.api.services.ChatApi;

/**
 * Dagger factory for SendMessageTask. get takes the legacy ChatApi from its provider, constructs a
 * new task with it and applies the members injector before returning. create builds the factory
 * from these two dependencies.
 */
public final class SendMessageTask_Factory implements Factory<SendMessageTask> {
  private final MembersInjector<SendMessageTask> membersInjector;
  private final Provider<ChatApi> apiProvider;

  public SendMessageTask_Factory(
      MembersInjector<SendMessageTask> membersInjector,
      Provider<ChatApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SendMessageTask get() {
    SendMessageTask instance =
        new SendMessageTask(apiProvider.get());
    // Must follow construction, because the injector needs an existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SendMessageTask> create(
      MembersInjector<SendMessageTask> membersInjector,
      Provider<ChatApi> apiProvider) {
    return new SendMessageTask_Factory(membersInjector, apiProvider);
  }
}
