package ru.pelrorex.modules.bookmaker.bonus.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer;

/**
 * Dagger factory for BookmakerBonusModule.provideBookmakerBonusesConfigInitializer (on BookmakerBonusModule.Companion); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class BookmakerBonusModule_Companion_ProvideBookmakerBonusesConfigInitializerFactory implements Factory<IRemoteConfigInitializer> {
  public BookmakerBonusModule_Companion_ProvideBookmakerBonusesConfigInitializerFactory() {
  }

  @Override
  public IRemoteConfigInitializer get() {
    return provideBookmakerBonusesConfigInitializer();
  }

  public static BookmakerBonusModule_Companion_ProvideBookmakerBonusesConfigInitializerFactory create() {
    return new BookmakerBonusModule_Companion_ProvideBookmakerBonusesConfigInitializerFactory();
  }

  public static IRemoteConfigInitializer provideBookmakerBonusesConfigInitializer() {
    return Preconditions.checkNotNullFromProvides(BookmakerBonusModule.Companion.provideBookmakerBonusesConfigInitializer());
  }
}
