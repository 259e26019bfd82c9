/*
 * Creates UpdatePushSettingsTask objects. get() reads the api and preferences providers and passes
 * both values to newInstance, which calls the task constructor, so each get() returns a new task.
 */
package ru.pelrorex.modules.core.push.task;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.PushApiWrapper;
import ru.pelrorex.modules.core.push.PushPreferences;

public final class UpdatePushSettingsTask_Factory implements Factory<UpdatePushSettingsTask> {
  private final Provider<PushApiWrapper> apiProvider;

  private final Provider<PushPreferences> prefsProvider;

  public UpdatePushSettingsTask_Factory(Provider<PushApiWrapper> apiProvider,
      Provider<PushPreferences> prefsProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UpdatePushSettingsTask get() {
    // Nothing is resolved before this call. If either provider throws here, get() fails and no
    // task is built.
    return newInstance(apiProvider.get(), prefsProvider.get());
  }

  public static UpdatePushSettingsTask_Factory create(Provider<PushApiWrapper> apiProvider,
      Provider<PushPreferences> prefsProvider) {
    return new UpdatePushSettingsTask_Factory(apiProvider, prefsProvider);
  }

  public static UpdatePushSettingsTask newInstance(PushApiWrapper api, PushPreferences prefs) {
    return new UpdatePushSettingsTask(api, prefs);
  }
}
