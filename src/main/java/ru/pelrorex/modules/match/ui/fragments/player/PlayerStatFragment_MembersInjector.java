/*
 * Injects one field of a PlayerStatFragment, its PlayerStatViewModel.Factory. Each injectMembers
 * call reads the stored provider and assigns the result through the static helper, which also
 * accepts a ready factory.
 */
package ru.pelrorex.modules.match.ui.fragments.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.match.ui.viewmodels.player.PlayerStatViewModel;

public final class PlayerStatFragment_MembersInjector implements MembersInjector<PlayerStatFragment> {
  private final Provider<PlayerStatViewModel.Factory> viewModelFactoryProvider;

  public PlayerStatFragment_MembersInjector(
      Provider<PlayerStatViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PlayerStatFragment> create(
      Provider<PlayerStatViewModel.Factory> viewModelFactoryProvider) {
    return new PlayerStatFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PlayerStatFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain assignment that overwrites whatever factory the fragment already held.
   */
  public static void injectViewModelFactory(PlayerStatFragment instance,
      PlayerStatViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
