/*
 * Produces a fresh PollSelectionTask on each get call from the API provider, then applies the
 * members injector. withParams must still be called on the result before it runs.
 */
package ru.pelrorex.task.index;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;

public final class PollSelectionTask_Factory implements Factory<PollSelectionTask> {
  private final MembersInjector<PollSelectionTask> membersInjector;
  private final Provider<SportsApi> apiProvider;

  public PollSelectionTask_Factory(
      MembersInjector<PollSelectionTask> membersInjector, Provider<SportsApi> apiProvider) {  
    // Null checks here take effect only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PollSelectionTask get() {    
    PollSelectionTask instance = new PollSelectionTask(apiProvider.get());
    // Runs after the constructor, so member injection sees a fully constructed task.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PollSelectionTask> create(
      MembersInjector<PollSelectionTask> membersInjector, Provider<SportsApi> apiProvider) {  
    return new PollSelectionTask_Factory(membersInjector, apiProvider);
  }
}
