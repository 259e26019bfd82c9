/*
 * Sets a fragment's injected fields for Dagger. The CategoriesFragment injector runs first, and
 * then each of the three fields gets an object from its provider at injection time. The static
 * create method only forwards to the constructor.
 */
package ru.pelrorex.ui.fragments.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.events.EventManager;
import ru.pelrorex.manager.content.ContentManager;
import ru.pelrorex.ui.fragments.base.CategoriesFragment;
import ru.pelrorex.user.ShowImgsHolder;

public final class ArticlesFragment_MembersInjector implements MembersInjector<ArticlesFragment> {
  private final MembersInjector<CategoriesFragment> supertypeInjector;
  private final Provider<ShowImgsHolder> showImgsProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<ContentManager> contentManagerProvider;

  public ArticlesFragment_MembersInjector(MembersInjector<CategoriesFragment> supertypeInjector, Provider<ShowImgsHolder> showImgsProvider, Provider<EventManager> eventManagerProvider, Provider<ContentManager> contentManagerProvider) {
    // Checked only when the JVM has assertions enabled; a null provider otherwise surfaces later,
    // inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert showImgsProvider != null;
    this.showImgsProvider = showImgsProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert contentManagerProvider != null;
    this.contentManagerProvider = contentManagerProvider;
  }

  @Override
  public void injectMembers(ArticlesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, so the parent's dependencies exist before this
    // subclass's are set.
    supertypeInjector.injectMembers(instance);
    instance.showImgs = showImgsProvider.get();
    instance.eventManager = eventManagerProvider.get();
    // contentManager is set here, before onCreate subscribes to it, so injection must finish
    // first.
    instance.contentManager = contentManagerProvider.get();
  }

  public static MembersInjector<ArticlesFragment> create(MembersInjector<CategoriesFragment> supertypeInjector, Provider<ShowImgsHolder> showImgsProvider, Provider<EventManager> eventManagerProvider, Provider<ContentManager> contentManagerProvider) {  
      return new ArticlesFragment_MembersInjector(supertypeInjector, showImgsProvider, eventManagerProvider, contentManagerProvider);
  }
}
