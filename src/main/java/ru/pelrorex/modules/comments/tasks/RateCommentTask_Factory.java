/*
 * Builds RateCommentTask instances from a CoreApi provider. Each get resolves the provider and
 * returns a new, unconfigured task, so withParams still has to be called on it before run.
 */
package ru.pelrorex.modules.comments.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.legacy.api.services.CoreApi;

public final class RateCommentTask_Factory implements Factory<RateCommentTask> {
  private final Provider<CoreApi> coreApiProvider;

  public RateCommentTask_Factory(Provider<CoreApi> coreApiProvider) {
    this.coreApiProvider = coreApiProvider;
  }

  @Override
  public RateCommentTask get() {
    return newInstance(coreApiProvider.get());
  }

  public static RateCommentTask_Factory create(Provider<CoreApi> coreApiProvider) {
    return new RateCommentTask_Factory(coreApiProvider);
  }

  public static RateCommentTask newInstance(CoreApi coreApi) {
    return new RateCommentTask(coreApi);
  }
}
