/*
 * Builds a new VotePollTask on each get call from the API provider and then applies member
 * injection. The poll and variant ids still have to be set through withParams.
 */
package ru.pelrorex.task.index;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.api.SportsApi;

public final class VotePollTask_Factory implements Factory<VotePollTask> {
  private final MembersInjector<VotePollTask> membersInjector;
  private final Provider<SportsApi> apiProvider;

  public VotePollTask_Factory(
      MembersInjector<VotePollTask> membersInjector, Provider<SportsApi> apiProvider) {  
    // These checks take effect only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public VotePollTask get() {    
    VotePollTask instance = new VotePollTask(apiProvider.get());
    // Injection happens after construction, as in the other task factories.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VotePollTask> create(
      MembersInjector<VotePollTask> membersInjector, Provider<SportsApi> apiProvider) {  
    return new VotePollTask_Factory(membersInjector, apiProvider);
  }
}
