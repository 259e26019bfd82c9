/*
 * Implements SendCommentProcess.Factory by forwarding create to a SendCommentProcess_Factory,
 * which adds its stored dependencies to the caller's saved state, scope and listener. Both static
 * methods wrap one new instance in an InstanceFactory, so every get on the returned provider
 * yields that single factory object.
 */
package ru.pelrorex.modules.comments.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SendCommentProcess_Factory_Impl implements SendCommentProcess.Factory {
  private final SendCommentProcess_Factory delegateFactory;

  SendCommentProcess_Factory_Impl(SendCommentProcess_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SendCommentProcess create(SavedStateHandle savedStateHandle, CoroutineScope scope,
      SendCommentProcess.Listener listener) {
    return delegateFactory.get(savedStateHandle, scope, listener);
  }

  public static Provider<SendCommentProcess.Factory> create(SendCommentProcess_Factory delegateFactory) {
    return InstanceFactory.create(new SendCommentProcess_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create above, but typed as dagger.internal.Provider for wiring code that expects that
   * type.
   */
  public static dagger.internal.Provider<ru.pelrorex.modules.comments.viewmodel.SendCommentProcess.Factory> createFactoryProvider(
      ru.pelrorex.modules.comments.viewmodel.SendCommentProcess_Factory delegateFactory) {
    return InstanceFactory.create(new SendCommentProcess_Factory_Impl(delegateFactory));
  }
}
