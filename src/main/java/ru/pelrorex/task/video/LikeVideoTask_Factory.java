/*
 * Builds a new LikeVideoTask on each get call, passing it whatever VideoApi the provider returns
 * at that moment; create is a static shortcut for the constructor.
 */
package ru.pelrorex.task.video;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.VideoApi;

public final class LikeVideoTask_Factory implements Factory<LikeVideoTask> {
  private final Provider<VideoApi> apiProvider;

  public LikeVideoTask_Factory(Provider<VideoApi> apiProvider) {  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public LikeVideoTask get() {    
    return new LikeVideoTask(
        apiProvider.get()
    );
  }

  public static Factory<LikeVideoTask> create(Provider<VideoApi> apiProvider) {    
    return new LikeVideoTask_Factory(apiProvider);
  }
}
