/*
 * Supplies RefereeFormatter instances to the injector. It holds a Resources provider and a members
 * injector.
 */
package ru.pelrorex.domain.format;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefereeFormatter_Factory implements Factory<RefereeFormatter> {
  private final MembersInjector<RefereeFormatter> membersInjector;
  private final Provider<Resources> resourcesProvider;

  public RefereeFormatter_Factory(MembersInjector<RefereeFormatter> membersInjector, Provider<Resources> resourcesProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert resourcesProvider != null;
    // These asserts are active only when assertions are enabled.
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public RefereeFormatter get() {    
    // Each get() creates a new formatter from the provider's current Resources. Members are
    // injected before the formatter is returned.
    RefereeFormatter instance = new RefereeFormatter(resourcesProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  
  }

  public static Factory<RefereeFormatter> create(MembersInjector<RefereeFormatter> membersInjector, Provider<Resources> resourcesProvider) {    
    return new RefereeFormatter_Factory(membersInjector, resourcesProvider);  
  }
}
