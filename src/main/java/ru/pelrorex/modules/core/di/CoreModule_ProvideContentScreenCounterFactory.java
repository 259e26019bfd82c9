/*
 * Supplies a ContentScreenCounter from CoreModule.provideContentScreenCounter, which takes no
 * arguments, so the only state is the module reference. Each get() asks the module again and
 * throws if it returns null.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.user.ContentScreenCounter;

public final class CoreModule_ProvideContentScreenCounterFactory implements Factory<ContentScreenCounter> {
  private final CoreModule module;

  public CoreModule_ProvideContentScreenCounterFactory(CoreModule module) {
    this.module = module;
  }

  @Override 
  public ContentScreenCounter get() {
    return provideContentScreenCounter(module);
  }

  public static CoreModule_ProvideContentScreenCounterFactory create(CoreModule module) {
    return new CoreModule_ProvideContentScreenCounterFactory(module);
  }

  /**
   * Static entry point for callers that have the module but no factory.
   */
  public static ContentScreenCounter provideContentScreenCounter(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentScreenCounter());
  }
}
