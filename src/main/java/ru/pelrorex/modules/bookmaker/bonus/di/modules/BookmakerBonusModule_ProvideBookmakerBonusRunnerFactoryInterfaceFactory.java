/*
 * Exposes a BookmakerSidebarRunnerFactory under the ISidebarRunnerFactory interface. get()
 * resolves the concrete factory from its provider and passes it to the module's
 * provideBookmakerBonusRunnerFactoryInterface method, whose result is what gets bound as the
 * interface.
 */
package ru.pelrorex.modules.bookmaker.bonus.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.bookmaker.bonus.runners.sidebar.BookmakerSidebarRunnerFactory;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory;

public final class BookmakerBonusModule_ProvideBookmakerBonusRunnerFactoryInterfaceFactory implements Factory<ISidebarRunnerFactory> {
  private final Provider<BookmakerSidebarRunnerFactory> factoryProvider;

  public BookmakerBonusModule_ProvideBookmakerBonusRunnerFactoryInterfaceFactory(
      Provider<BookmakerSidebarRunnerFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISidebarRunnerFactory get() {
    return provideBookmakerBonusRunnerFactoryInterface(factoryProvider.get());
  }

  public static BookmakerBonusModule_ProvideBookmakerBonusRunnerFactoryInterfaceFactory create(
      Provider<BookmakerSidebarRunnerFactory> factoryProvider) {
    return new BookmakerBonusModule_ProvideBookmakerBonusRunnerFactoryInterfaceFactory(factoryProvider);
  }

  public static ISidebarRunnerFactory provideBookmakerBonusRunnerFactoryInterface(
      BookmakerSidebarRunnerFactory factory) {
    // The module's result is null-checked before it is returned. A null from the module raises an
    // exception here, so code injected with the interface binding never receives null from this
    // path.
    return Preconditions.checkNotNullFromProvides(BookmakerBonusModule.INSTANCE.provideBookmakerBonusRunnerFactoryInterface(factory));
  }
}
