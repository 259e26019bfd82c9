/*
 * Fills AddFavoriteTournamentFragment's injected field. It runs the BaseFragment injector for
 * inherited fields, then assigns favManager from its provider. Because this class writes the field
 * directly, favManager must stay non-private.
 */
package ru.pelrorex.ui.fragments.favorites;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.domain.manager.AsyncFavManager;
import ru.pelrorex.ui.fragments.base.BaseFragment;

public final class AddFavoriteTournamentFragment_MembersInjector
    implements MembersInjector<AddFavoriteTournamentFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<AsyncFavManager> favManagerProvider;

  public AddFavoriteTournamentFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AsyncFavManager> favManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert favManagerProvider != null;
    this.favManagerProvider = favManagerProvider;
  }

  @Override
  public void injectMembers(AddFavoriteTournamentFragment instance) {
    // Null is rejected explicitly, since the constructor's asserts only check the injector and the
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.favManager = favManagerProvider.get();
  }

  public static MembersInjector<AddFavoriteTournamentFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AsyncFavManager> favManagerProvider) {
    // A static factory equivalent to calling the constructor with the same two arguments.
    return new AddFavoriteTournamentFragment_MembersInjector(supertypeInjector, favManagerProvider);
  }
}
