/*
 * Exposes FeedModule's bookmarkAddedSubject, a PublishSubject of Item, through a stateless Factory
 * kept as a single lazily created instance in InstanceHolder.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.ui.items.Item;

import rx.subjects.PublishSubject;

public final class FeedModule_BookmarkAddedSubjectFactory implements Factory<PublishSubject<Item>> {
  @Override
  public PublishSubject<Item> get() {
    return bookmarkAddedSubject();
  }

  public static FeedModule_BookmarkAddedSubjectFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns whatever FeedModule.INSTANCE hands back, and checkNotNullFromProvides rejects a null
   * result; whether calls share one subject is decided by FeedModule.
   */
  public static PublishSubject<Item> bookmarkAddedSubject() {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.bookmarkAddedSubject());
  }

  private static final class InstanceHolder {
    private static final FeedModule_BookmarkAddedSubjectFactory INSTANCE = new FeedModule_BookmarkAddedSubjectFactory();
  }
}
