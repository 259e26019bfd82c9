/*
 * Supplies the ISidebarItemAdapterFactory binding: on each get() it pulls a MainRouter and a
 * ShowAdHolder from their providers and passes both to AppModule.provideNieAdapterFactory.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.sidebar.base.ISidebarItemAdapterFactory;
import ru.pelrorex.modules.core.ads.ShowAdHolder;

public final class AppModule_ProvideNieAdapterFactoryFactory
    implements Factory<ISidebarItemAdapterFactory> {
  private final AppModule module;

  private final Provider<MainRouter> mainRouterProvider;

  private final Provider<ShowAdHolder> showAdHolderProvider;

  public AppModule_ProvideNieAdapterFactoryFactory(
      AppModule module,
      Provider<MainRouter> mainRouterProvider,
      Provider<ShowAdHolder> showAdHolderProvider) {
    // These asserts only fire when the JVM runs with assertions enabled; otherwise null arguments
    // are stored unchecked.
    assert module != null;
    this.module = module;
    assert mainRouterProvider != null;
    this.mainRouterProvider = mainRouterProvider;
    assert showAdHolderProvider != null;
    this.showAdHolderProvider = showAdHolderProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    // Both providers are queried on every call, router first, before the module method runs. A
    // null result throws a NullPointerException carrying the message below instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideNieAdapterFactory(mainRouterProvider.get(), showAdHolderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISidebarItemAdapterFactory> create(
      AppModule module,
      Provider<MainRouter> mainRouterProvider,
      Provider<ShowAdHolder> showAdHolderProvider) {
    return new AppModule_ProvideNieAdapterFactoryFactory(
        module, mainRouterProvider, showAdHolderProvider);
  }
}
