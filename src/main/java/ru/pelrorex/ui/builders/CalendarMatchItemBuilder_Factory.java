/*
 * A Dagger factory for CalendarMatchItemBuilder. Each get call takes a Context from the provider,
 * constructs a new builder and runs member injection on it before returning it. The static create
 * wraps the constructor.
 */
package ru.pelrorex.ui.builders;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarMatchItemBuilder_Factory implements Factory<CalendarMatchItemBuilder> {
  private final MembersInjector<CalendarMatchItemBuilder> membersInjector;
  private final Provider<Context> ctxProvider;

  public CalendarMatchItemBuilder_Factory(
      MembersInjector<CalendarMatchItemBuilder> membersInjector,
      Provider<Context> ctxProvider) {  
    // These asserts run only when JVM assertions are enabled. Otherwise a null is stored as given
    // and throws when get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public CalendarMatchItemBuilder get() {  
    CalendarMatchItemBuilder instance = 
        new CalendarMatchItemBuilder(ctxProvider.get());
    // Member injection runs on the fully constructed instance, after the constructor has received
    // its Context.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CalendarMatchItemBuilder> create(
      MembersInjector<CalendarMatchItemBuilder> membersInjector,
      Provider<Context> ctxProvider) {  
    return new CalendarMatchItemBuilder_Factory(membersInjector, ctxProvider);
  }
}
