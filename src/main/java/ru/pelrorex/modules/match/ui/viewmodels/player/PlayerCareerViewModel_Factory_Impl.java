/*
 * Implements PlayerCareerViewModel.Factory by forwarding each create(handle) call to the stored
 * delegate, which adds the injected repository, builder and Context.
 */
package ru.pelrorex.modules.match.ui.viewmodels.player;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PlayerCareerViewModel_Factory_Impl implements PlayerCareerViewModel.Factory {
  private final PlayerCareerViewModel_Factory delegateFactory;

  PlayerCareerViewModel_Factory_Impl(PlayerCareerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PlayerCareerViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  /**
   * Each static method builds a new adapter around the delegate and wraps it in an
   * InstanceFactory, returning it as a javax or a dagger.internal Provider respectively.
   */
  public static Provider<PlayerCareerViewModel.Factory> create(
      PlayerCareerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PlayerCareerViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ru.pelrorex.modules.match.ui.viewmodels.player.PlayerCareerViewModel.Factory> createFactoryProvider(
      ru.pelrorex.modules.match.ui.viewmodels.player.PlayerCareerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PlayerCareerViewModel_Factory_Impl(delegateFactory));
  }
}
