/*
 * Dagger factory for PushManager. It keeps one provider per constructor dependency and, on each
 * get call, asks every provider for a value and builds a new PushManager from them; create is a
 * static shortcut for the constructor.
 */
package ru.pelrorex.push;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.PushApi;
import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.modules.core.tasks.TaskExecutor;
import ru.pelrorex.util.ConnectivityStateReceiver;

public final class PushManager_Factory implements Factory<PushManager> {
  private final Provider<Context> ctxProvider;

  private final Provider<PushApi> apiProvider;

  private final Provider<ConnectivityStateReceiver> receiverProvider;

  private final Provider<PushPreferences> prefsProvider;

  private final Provider<TaskExecutor> executorProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  public PushManager_Factory(
      Provider<Context> ctxProvider,
      Provider<PushApi> apiProvider,
      Provider<ConnectivityStateReceiver> receiverProvider,
      Provider<PushPreferences> prefsProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<FavoritesManager> favManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and get throws a NullPointerException when it dereferences it.
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
  }

  @Override
  public PushManager get() {
    // Arguments must follow the PushManager constructor order: context, API, connectivity
    // receiver, preferences, task executor, favorites manager. Each get call yields a separate
    // manager with its own scheduler and retry state.
    return new PushManager(
        ctxProvider.get(),
        apiProvider.get(),
        receiverProvider.get(),
        prefsProvider.get(),
        executorProvider.get(),
        favManagerProvider.get());
  }

  public static Factory<PushManager> create(
      Provider<Context> ctxProvider,
      Provider<PushApi> apiProvider,
      Provider<ConnectivityStateReceiver> receiverProvider,
      Provider<PushPreferences> prefsProvider,
      Provider<TaskExecutor> executorProvider,
      Provider<FavoritesManager> favManagerProvider) {
    // Returns a new factory on every call, so a caller that wants one shared factory must keep the
    // result.
    return new PushManager_Factory(
        ctxProvider,
        apiProvider,
        receiverProvider,
        prefsProvider,
        executorProvider,
        favManagerProvider);
  }
}
