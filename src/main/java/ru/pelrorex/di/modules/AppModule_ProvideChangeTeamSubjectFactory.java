/*
 * Supplies the PublishSubject<Boolean> built by AppModule as a Dagger Factory. get() delegates to
 * the static provideChangeTeamSubject, which calls the module method and rejects a null result.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subjects.PublishSubject;

public final class AppModule_ProvideChangeTeamSubjectFactory implements Factory<PublishSubject<Boolean>> {
  private final AppModule module;

  public AppModule_ProvideChangeTeamSubjectFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<Boolean> get() {
    return provideChangeTeamSubject(module);
  }

  public static AppModule_ProvideChangeTeamSubjectFactory create(AppModule module) {
    return new AppModule_ProvideChangeTeamSubjectFactory(module);
  }

  public static PublishSubject<Boolean> provideChangeTeamSubject(AppModule instance) {
    // A null from the module throws here rather than reaching an injection site, and each call
    // asks the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeTeamSubject());
  }
}
