/*
 * Fills a PlayerFeedFragment's injected fields through the dagger MembersInjector contract. After
 * rejecting a null target, injectMembers runs the PlayerFragmentBase injector, then sets
 * contentManager and showImgs with one get() call each. create is a static shortcut to the
 * constructor.
 */
package ru.pelrorex.ui.fragments.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.manager.content.ContentManager;
import ru.pelrorex.user.ShowImgsHolder;

public final class PlayerFeedFragment_MembersInjector implements MembersInjector<PlayerFeedFragment> {
  private final MembersInjector<PlayerFragmentBase> supertypeInjector;
  private final Provider<ContentManager> contentManagerProvider;
  private final Provider<ShowImgsHolder> showImgsProvider;

  public PlayerFeedFragment_MembersInjector(
      MembersInjector<PlayerFragmentBase> supertypeInjector,
      Provider<ContentManager> contentManagerProvider,
      Provider<ShowImgsHolder> showImgsProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider is stored and fails at
    // its first get() call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert contentManagerProvider != null;
    this.contentManagerProvider = contentManagerProvider;
    assert showImgsProvider != null;
    this.showImgsProvider = showImgsProvider;
  }

  @Override
  public void injectMembers(PlayerFeedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, then this class's two fields.
    supertypeInjector.injectMembers(instance);
    instance.contentManager = contentManagerProvider.get();
    instance.showImgs = showImgsProvider.get();
  }

  public static MembersInjector<PlayerFeedFragment> create(
      MembersInjector<PlayerFragmentBase> supertypeInjector,
      Provider<ContentManager> contentManagerProvider,
      Provider<ShowImgsHolder> showImgsProvider) {  
    return new PlayerFeedFragment_MembersInjector(supertypeInjector, contentManagerProvider, showImgsProvider);
  }
}
