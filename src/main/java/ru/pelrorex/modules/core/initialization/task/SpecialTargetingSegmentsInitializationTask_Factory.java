/*
 * Builds SpecialTargetingSegmentsInitializationTask around a SpecialTargetingSegmentsProvider.
 * get() resolves that dependency on each call and constructs a new task. newInstance accepts an
 * already resolved segments provider instead.
 */
package ru.pelrorex.modules.core.initialization.task;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.special.SpecialTargetingSegmentsProvider;

public final class SpecialTargetingSegmentsInitializationTask_Factory implements Factory<SpecialTargetingSegmentsInitializationTask> {
  /**
   * This is a DI Provider wrapping the segments provider object, not the segments provider itself;
   * get() must be called on it to obtain one.
   */
  private final Provider<SpecialTargetingSegmentsProvider> specialTargetingSegmentsProvider;

  public SpecialTargetingSegmentsInitializationTask_Factory(
      Provider<SpecialTargetingSegmentsProvider> specialTargetingSegmentsProvider) {
    this.specialTargetingSegmentsProvider = specialTargetingSegmentsProvider;
  }

  @Override
  public SpecialTargetingSegmentsInitializationTask get() {
    return newInstance(specialTargetingSegmentsProvider.get());
  }

  public static SpecialTargetingSegmentsInitializationTask_Factory create(
      Provider<SpecialTargetingSegmentsProvider> specialTargetingSegmentsProvider) {
    return new SpecialTargetingSegmentsInitializationTask_Factory(specialTargetingSegmentsProvider);
  }

  public static SpecialTargetingSegmentsInitializationTask newInstance(
      SpecialTargetingSegmentsProvider specialTargetingSegmentsProvider) {
    return new SpecialTargetingSegmentsInitializationTask(specialTargetingSegmentsProvider);
  }
}
