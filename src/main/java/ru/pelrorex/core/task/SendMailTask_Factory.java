/*
 * Dependency-injection factory that builds a SendMailTask from a Context provider and an Android
 * id provider, then runs the members injector on it. Each get() queries both providers again and
 * returns a fresh task.
 */
package ru.pelrorex.core.task;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMailTask_Factory implements Factory<SendMailTask> {
  private final MembersInjector<SendMailTask> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<String> androidIdProvider;

  public SendMailTask_Factory(
      MembersInjector<SendMailTask> membersInjector,
      Provider<Context> contextProvider,
      Provider<String> androidIdProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and throws on first use in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert androidIdProvider != null;
    this.androidIdProvider = androidIdProvider;
  }

  @Override
  public SendMailTask get() {
    SendMailTask instance =
        new SendMailTask(contextProvider.get(), androidIdProvider.get());
    // Injection runs after construction, so injected members are not yet set while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SendMailTask> create(
      MembersInjector<SendMailTask> membersInjector,
      Provider<Context> contextProvider,
      Provider<String> androidIdProvider) {
    return new SendMailTask_Factory(membersInjector, contextProvider, androidIdProvider);
  }
}
