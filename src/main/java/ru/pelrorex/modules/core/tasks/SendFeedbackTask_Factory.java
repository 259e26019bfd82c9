/*
 * Creates SendFeedbackTask instances for Dagger. Each call to get asks every provider for a value,
 * constructs a new task from them, and then passes the task through the members injector before
 * returning it. The static create method is the entry point that wires the providers in.
 */
package ru.pelrorex.modules.core.tasks;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.services.CoreApi;
import ru.pelrorex.modules.core.push.PushPreferences;

public final class SendFeedbackTask_Factory implements Factory<SendFeedbackTask> {
  private final MembersInjector<SendFeedbackTask> sendFeedbackTaskMembersInjector;

  private final Provider<Context> ctxProvider;

  private final Provider<String> androidIdProvider;

  private final Provider<CoreApi> apiProvider;

  private final Provider<PushPreferences> pushPreferencesProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled; otherwise
   * nulls are stored silently and fail later in get.
   */
  public SendFeedbackTask_Factory(
      MembersInjector<SendFeedbackTask> sendFeedbackTaskMembersInjector,
      Provider<Context> ctxProvider,
      Provider<String> androidIdProvider,
      Provider<CoreApi> apiProvider,
      Provider<PushPreferences> pushPreferencesProvider) {
    assert sendFeedbackTaskMembersInjector != null;
    this.sendFeedbackTaskMembersInjector = sendFeedbackTaskMembersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert androidIdProvider != null;
    this.androidIdProvider = androidIdProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert pushPreferencesProvider != null;
    this.pushPreferencesProvider = pushPreferencesProvider;
  }

  /**
   * Providers are queried on every call, so each task gets whatever instances their bindings hand
   * out at that moment. Arguments follow the SendFeedbackTask constructor order: context, android
   * id, API, push preferences.
   */
  @Override
  public SendFeedbackTask get() {
    return MembersInjectors.injectMembers(
        sendFeedbackTaskMembersInjector,
        new SendFeedbackTask(
            ctxProvider.get(), androidIdProvider.get(), apiProvider.get(), pushPreferencesProvider.get()));
  }

  public static Factory<SendFeedbackTask> create(
      MembersInjector<SendFeedbackTask> sendFeedbackTaskMembersInjector,
      Provider<Context> ctxProvider,
      Provider<String> androidIdProvider,
      Provider<CoreApi> apiProvider,
      Provider<PushPreferences> pushPreferencesProvider) {
    return new SendFeedbackTask_Factory(
        sendFeedbackTaskMembersInjector, ctxProvider, androidIdProvider, apiProvider, pushPreferencesProvider);
  }
}
