/*
 * Supplies the sidebar switcher by calling providesSidebarSwithcer on the held module at each
 * get(), with no caching of its own.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.sidebar.ISidebarSwitcher;

public final class AppModule_ProvidesSidebarSwithcerFactory implements Factory<ISidebarSwitcher> {
  private final AppModule module;

  public AppModule_ProvidesSidebarSwithcerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ISidebarSwitcher get() {
    // A null from the module becomes a NullPointerException with this message instead of being
    // handed on.
    return Preconditions.checkNotNull(
        module.providesSidebarSwithcer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISidebarSwitcher> create(AppModule module) {
    return new AppModule_ProvidesSidebarSwithcerFactory(module);
  }
}
