/*
 * Builds RateCommentTask instances for Dagger. get() constructs a task with a SportsApi taken from
 * its provider, then applies the members injector. create is a static shortcut to the constructor.
 */
package ru.pelrorex.task.comments;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;

public  final class RateCommentTask_Factory implements Factory<RateCommentTask> {
  private final MembersInjector<RateCommentTask> membersInjector;
  private final Provider<SportsApi> apiProvider;

  public RateCommentTask_Factory(
      MembersInjector<RateCommentTask> membersInjector,
      Provider<SportsApi> apiProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public RateCommentTask get() {  
    // A new task is created on every get() call, so request parameters set on one instance never
    // carry over to the next.
    RateCommentTask instance = new RateCommentTask(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RateCommentTask> create(
      MembersInjector<RateCommentTask> membersInjector,
      Provider<SportsApi> apiProvider) {  
    return new RateCommentTask_Factory(membersInjector, apiProvider);
  }
}
