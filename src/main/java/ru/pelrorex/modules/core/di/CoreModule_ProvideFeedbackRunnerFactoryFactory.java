/*
 * Supplies an ISidebarRunnerFactory from CoreModule.provideFeedbackRunnerFactory, which takes no
 * inputs. Because the factory needs the module instance, create() allocates a new factory rather
 * than returning a shared one. Every get() calls the module afresh and throws if the result is
 * null.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class CoreModule_ProvideFeedbackRunnerFactoryFactory implements Factory<ISidebarRunnerFactory> {
  private final CoreModule module;

  public CoreModule_ProvideFeedbackRunnerFactoryFactory(CoreModule module) {
    this.module = module;
  }

  @Override 
  public ISidebarRunnerFactory get() {
    return provideFeedbackRunnerFactory(module);
  }

  public static CoreModule_ProvideFeedbackRunnerFactoryFactory create(CoreModule module) {
    return new CoreModule_ProvideFeedbackRunnerFactoryFactory(module);
  }

  public static ISidebarRunnerFactory provideFeedbackRunnerFactory(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackRunnerFactory());
  }
}
