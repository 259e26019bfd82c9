/*
 * Creates SendFeedbackMailTask objects for dependency injection. get() reads the context, Android
 * id string, API and push preferences providers in the constructor's order, builds a new task and
 * then applies members injection. create is a static path to the same constructor.
 */
package ru.pelrorex.task.common;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.modules.core.push.PushPreferences;

public final class SendFeedbackMailTask_Factory implements Factory<SendFeedbackMailTask> {
  private final MembersInjector<SendFeedbackMailTask> membersInjector;
  private final Provider<Context> ctxProvider;
  private final Provider<String> androidIdProvider;
  private final Provider<SportsApi> apiProvider;
  private final Provider<PushPreferences> pushPreferencesProvider;
  public SendFeedbackMailTask_Factory(MembersInjector<SendFeedbackMailTask> membersInjector, Provider<Context> ctxProvider, Provider<String> androidIdProvider, Provider<SportsApi> apiProvider, Provider<PushPreferences> pushPreferencesProvider) {
    // Each assert guards one provider, but only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert androidIdProvider != null;
    this.androidIdProvider = androidIdProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert pushPreferencesProvider != null;
    this.pushPreferencesProvider = pushPreferencesProvider;
  }

  @Override
  public SendFeedbackMailTask get() {
    // Provider values are read on every call, so each task gets whatever the providers yield at
    // that moment rather than values fixed when the factory was made.
    SendFeedbackMailTask instance =
        new SendFeedbackMailTask(
            ctxProvider.get(),
            androidIdProvider.get(),
            apiProvider.get(),
            pushPreferencesProvider.get());
    // Members injection follows construction, after the four constructor fields are set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SendFeedbackMailTask> create(MembersInjector<SendFeedbackMailTask> membersInjector, Provider<Context> ctxProvider, Provider<String> androidIdProvider, Provider<SportsApi> apiProvider, Provider<PushPreferences> pushPreferencesProvider) {
    return new SendFeedbackMailTask_Factory(
        membersInjector, ctxProvider, androidIdProvider, apiProvider, pushPreferencesProvider);
  }
}
