/*
 * Lets callers obtain a PlayerStatViewModel through the PlayerStatViewModel.Factory interface:
 * create(handle) forwards to the delegate, which supplies the repository and Context.
 */
package ru.pelrorex.modules.match.ui.viewmodels.player;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PlayerStatViewModel_Factory_Impl implements PlayerStatViewModel.Factory {
  private final PlayerStatViewModel_Factory delegateFactory;

  PlayerStatViewModel_Factory_Impl(PlayerStatViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PlayerStatViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  /**
   * The delegate is fixed at construction; both static methods return an InstanceFactory holding
   * one new adapter, once as a javax Provider and once as a dagger.internal Provider.
   */
  public static Provider<PlayerStatViewModel.Factory> create(
      PlayerStatViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PlayerStatViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ru.pelrorex.modules.match.ui.viewmodels.player.PlayerStatViewModel.Factory> createFactoryProvider(
      ru.pelrorex.modules.match.ui.viewmodels.player.PlayerStatViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PlayerStatViewModel_Factory_Impl(delegateFactory));
  }
}
