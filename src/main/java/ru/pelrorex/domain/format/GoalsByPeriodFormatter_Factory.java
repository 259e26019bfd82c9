/*
 * Supplies GoalsByPeriodFormatter instances to the injector. It holds a Resources provider and a
 * members injector.
 */
package ru.pelrorex.domain.format;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalsByPeriodFormatter_Factory implements Factory<GoalsByPeriodFormatter> {
  private final MembersInjector<GoalsByPeriodFormatter> membersInjector;
  private final Provider<Resources> resProvider;

  /**
   * Both arguments are only checked by Java assert, so the null checks run only when assertions
   * are enabled.
   */
  public GoalsByPeriodFormatter_Factory(MembersInjector<GoalsByPeriodFormatter> membersInjector, Provider<Resources> resProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert resProvider != null;
    this.resProvider = resProvider;
  }

  @Override
  public GoalsByPeriodFormatter get() {    
    // A new formatter is built on every call from whatever Resources the provider returns at that
    // moment, so nothing is cached here.
    GoalsByPeriodFormatter instance = new GoalsByPeriodFormatter(resProvider.get());
    // Member injection runs after construction, so the returned object is fully injected.
    membersInjector.injectMembers(instance);
    return instance;  
  }

  public static Factory<GoalsByPeriodFormatter> create(MembersInjector<GoalsByPeriodFormatter> membersInjector, Provider<Resources> resProvider) {    
    return new GoalsByPeriodFormatter_Factory(membersInjector, resProvider);  
  }
}
