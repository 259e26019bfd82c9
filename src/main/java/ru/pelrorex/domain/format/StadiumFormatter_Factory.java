/*
 * Supplies StadiumFormatter instances to the injector. It holds a Context provider rather than
 * Resources, because the formatter needs the Context itself.
 */
package ru.pelrorex.domain.format;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StadiumFormatter_Factory implements Factory<StadiumFormatter> {
  private final MembersInjector<StadiumFormatter> membersInjector;
  private final Provider<Context> contextProvider;

  public StadiumFormatter_Factory(MembersInjector<StadiumFormatter> membersInjector, Provider<Context> contextProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    // These asserts apply only when assertions are enabled.
    this.contextProvider = contextProvider;
  }

  @Override
  public StadiumFormatter get() {    
    // A new formatter per call, built from the provider's current Context and then
    // member-injected.
    StadiumFormatter instance = new StadiumFormatter(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;  
  }

  public static Factory<StadiumFormatter> create(MembersInjector<StadiumFormatter> membersInjector, Provider<Context> contextProvider) {    
    return new StadiumFormatter_Factory(membersInjector, contextProvider);  
  }
}
