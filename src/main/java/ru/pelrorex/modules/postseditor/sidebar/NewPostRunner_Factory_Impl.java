/*
 * Adapts NewPostRunner_Factory to the NewPostRunner.Factory type. build takes nothing and forwards
 * to the delegate's get.
 */
package ru.pelrorex.modules.postseditor.sidebar;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class NewPostRunner_Factory_Impl extends NewPostRunner.Factory {
  private final NewPostRunner_Factory delegateFactory;

  NewPostRunner_Factory_Impl(NewPostRunner_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewPostRunner build() {
    // Each build yields a new NewPostRunner from the delegate.
    return delegateFactory.get();
  }

  /**
   * Wraps one new instance in InstanceFactory, so every request for NewPostRunner.Factory gets
   * that same object.
   */
  public static Provider<NewPostRunner.Factory> create(NewPostRunner_Factory delegateFactory) {
    return InstanceFactory.create(new NewPostRunner_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NewPostRunner.Factory> createFactoryProvider(
      NewPostRunner_Factory delegateFactory) {
    return InstanceFactory.create(new NewPostRunner_Factory_Impl(delegateFactory));
  }
}
