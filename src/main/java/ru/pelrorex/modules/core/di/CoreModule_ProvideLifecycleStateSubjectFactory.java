/*
 * Supplies an RxJava ReplaySubject<Boolean> from CoreModule.provideLifecycleStateSubject, which
 * takes no inputs. get() defers to the module every time, so whether subscribers share one subject
 * depends on what the module returns. A null return throws.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subjects.ReplaySubject;

public final class CoreModule_ProvideLifecycleStateSubjectFactory implements Factory<ReplaySubject<Boolean>> {
  private final CoreModule module;

  public CoreModule_ProvideLifecycleStateSubjectFactory(CoreModule module) {
    this.module = module;
  }

  @Override 
  public ReplaySubject<Boolean> get() {
    return provideLifecycleStateSubject(module);
  }

  public static CoreModule_ProvideLifecycleStateSubjectFactory create(CoreModule module) {
    return new CoreModule_ProvideLifecycleStateSubjectFactory(module);
  }

  public static ReplaySubject<Boolean> provideLifecycleStateSubject(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleStateSubject());
  }
}
