/*
 * Supplies StatusFormatter instances to the injector. It holds a Resources provider and a members
 * injector.
 */
package ru.pelrorex.domain.format;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusFormatter_Factory implements Factory<StatusFormatter> {
  private final MembersInjector<StatusFormatter> membersInjector;
  private final Provider<Resources> resProvider;

  public StatusFormatter_Factory(MembersInjector<StatusFormatter> membersInjector, Provider<Resources> resProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert resProvider != null;
    // The null checks are Java asserts, effective only with assertions enabled.
    this.resProvider = resProvider;
  }

  @Override
  public StatusFormatter get() {    
    // A new formatter comes from each call, using the provider's current Resources. Members are
    // injected before it is returned.
    StatusFormatter instance = new StatusFormatter(resProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  
  }

  public static Factory<StatusFormatter> create(MembersInjector<StatusFormatter> membersInjector, Provider<Resources> resProvider) {    
    return new StatusFormatter_Factory(membersInjector, resProvider);  
  }
}
