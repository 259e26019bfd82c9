/*
 * Supplies SendPasswordRestoreMail instances. get() reads the context, Android id and push
 * preferences providers, constructs a new task with them and then applies members injection.
 * create is the static way to build the factory.
 */
package ru.pelrorex.task.common;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.push.PushPreferences;

public final class SendPasswordRestoreMail_Factory implements Factory<SendPasswordRestoreMail> {
  private final MembersInjector<SendPasswordRestoreMail> membersInjector;
  private final Provider<Context> ctxProvider;
  private final Provider<String> androidIdProvider;
  private final Provider<PushPreferences> pushPrefsProvider;
  public SendPasswordRestoreMail_Factory(MembersInjector<SendPasswordRestoreMail> membersInjector, Provider<Context> ctxProvider, Provider<String> androidIdProvider, Provider<PushPreferences> pushPrefsProvider) {
    // Null checks happen only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert androidIdProvider != null;
    this.androidIdProvider = androidIdProvider;
    assert pushPrefsProvider != null;
    this.pushPrefsProvider = pushPrefsProvider;
  }

  @Override
  public SendPasswordRestoreMail get() {
    SendPasswordRestoreMail instance =
        new SendPasswordRestoreMail(
            ctxProvider.get(), androidIdProvider.get(), pushPrefsProvider.get());
    // Runs after the constructor, so the constructor-set fields are already in place when injected
    // members are applied.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Takes the same arguments as the constructor, in the same order.
   */
  public static Factory<SendPasswordRestoreMail> create(MembersInjector<SendPasswordRestoreMail> membersInjector, Provider<Context> ctxProvider, Provider<String> androidIdProvider, Provider<PushPreferences> pushPrefsProvider) {
    return new SendPasswordRestoreMail_Factory(
        membersInjector, ctxProvider, androidIdProvider, pushPrefsProvider);
  }
}
