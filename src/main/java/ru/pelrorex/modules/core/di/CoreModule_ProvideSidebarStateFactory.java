/*
 * Wraps the module's provideSidebarState method as a Factory for a MutableStateFlow of Boolean,
 * forwarding each get to the module with a null check on the result.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CoreModule_ProvideSidebarStateFactory implements Factory<MutableStateFlow<Boolean>> {
  private final CoreModule module;

  public CoreModule_ProvideSidebarStateFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public MutableStateFlow<Boolean> get() {
    // The factory holds no flow of its own, so every call reaches the module again.
    return provideSidebarState(module);
  }

  public static CoreModule_ProvideSidebarStateFactory create(CoreModule module) {
    return new CoreModule_ProvideSidebarStateFactory(module);
  }

  public static MutableStateFlow<Boolean> provideSidebarState(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSidebarState());
  }
}
