/*
 * Fills the feed fragment's injected fields: the base-class injector runs first, then the
 * ContentManager and ShowImgsHolder are taken from their providers and written to the fragment. It
 * keeps only the providers, so one injector built through create can serve many fragments.
 */
package ru.pelrorex.ui.fragments.tournament;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.manager.content.ContentManager;
import ru.pelrorex.user.ShowImgsHolder;

public final class TournamentFeedFragment_MembersInjector implements MembersInjector<TournamentFeedFragment> {
  private final MembersInjector<TournamentFragmentBase> supertypeInjector;
  private final Provider<ContentManager> contentManagerProvider;
  private final Provider<ShowImgsHolder> showImgsProvider;

  public TournamentFeedFragment_MembersInjector(
      MembersInjector<TournamentFragmentBase> supertypeInjector,
      Provider<ContentManager> contentManagerProvider,
      Provider<ShowImgsHolder> showImgsProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert contentManagerProvider != null;
    this.contentManagerProvider = contentManagerProvider;
    assert showImgsProvider != null;
    this.showImgsProvider = showImgsProvider;
  }

  @Override
  public void injectMembers(TournamentFeedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected first so the supertype's dependencies exist before this class's
    // fields are set.
    supertypeInjector.injectMembers(instance);
    instance.contentManager = contentManagerProvider.get();
    instance.showImgs = showImgsProvider.get();
  }

  public static MembersInjector<TournamentFeedFragment> create(
      MembersInjector<TournamentFragmentBase> supertypeInjector,
      Provider<ContentManager> contentManagerProvider,
      Provider<ShowImgsHolder> showImgsProvider) {
    return new TournamentFeedFragment_MembersInjector(
        supertypeInjector, contentManagerProvider, showImgsProvider);
  }
}
