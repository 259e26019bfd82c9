/*
 * Adapts the player career view model factory to the PlayerCareerNewViewModel.Factory interface,
 * so callers supply only a SavedStateHandle and the delegate fills in the other dependencies.
 */
package ru.pelrorex.modules.match.ui.viewmodels.player;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PlayerCareerNewViewModel_Factory_Impl implements PlayerCareerNewViewModel.Factory {
  private final PlayerCareerNewViewModel_Factory delegateFactory;

  PlayerCareerNewViewModel_Factory_Impl(PlayerCareerNewViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PlayerCareerNewViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  /**
   * Both static methods wrap one new adapter in an InstanceFactory, which hands back that same
   * adapter on every get(); they differ only in the provider type returned.
   */
  public static Provider<PlayerCareerNewViewModel.Factory> create(
      PlayerCareerNewViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PlayerCareerNewViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ru.pelrorex.modules.match.ui.viewmodels.player.PlayerCareerNewViewModel.Factory> createFactoryProvider(
      ru.pelrorex.modules.match.ui.viewmodels.player.PlayerCareerNewViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PlayerCareerNewViewModel_Factory_Impl(delegateFactory));
  }
}
