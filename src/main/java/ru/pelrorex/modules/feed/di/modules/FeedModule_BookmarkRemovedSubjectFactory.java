/*
 * Exposes FeedModule's bookmarkRemovedSubject, a PublishSubject of ItemParams, through a stateless
 * Factory whose single instance InstanceHolder creates on the first create() call.
 */
package ru.pelrorex.modules.feed.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pelrorex.modules.core.api.sources.params.ItemParams;

import rx.subjects.PublishSubject;

public final class FeedModule_BookmarkRemovedSubjectFactory implements Factory<PublishSubject<ItemParams>> {
  @Override
  public PublishSubject<ItemParams> get() {
    return bookmarkRemovedSubject();
  }

  public static FeedModule_BookmarkRemovedSubjectFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module method fails checkNotNullFromProvides, and each get() calls FeedModule
   * again, so the identity of the subject is up to FeedModule.
   */
  public static PublishSubject<ItemParams> bookmarkRemovedSubject() {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.bookmarkRemovedSubject());
  }

  private static final class InstanceHolder {
    private static final FeedModule_BookmarkRemovedSubjectFactory INSTANCE = new FeedModule_BookmarkRemovedSubjectFactory();
  }
}
