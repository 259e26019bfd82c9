/*
 * Sets the two injected fields of a TagFeedFragment after its BaseFragment members, taking one
 * instance from each provider at injection time.
 */
package ru.pelrorex.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.manager.content.ContentManager;
import ru.pelrorex.ui.fragments.base.BaseFragment;
import ru.pelrorex.user.ShowImgsHolder;

public final class TagFeedFragment_MembersInjector implements MembersInjector<TagFeedFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ShowImgsHolder> showImgsProvider;
  private final Provider<ContentManager> contentManagerProvider;

  public TagFeedFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ShowImgsHolder> showImgsProvider,
      Provider<ContentManager> contentManagerProvider) {
    // Assertions run only when enabled, so these checks may not reject a null provider.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert showImgsProvider != null;
    this.showImgsProvider = showImgsProvider;
    assert contentManagerProvider != null;
    this.contentManagerProvider = contentManagerProvider;
  }

  @Override
  public void injectMembers(TagFeedFragment instance) {
    // A null target is rejected before any field, superclass ones included, is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, then this class's fields.
    supertypeInjector.injectMembers(instance);
    instance.showImgs = showImgsProvider.get();
    instance.contentManager = contentManagerProvider.get();
  }

  public static MembersInjector<TagFeedFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ShowImgsHolder> showImgsProvider,
      Provider<ContentManager> contentManagerProvider) {
    // Static factory that only forwards to the constructor.
    return new TagFeedFragment_MembersInjector(
        supertypeInjector,
        showImgsProvider,
        contentManagerProvider);
  }
}
