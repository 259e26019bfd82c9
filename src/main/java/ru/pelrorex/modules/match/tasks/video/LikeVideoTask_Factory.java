/*
 * Creates LikeVideoTask instances for dependency injection, taking a MatchVideoApi from the
 * provider on each get(), so every call yields a new task with its own id state.
 */
package ru.pelrorex.modules.match.tasks.video;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.match.api.services.MatchVideoApi;

public final class LikeVideoTask_Factory implements Factory<LikeVideoTask> {
  private final Provider<MatchVideoApi> apiProvider;

  public LikeVideoTask_Factory(Provider<MatchVideoApi> apiProvider) {  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public LikeVideoTask get() {  
    return new LikeVideoTask(apiProvider.get());
  }

  public static Factory<LikeVideoTask> create(Provider<MatchVideoApi> apiProvider) {  
    return new LikeVideoTask_Factory(apiProvider);
  }
}
