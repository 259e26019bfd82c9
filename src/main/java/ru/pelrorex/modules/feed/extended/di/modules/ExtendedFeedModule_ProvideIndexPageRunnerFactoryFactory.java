/*
 * Dagger factory with no inputs that returns the ISidebarRunnerFactory for the index page from the
 * static ExtendedFeedModule method.
 */
package ru.pelrorex.modules.feed.extended.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class ExtendedFeedModule_ProvideIndexPageRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  /**
   * With no providers to hold, one shared factory instance is returned by every create() call.
   */
  private static final ExtendedFeedModule_ProvideIndexPageRunnerFactoryFactory INSTANCE = new ExtendedFeedModule_ProvideIndexPageRunnerFactoryFactory();

  @Override
  public ISidebarRunnerFactory get() {
    return provideIndexPageRunnerFactory();
  }

  public static ExtendedFeedModule_ProvideIndexPageRunnerFactoryFactory create() {
    return INSTANCE;
  }

  public static ISidebarRunnerFactory provideIndexPageRunnerFactory() {
    // A null result fails with NullPointerException carrying this message.
    return Preconditions.checkNotNull(ExtendedFeedModule.provideIndexPageRunnerFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
