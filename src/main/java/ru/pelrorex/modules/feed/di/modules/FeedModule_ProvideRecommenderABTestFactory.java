/*
 * Turns the RecommenderABTest taken from the graph into the ABTest binding by passing it through
 * FeedModule.INSTANCE.provideRecommenderABTest.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ab.ABTest;
import ru.pelrorex.modules.feed.ab.RecommenderABTest;

/**
 * Dagger factory for FeedModule.provideRecommenderABTest (on FeedModule.INSTANCE); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class FeedModule_ProvideRecommenderABTestFactory implements Factory<ABTest> {
  /**
   * Kept as a provider, so the RecommenderABTest is asked for only when get() runs, not when this
   * factory is built.
   */
  private final Provider<RecommenderABTest> recommenderABTestProvider;

  public FeedModule_ProvideRecommenderABTestFactory(Provider<RecommenderABTest> recommenderABTestProvider) {
    this.recommenderABTestProvider = recommenderABTestProvider;
  }

  @Override
  public ABTest get() {
    return provideRecommenderABTest(recommenderABTestProvider.get());
  }

  public static FeedModule_ProvideRecommenderABTestFactory create(Provider<RecommenderABTest> recommenderABTestProvider) {
    return new FeedModule_ProvideRecommenderABTestFactory(recommenderABTestProvider);
  }

  /**
   * Callers already holding a RecommenderABTest can use this directly. If FeedModule returns null,
   * checkNotNullFromProvides throws a NullPointerException.
   */
  public static ABTest provideRecommenderABTest(RecommenderABTest recommenderABTest) {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideRecommenderABTest(recommenderABTest));
  }
}
