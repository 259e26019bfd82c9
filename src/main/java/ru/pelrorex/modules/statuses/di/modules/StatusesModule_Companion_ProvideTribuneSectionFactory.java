/*
 * Supplies the Section returned by StatusesModule.Companion.provideTribuneSection to the Dagger
 * graph. Both get and the static method delegate to it and throw on a null result. create always
 * hands back the same stateless instance.
 */
package ru.pelrorex.modules.statuses.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.entities.Section;

public final class StatusesModule_Companion_ProvideTribuneSectionFactory implements Factory<Section> {
  @Override
  public Section get() {
    return provideTribuneSection();
  }

  public static StatusesModule_Companion_ProvideTribuneSectionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Section provideTribuneSection() {
    return Preconditions.checkNotNullFromProvides(StatusesModule.Companion.provideTribuneSection());
  }

  private static final class InstanceHolder {
    private static final StatusesModule_Companion_ProvideTribuneSectionFactory INSTANCE = new StatusesModule_Companion_ProvideTribuneSectionFactory();
  }
}
