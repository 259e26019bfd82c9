/*
 * Supplies a TeamMatchItemBuilder to the injector: each get call builds a new instance from the
 * Context provider's current value, then runs the members injector on it before returning.
 */
package ru.pelrorex.ui.builders;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamMatchItemBuilder_Factory implements Factory<TeamMatchItemBuilder> {
  private final MembersInjector<TeamMatchItemBuilder> membersInjector;
  private final Provider<Context> contextProvider;

  public TeamMatchItemBuilder_Factory(MembersInjector<TeamMatchItemBuilder> membersInjector, Provider<Context> contextProvider) {  
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null is stored and fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TeamMatchItemBuilder get() {  
    TeamMatchItemBuilder instance = new TeamMatchItemBuilder(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TeamMatchItemBuilder> create(MembersInjector<TeamMatchItemBuilder> membersInjector, Provider<Context> contextProvider) {    
    return new TeamMatchItemBuilder_Factory(membersInjector, contextProvider);
  }
}
