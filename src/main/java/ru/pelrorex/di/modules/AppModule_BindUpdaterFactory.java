/*
 * Dagger Factory that maps an UpdaterImpl to the Updater interface: get() obtains an UpdaterImpl
 * from its provider on every call and passes it through AppModule.bindUpdater.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.manualupdate.Updater;
import ru.pelrorex.modules.update.impl.UpdaterImpl;

public final class AppModule_BindUpdaterFactory implements Factory<Updater> {
  private final AppModule module;

  private final Provider<UpdaterImpl> implProvider;

  public AppModule_BindUpdaterFactory(AppModule module, Provider<UpdaterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Updater get() {
    return bindUpdater(module, implProvider.get());
  }

  public static AppModule_BindUpdaterFactory create(AppModule module,
      Provider<UpdaterImpl> implProvider) {
    return new AppModule_BindUpdaterFactory(module, implProvider);
  }

  public static Updater bindUpdater(AppModule instance, UpdaterImpl impl) {
    // Rejects a null from bindUpdater with a NullPointerException, so anything that receives an
    // Updater never gets null.
    return Preconditions.checkNotNullFromProvides(instance.bindUpdater(impl));
  }
}
