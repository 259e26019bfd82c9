/*
 * Builds SendCommentTask instances for Dagger. get() pulls a Context and a SportsApi from their
 * providers, constructs the task, then applies the members injector. create simply forwards to the
 * constructor.
 */
package ru.pelrorex.task.comments;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;

public  final class SendCommentTask_Factory implements Factory<SendCommentTask> {
  private final MembersInjector<SendCommentTask> membersInjector;
  private final Provider<Context> ctxProvider;
  private final Provider<SportsApi> apiProvider;

  public SendCommentTask_Factory(
      MembersInjector<SendCommentTask> membersInjector,
      Provider<Context> ctxProvider,
      Provider<SportsApi> apiProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public SendCommentTask get() {  
    // Both providers are queried on every get() call, so each task receives whatever instances the
    // providers hand out at that moment. The task's comment parameters must still be set through
    // withParams.
    SendCommentTask instance = new SendCommentTask(ctxProvider.get(), apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SendCommentTask> create(
      MembersInjector<SendCommentTask> membersInjector,
      Provider<Context> ctxProvider,
      Provider<SportsApi> apiProvider) {  
    return new SendCommentTask_Factory(membersInjector, ctxProvider, apiProvider);
  }
}
