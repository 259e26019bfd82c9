/*
 * Dagger factory that obtains Resources from its provider and passes them to
 * AppModule.provideCalendarManager. Each get calls the module again without caching. A null result
 * raises a NullPointerException.
 */
package ru.pelrorex.di.modules;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.domain.manager.CalendarManager;

public final class AppModule_ProvideCalendarManagerFactory implements Factory<CalendarManager> {
  private final AppModule module;

  private final Provider<Resources> resourcesProvider;

  public AppModule_ProvideCalendarManagerFactory(
      AppModule module,
      Provider<Resources> resourcesProvider) {
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CalendarManager get() {
    // Resources are fetched from the provider on each call, right before the module method runs.
    CalendarManager provided = module.provideCalendarManager(resourcesProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CalendarManager> create(
      AppModule module,
      Provider<Resources> resourcesProvider) {
    return new AppModule_ProvideCalendarManagerFactory(module, resourcesProvider);
  }
}
