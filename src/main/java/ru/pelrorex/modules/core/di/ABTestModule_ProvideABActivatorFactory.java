/*
 * Supplies an ABActivator by calling ABTestModule.provideABActivator with the set of ABTest values
 * from testsProvider. create wires the module and provider into an instance, and get pulls the set
 * and delegates to the static provideABActivator, which rejects a null result.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ab.ABActivator;
import ru.pelrorex.modules.core.ab.ABTest;

/**
 * Dagger factory for ABTestModule.provideABActivator; each get() asks the providers again, so it
 * builds a new value unless the binding is scoped.
 */
public final class ABTestModule_ProvideABActivatorFactory implements Factory<ABActivator> {
  private final ABTestModule module;

  /**
   * Source of the test set; get() calls it once per call.
   */
  private final Provider<Set<ABTest>> testsProvider;

  public ABTestModule_ProvideABActivatorFactory(
      ABTestModule module, Provider<Set<ABTest>> testsProvider) {
    this.module = module;
    this.testsProvider = testsProvider;
  }

  @Override
  public ABActivator get() {
    return provideABActivator(module, testsProvider.get());
  }

  public static ABTestModule_ProvideABActivatorFactory create(
      ABTestModule module, Provider<Set<ABTest>> testsProvider) {
    return new ABTestModule_ProvideABActivatorFactory(module, testsProvider);
  }

  public static ABActivator provideABActivator(ABTestModule instance, Set<ABTest> tests) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideABActivator(tests));
  }
}
