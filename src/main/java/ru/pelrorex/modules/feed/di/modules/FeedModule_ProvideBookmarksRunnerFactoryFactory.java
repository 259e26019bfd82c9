/*
 * Supplies the ISidebarRunnerFactory from FeedModule.provideBookmarksRunnerFactory through a
 * Factory with no dependencies, shared as one instance through the holder-class idiom.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class FeedModule_ProvideBookmarksRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  @Override
  public ISidebarRunnerFactory get() {
    return provideBookmarksRunnerFactory();
  }

  public static FeedModule_ProvideBookmarksRunnerFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ISidebarRunnerFactory provideBookmarksRunnerFactory() {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideBookmarksRunnerFactory());
  }

  /**
   * The holder class is initialised only when create() first touches it, which gives lazy,
   * thread-safe creation under Java class-loading rules without explicit locking.
   */
  private static final class InstanceHolder {
    private static final FeedModule_ProvideBookmarksRunnerFactoryFactory INSTANCE = new FeedModule_ProvideBookmarksRunnerFactoryFactory();
  }
}
