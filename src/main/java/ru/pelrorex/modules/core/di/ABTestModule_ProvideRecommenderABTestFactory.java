/*
 * Supplies an ABTest by passing a RecommenderABTest to ABTestModule.provideRecommenderABTest. The
 * RecommenderABTest is asked for anew on every get() call. get() and the static create() both lead
 * to the same static provide method, which rejects a null result from the module.
 */
package ru.pelrorex.modules.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ab.ABTest;
import ru.pelrorex.modules.core.ab.tests.RecommenderABTest;

public final class ABTestModule_ProvideRecommenderABTestFactory implements Factory<ABTest> {
  private final ABTestModule module;

  private final Provider<RecommenderABTest> recommenderABTestProvider;

  public ABTestModule_ProvideRecommenderABTestFactory(ABTestModule module,
      Provider<RecommenderABTest> recommenderABTestProvider) {
    this.module = module;
    this.recommenderABTestProvider = recommenderABTestProvider;
  }

  @Override 
  public ABTest get() {
    return provideRecommenderABTest(module, recommenderABTestProvider.get());
  }

  public static ABTestModule_ProvideRecommenderABTestFactory create(ABTestModule module,
      Provider<RecommenderABTest> recommenderABTestProvider) {
    return new ABTestModule_ProvideRecommenderABTestFactory(module, recommenderABTestProvider);
  }

  /**
   * Callable without a factory object when the module and the test are already at hand. Dagger's
   * checkNotNullFromProvides throws if the module returns null, so this binding never yields null.
   */
  public static ABTest provideRecommenderABTest(ABTestModule instance,
      RecommenderABTest recommenderABTest) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecommenderABTest(recommenderABTest));
  }
}
