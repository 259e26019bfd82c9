/*
 * Supplies an ISidebarRunnerFactory from CoreModule.provideInvaluableLeagueSidebarRunnerFactory,
 * which needs nothing but the module. get() delegates to the static method, which calls the module
 * method and rejects a null result.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

/**
 * Dagger factory for CoreModule.provideInvaluableLeagueSidebarRunnerFactory; each get() asks the
 * providers again, so it builds a new value unless the binding is scoped.
 */
public final class CoreModule_ProvideInvaluableLeagueSidebarRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final CoreModule module;

  public CoreModule_ProvideInvaluableLeagueSidebarRunnerFactoryFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public ISidebarRunnerFactory get() {
    // Each call goes back to the module method; this factory keeps no earlier result.
    return provideInvaluableLeagueSidebarRunnerFactory(module);
  }

  public static CoreModule_ProvideInvaluableLeagueSidebarRunnerFactoryFactory create(CoreModule module) {
    return new CoreModule_ProvideInvaluableLeagueSidebarRunnerFactoryFactory(module);
  }

  public static ISidebarRunnerFactory provideInvaluableLeagueSidebarRunnerFactory(CoreModule instance) {
    // The module method must not return null, or a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideInvaluableLeagueSidebarRunnerFactory());
  }
}
