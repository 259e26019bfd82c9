/*
 * Wraps a delegate factory: create passes the Params straight to the delegate's get. Both static
 * methods wrap one new instance in an InstanceFactory, so every lookup through the returned
 * provider yields that same instance. The two methods differ only in the declared provider type.
 */
package ru.pelrorex.modules.core.ui.viewmodels;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.initialization.task.ApplinkInitializationTask;

/**
 * Dagger's implementation of Factory: hands the assisted values on to the
 * delegate factory, which supplies the injected ones.
 */
public final class SplashViewModel_Factory_Impl implements SplashViewModel.Factory {
  private final SplashViewModel_Factory delegateFactory;

  SplashViewModel_Factory_Impl(SplashViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SplashViewModel create(ApplinkInitializationTask.Params arg0) {
    // Nothing about arg0 is checked here; the delegate receives it as given.
    return delegateFactory.get(arg0);
  }

  public static Provider<SplashViewModel.Factory> create(SplashViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SplashViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SplashViewModel.Factory> createFactoryProvider(
      SplashViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SplashViewModel_Factory_Impl(delegateFactory));
  }
}
