/*
 * Supplies the index page's ISidebarRunnerFactory, which needs no inputs: create returns one
 * shared instance from a holder class initialized on first use, and each get calls
 * ExtendedFeedModule.Companion.provideIndexPageRunnerFactory again, throwing through
 * checkNotNullFromProvides if it yields null.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class ExtendedFeedModule_Companion_ProvideIndexPageRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  @Override
  public ISidebarRunnerFactory get() {
    return provideIndexPageRunnerFactory();
  }

  public static ExtendedFeedModule_Companion_ProvideIndexPageRunnerFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ISidebarRunnerFactory provideIndexPageRunnerFactory() {
    return Preconditions.checkNotNullFromProvides(ExtendedFeedModule.Companion.provideIndexPageRunnerFactory());
  }

  private static final class InstanceHolder {
    private static final ExtendedFeedModule_Companion_ProvideIndexPageRunnerFactoryFactory INSTANCE = new ExtendedFeedModule_Companion_ProvideIndexPageRunnerFactoryFactory();
  }
}
